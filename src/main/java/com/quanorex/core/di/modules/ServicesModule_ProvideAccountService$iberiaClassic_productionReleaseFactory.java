/*
 * Provides AccountService instances by calling the ServicesModule provide method with an endpoint
 * selector, an HTTP client and a Gson. These are obtained from their providers when get runs. The
 * private constructor means the factory is built only through create, which stores its arguments
 * as given. get then resolves the dependencies and routes them through the static provide method,
 * whose check refuses a null service.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.core.services.prlm.acm.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link AccountService}.
 */
public final class ServicesModule_ProvideAccountService$iberiaClassic_productionReleaseFactory
            implements Factory<AccountService> {
    private final ServicesModule module;
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    private ServicesModule_ProvideAccountService$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                        Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        // Calls the Object constructor explicitly. It runs before the field assignments, just as
        // the implicit call would, so it changes nothing.
        super();
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AccountService get(){
        // Each get call queries all three providers and the module again, and this factory keeps
        // no AccountService.
        return  provideAccountService$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(),gsonProvider.get());
    }

    public static ServicesModule_ProvideAccountService$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                     Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideAccountService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider,gsonProvider);
    }

    public static AccountService provideAccountService$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // The checked value is returned as it is, and a null from the module becomes a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideAccountService$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient, gson));
    }
}
