/*
 * Yields APIService instances by passing an ApiEndpointSelector, an OkHttpClient and a Gson, each
 * taken from its provider at call time, into the corresponding ServicesModule method. create
 * builds the factory, and get does the lookup and hands the values on. The static provide method
 * can also be called on its own with values already resolved. Both paths go through the same
 * non-null check.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.net.services.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link APIService}.
 */
public final class ServicesModule_ProvideAPIService$iberiaClassic_productionReleaseFactory
            implements Factory<APIService> {

    private final ServicesModule module;
    /**
     * These fields hold providers rather than values, so creating the factory does not resolve the
     * dependencies; they are resolved on each get call.
     */
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;
    

    private ServicesModule_ProvideAPIService$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                    Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public APIService get(){
        // If a provider returns null, that null is passed to the module unchanged, because only
        // the module's result is checked.
        return  provideAPIService$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(),gsonProvider.get());
    }

    public static ServicesModule_ProvideAPIService$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                 Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAPIService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
    }

    public static APIService provideAPIService$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // If the module returns a null service, this line throws a NullPointerException instead of
        // returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideAPIService$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
