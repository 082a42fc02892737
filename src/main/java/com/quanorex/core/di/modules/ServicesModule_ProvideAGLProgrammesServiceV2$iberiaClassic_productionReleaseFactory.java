/*
 * Creates ProgrammesV2Service values. get obtains the endpoint selector, the HTTP client and Gson
 * from their providers and forwards them, with the stored ServicesModule, to the static provide
 * method. That method calls the module and fails if the result is null. The factory stores only
 * its constructor arguments and keeps no service it has produced, so repeated get calls yield
 * distinct objects whenever the module builds new ones.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.agl.programmes.ProgrammesV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link ProgrammesV2Service}.
 */
public final class ServicesModule_ProvideAGLProgrammesServiceV2$iberiaClassic_productionReleaseFactory
            implements Factory<ProgrammesV2Service> {
    private final ServicesModule module;
    /**
     * These three providers are fixed at construction, and get asks each of them once per call.
     */
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    private ServicesModule_ProvideAGLProgrammesServiceV2$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ProgrammesV2Service get(){
        return  provideAGLProgrammesServiceV2$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    /**
     * Static entry point that wraps the module and providers without calling them; nothing is
     * resolved until get runs.
     */
    public static ServicesModule_ProvideAGLProgrammesServiceV2$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAGLProgrammesServiceV2$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
    }

    public static ProgrammesV2Service provideAGLProgrammesServiceV2$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // A null return from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAGLProgrammesServiceV2$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
