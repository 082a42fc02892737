/*
 * Delivers ProgrammesV4Service instances by running the ServicesModule provide method with
 * dependencies taken fresh from three providers. create builds the factory and only stores the
 * module and the providers. get resolves them in the order endpoint selector, HTTP client, Gson
 * and passes them on. The static provide method makes the call to the module and requires a
 * non-null result.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.agl.programmes.ProgrammesV4Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link ProgrammesV4Service}.
 */
public final class ServicesModule_ProvideAGLProgrammesServiceV4$iberiaClassic_productionReleaseFactory
            implements Factory<ProgrammesV4Service> {
    /**
     * Every get call on this factory uses this same module instance, so any state the module holds
     * is shared by all the services built through it.
     */
    private final ServicesModule module;
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    private ServicesModule_ProvideAGLProgrammesServiceV4$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ProgrammesV4Service get(){
        // Every call reaches the module afresh, and no result is remembered between calls.
        return  provideAGLProgrammesServiceV4$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    public static ServicesModule_ProvideAGLProgrammesServiceV4$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                            Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAGLProgrammesServiceV4$iberiaClassic_productionReleaseFactory(module,apiEndpointSelectorProvider,okHttpClientProvider,gsonProvider);
    }

    public static ProgrammesV4Service provideAGLProgrammesServiceV4$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws a
        // NullPointerException otherwise.
        return Preconditions.checkNotNullFromProvides(instance.provideAGLProgrammesServiceV4$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
