/*
 * Turns a ServicesModule and providers of an ApiEndpointSelector, an OkHttpClient and a Gson into
 * AvailabilityService instances on request. get reads the three providers in that order and passes
 * them to the static provide method, which calls the module and refuses a null return. create is
 * the public way to build the factory, and it resolves nothing itself.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.avm.AvailabilityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link AvailabilityService}.
 */
public final class ServicesModule_ProvideAvailabilityService$iberiaClassic_productionReleaseFactory
            implements Factory<AvailabilityService> {

    /**
     * The module whose provide method builds the service; it is stored once and reused by every
     * get call on this factory.
     */
    private final ServicesModule module;
    /**
     * Resolved only in get, once per call, so the dependency values differ between calls whenever
     * their providers return new objects.
     */
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;


    private ServicesModule_ProvideAvailabilityService$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                             Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AvailabilityService get(){
        return  provideAvailabilityService$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    public static ServicesModule_ProvideAvailabilityService$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                          Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAvailabilityService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider,gsonProvider);
    }

    public static AvailabilityService provideAvailabilityService$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // Throws a NullPointerException when the module returns null, so code that receives the
        // service never receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideAvailabilityService$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
