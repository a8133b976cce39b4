/*
 * Dagger factory that builds a ViewModelFactory from a map keyed by ViewModel class whose values
 * are providers for those view models. get fetches the map from its provider on each call and
 * passes it to newInstance, so every call returns a new ViewModelFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory2 implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory2(
      Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory2 create(
      Provider<Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory2(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, ? extends Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
