/*
 * Supplies MembersServiceV2 instances the same way. The factory holds a ServicesModule plus
 * providers for the endpoint selector, the HTTP client and Gson, and get resolves all three before
 * handing them to the module. The constructor is private, so the static create method is the only
 * way to build the factory. Each get call runs the module method again, because this class keeps
 * no instance.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.agl.members.MembersServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link MembersServiceV2}.
 */
public final class ServicesModule_ProvideAGLMembersServiceV2$iberiaClassic_productionReleaseFactory
            implements Factory<MembersServiceV2> {
    /**
     * The module is held directly, not through a provider. A null module is not rejected here; it
     * causes a NullPointerException on the first get call.
     */
    private final ServicesModule module;
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    private ServicesModule_ProvideAGLMembersServiceV2$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                             Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MembersServiceV2 get(){
        // Java evaluates the arguments left to right, so the endpoint selector provider is asked
        // first, then the HTTP client provider, then the Gson provider. If one of them throws, the
        // ones after it are never asked.
        return  provideAGLMembersServiceV2$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    public static ServicesModule_ProvideAGLMembersServiceV2$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                         Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAGLMembersServiceV2$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
    }

    public static MembersServiceV2 provideAGLMembersServiceV2$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector,
                                                                                               OkHttpClient okHttpClient, Gson gson){
        return Preconditions.checkNotNullFromProvides(instance.provideAGLMembersServiceV2$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
