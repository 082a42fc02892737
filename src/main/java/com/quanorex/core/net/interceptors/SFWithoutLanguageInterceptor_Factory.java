/*
 * Dagger factory for SFWithoutLanguageInterceptor: create stores a UserStorageService provider,
 * and each get asks it for a storage service and builds a new interceptor through newInstance.
 */
package com.quanorex.core.net.interceptors;

import com.quanorex.core.storage.UserStorageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SFWithoutLanguageInterceptor_Factory implements Factory<SFWithoutLanguageInterceptor> {
    private final Provider<UserStorageService> userStorageServiceProvider;

    private SFWithoutLanguageInterceptor_Factory(
            Provider<UserStorageService> userStorageServiceProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
    }

    /**
     * A new interceptor is created per call, and whether they share one UserStorageService depends
     * on the provider given to create.
     */
    @Override public SFWithoutLanguageInterceptor get() {
        return newInstance(userStorageServiceProvider.get());
    }

    public static SFWithoutLanguageInterceptor_Factory create(
            Provider<UserStorageService> userStorageServiceProvider) {
        return new SFWithoutLanguageInterceptor_Factory(userStorageServiceProvider);
    }

    public static SFWithoutLanguageInterceptor newInstance(
            UserStorageService userStorageService) {
        return new SFWithoutLanguageInterceptor(userStorageService);
    }
}
