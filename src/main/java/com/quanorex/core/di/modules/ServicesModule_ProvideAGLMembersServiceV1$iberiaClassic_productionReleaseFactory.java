/*
 * Supplies MembersServiceV1 instances by taking an ApiEndpointSelector, an OkHttpClient and a Gson
 * from their providers and passing them to the matching ServicesModule method. The static create
 * method only stores the module and the three providers. The dependencies are resolved in get, and
 * the static provide method turns a null result from the module into an error. Nothing is cached
 * here, so every get call runs the module method again.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.agl.members.MembersServiceV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link MembersServiceV1}.
 */
public final class ServicesModule_ProvideAGLMembersServiceV1$iberiaClassic_productionReleaseFactory
            implements Factory<MembersServiceV1> {
    private final ServicesModule module;
    /**
     * These are kept as providers so that building the factory never creates the dependencies;
     * they are resolved only when get runs.
     */
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    private ServicesModule_ProvideAGLMembersServiceV1$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MembersServiceV1 get(){
        return  provideAGLMembersServiceV1$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    public static ServicesModule_ProvideAGLMembersServiceV1$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAGLMembersServiceV1$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider, gsonProvider);
    }

    public static MembersServiceV1 provideAGLMembersServiceV1$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null service is never handed to the code that asked for it.
        return Preconditions.checkNotNullFromProvides(instance.provideAGLMembersServiceV1$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
