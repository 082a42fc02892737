/*
 * Fills a TripsBaseActivity's user storage and cache service members from two providers, reusing
 * BaseActivity's injector helpers to do the assignment. The injector only keeps the providers and
 * resolves them when injectMembers runs on an instance.
 */
package com.quanorex.trips.common.ui;

import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripsBaseActivity_MembersInjector implements MembersInjector<TripsBaseActivity> {
    private final Provider<UserStorageService> userStorageServiceProvider;
    private final Provider<CacheService> cacheServiceProvider;

    public TripsBaseActivity_MembersInjector(
            Provider<UserStorageService> userStorageServiceProvider, Provider<CacheService> cacheServiceProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
    }

    public static MembersInjector<TripsBaseActivity> create(
            Provider<UserStorageService> userStorageServiceProvider, Provider<CacheService> cacheServiceProvider) {
        return new TripsBaseActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider);
    }

    @Override
    public void injectMembers(TripsBaseActivity instance) {
        // The assignment goes through static setters on BaseActivity's injector; each provider is
        // read once per injected instance, user storage before cache.
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    }

}
