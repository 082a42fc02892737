/*
 * Creates BoardingPassService instances by passing an ApiEndpointSelector, an OkHttpClient and a
 * Gson to the ServicesModule method that has the same name as the static provide method. The three
 * values are looked up from their providers each time get is called. The factory keeps only the
 * module and the providers and holds no service, so every get call goes through the module again.
 * create and the private constructor store their arguments without validating them.
 */
package com.quanorex.core.di.modules;

import com.google.gson.Gson;
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector;
import com.quanorex.checkin.net.services.BoardingPassService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@linkplain Factory factory} for creating instances of {@link BoardingPassService}.
 */
public final class ServicesModule_ProvideBoardingPassService$iberiaClassic_productionReleaseFactory
            implements Factory<BoardingPassService> {

    private final ServicesModule module;
    private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    private ServicesModule_ProvideBoardingPassService$iberiaClassic_productionReleaseFactory(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                              Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        this.module = module;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public BoardingPassService get(){
        // A provider that throws stops the call before the module is reached, and the providers
        // after it in the argument list are not asked.
        return  provideBoardingPassService$iberiaClassic_productionRelease(this.module, apiEndpointSelectorProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }

    public static ServicesModule_ProvideBoardingPassService$iberiaClassic_productionReleaseFactory create(ServicesModule module, Provider<ApiEndpointSelector> apiEndpointSelectorProvider,
                                                                                                           Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider){
        return  new ServicesModule_ProvideBoardingPassService$iberiaClassic_productionReleaseFactory(module, apiEndpointSelectorProvider, okHttpClientProvider,gsonProvider);
    }

    public static BoardingPassService provideBoardingPassService$iberiaClassic_productionRelease(ServicesModule instance, ApiEndpointSelector apiEndpointSelector, OkHttpClient okHttpClient, Gson gson){
        // The module's return value passes through checkNotNullFromProvides, which throws a
        // NullPointerException for null and otherwise returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideBoardingPassService$iberiaClassic_productionRelease(apiEndpointSelector,okHttpClient,gson));
    }
}
