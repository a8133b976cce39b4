/*
 * Dagger factory that builds an IdentificationLoaderViewModel from five providers held in final
 * fields. get pulls one value from each provider at call time and hands them to newInstance in
 * constructor order, so every call constructs a new view model; create and newInstance let callers
 * build the factory or the view model directly.
 */
package com.dalsavio.android.flow.ui.identification.loader;

import com.dalsavio.android.flow.FlowManager;
import com.dalsavio.android.sdk.VerificationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.EventTracker;
import unnamed.ZoomGateway;
import unnamed.SdkHolder;

public final class IdentificationLoader_Factory implements Factory<IdentificationLoaderViewModel> {
    private final Provider<VerificationClient> sdkProvider;

    private final Provider<ZoomGateway> repositoryProvider;

    private final Provider<EventTracker> configProvider;

    private final Provider<SdkHolder> storageProvider;

    private final Provider<FlowManager> flowProvider;

    public IdentificationLoader_Factory(Provider<VerificationClient> sdkProvider, Provider<ZoomGateway> repositoryProvider, Provider<EventTracker> configProvider, Provider<SdkHolder> storageProvider, Provider<FlowManager> flowProvider) {
        this.sdkProvider = sdkProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.flowProvider = flowProvider;
    }

    @Override
    public IdentificationLoaderViewModel get() {
        // The providers are queried on each call rather than once at construction, so what the
        // view model receives depends on each provider's own scoping; the argument order must
        // match the IdentificationLoaderViewModel constructor.
        return newInstance(sdkProvider.get(), repositoryProvider.get(), configProvider.get(), storageProvider.get(), flowProvider.get());
    }

    public static IdentificationLoader_Factory create(Provider<VerificationClient> sdkProvider, Provider<ZoomGateway> repositoryProvider, Provider<EventTracker> configProvider, Provider<SdkHolder> storageProvider, Provider<FlowManager> flowProvider) {
        return new IdentificationLoader_Factory(sdkProvider, repositoryProvider, configProvider, storageProvider, flowProvider);
    }

    public static IdentificationLoaderViewModel newInstance(VerificationClient sdk, ZoomGateway scannerRepository, EventTracker eventTracker, SdkHolder sdkStorage, FlowManager flowManager) {
        return new IdentificationLoaderViewModel(sdk, scannerRepository, eventTracker, sdkStorage, flowManager);
    }
}
