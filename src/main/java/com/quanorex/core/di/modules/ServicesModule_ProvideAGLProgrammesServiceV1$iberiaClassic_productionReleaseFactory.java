/*
 * Produces ProgrammesV1Service instances by calling the ServicesModule method of the same name
 * with an ApiEndpointSelector, an OkHttpClient and a Gson. The providers are stored at
 * construction and queried only inside get, so creating the factory does not create those
 * dependencies. The static provide method can also be called directly with values already in hand,
 * and it applies the same null check that get goes through.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.agl.programmes.ProgrammesV1Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link ProgrammesV1Service}.
 */
public final class ServicesModule_ProvideAGLProgrammesServiceV1$iberiaClassic_productionReleaseFactory
            implements Factory<ProgrammesV1Service> {
    private final ServicesModule module;
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * The constructor is private, so instances come only from create, and it stores its arguments
     * without null checks.
     */
    private ServicesModule_ProvideAGLProgrammesServiceV1$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ProgrammesV1Service get(){
        // Each get call asks every provider exactly once and then calls the module again.
        return  provideAGLProgrammesServiceV1$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    public static ServicesModule_ProvideAGLProgrammesServiceV1$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAGLProgrammesServiceV1$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
    }

    public static ProgrammesV1Service provideAGLProgrammesServiceV1$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // The null check covers only the module's return value, not the three arguments passed in.
        // A null result from the module method raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideAGLProgrammesServiceV1$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
