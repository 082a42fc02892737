/*
 * Gives PassengersAndSegmentsActivity its dependencies through Dagger's MembersInjector contract
 * by holding three providers and, on each injectMembers call, taking one value from each and
 * writing it into the activity. The user storage and cache services go through the shared base
 * activity injector, and the presenter goes into the activity's own field. Each call asks every
 * provider again, so whether two activities share an instance depends only on how those providers
 * are scoped.
 */
package com.quanorex.checkin.results.ui;

import com.quanorex.checkin.results.logic.PassengersAndSegmentsPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengersAndSegmentsActivity_MembersInjector implements MembersInjector<PassengersAndSegmentsActivity> {
    private final Provider<UserStorageService> userStorageServiceProvider;
    private final Provider<CacheService> cacheServiceProvider;
    /**
     * Typed to the concrete presenter class, so the activity receives exactly what this provider
     * yields.
     */
    private final Provider<PassengersAndSegmentsPresenter> passengerAndSegmentPresenterProvider;

    public PassengersAndSegmentsActivity_MembersInjector(
            Provider<UserStorageService> userStorageServiceProvider, 
            Provider<CacheService> cacheServiceProvider, 
            Provider<PassengersAndSegmentsPresenter> passengerAndSegmentPresenterProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
        this.passengerAndSegmentPresenterProvider = passengerAndSegmentPresenterProvider;
    }

    public static MembersInjector<PassengersAndSegmentsActivity> create(
            Provider<UserStorageService> userStorageServiceProvider, 
            Provider<CacheService> cacheServiceProvider, 
            Provider<PassengersAndSegmentsPresenter> passengerAndSegmentPresenterProvider) {
        return new PassengersAndSegmentsActivity_MembersInjector(
                userStorageServiceProvider, 
                cacheServiceProvider, 
                passengerAndSegmentPresenterProvider);
    }

    @Override
    public void injectMembers(PassengersAndSegmentsActivity instance) {
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        injectPassengerAndSegmentPresenter(instance, passengerAndSegmentPresenterProvider.get());
    }

    /**
     * Static, so the presenter can be assigned without an injector instance. It writes the field
     * directly, which needs passengerAndSegmentPresenter to be reachable from this package, and it
     * stores a null argument as is.
     */
    public static void injectPassengerAndSegmentPresenter(
            PassengersAndSegmentsActivity instance, PassengersAndSegmentsPresenter passengerAndSegmentPresenter) {
        instance.passengerAndSegmentPresenter = passengerAndSegmentPresenter;
    }
}
