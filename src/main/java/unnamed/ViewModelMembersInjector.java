package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelMembersInjector<T extends BaseViewModel> implements MembersInjector {
    private final Provider<T> viewModelProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        // Dagger passes an untyped object, so it is cast to BaseFlowFragment; any other argument
        // throws ClassCastException.
        injectViewModel((BaseFlowFragment) obj);
    }

    public ViewModelMembersInjector(Provider<T> provider) {
        this.viewModelProvider = provider;
    }

    public static <T extends BaseViewModel> MembersInjector<BaseFlowFragment<T>> create(Provider<T> provider) {
        return new ViewModelMembersInjector<>(provider);
    }

    public void injectViewModel(BaseFlowFragment<T> baseFlowFragment) {
        // Each injection asks the provider for a view model, so the fragment receives whatever
        // instance the provider's scope yields.
        setViewModel(baseFlowFragment, this.viewModelProvider.get());
    }

    public static <T extends BaseViewModel> void setViewModel(BaseFlowFragment<T> baseFlowFragment, T viewModel) {
        // The field is assigned directly, so it must be visible from this package.
        baseFlowFragment.viewModel = viewModel;
    }
}
