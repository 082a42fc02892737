/*
 * Supplies SeatMapActivity with its user storage service, cache service and seat map presenter
 * through a Dagger MembersInjector. It keeps one provider per dependency, and injectMembers
 * fetches from each in turn. The two base services are set through the base activity injector, and
 * the presenter is set through a static helper that writes the activity's field.
 */
package com.quanorex.checkin.seat.seatmap.ui;

import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatMapActivity_MembersInjector implements MembersInjector<SeatMapActivity> {
    private final Provider<UserStorageService> userStorageServiceProvider;
    private final Provider<CacheService> cacheServiceProvider;
    /**
     * Declared with the base presenter type, so whichever subtype this provider returns is what
     * the activity holds in seatMapPresenter.
     */
    private final Provider<SeatMapBasePresenter> seatMapPresenterProvider;

    public SeatMapActivity_MembersInjector(
            Provider<UserStorageService> userStorageServiceProvider, 
            Provider<CacheService> cacheServiceProvider, 
            Provider<SeatMapBasePresenter> seatMapPresenterProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
        this.seatMapPresenterProvider = seatMapPresenterProvider;
    }

    public static MembersInjector<SeatMapActivity> create(
            Provider<UserStorageService> userStorageServiceProvider, 
            Provider<CacheService> cacheServiceProvider, 
            Provider<SeatMapBasePresenter> seatMapPresenterProvider) {
        return new SeatMapActivity_MembersInjector(
                userStorageServiceProvider, 
                cacheServiceProvider, 
                seatMapPresenterProvider);
    }

    @Override
    public void injectMembers(SeatMapActivity instance) {
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        injectSeatMapPresenter(instance, seatMapPresenterProvider.get());
    }

    /**
     * Plain field write with no null check. A null presenter is accepted and stored.
     */
    public static void injectSeatMapPresenter(SeatMapActivity instance, SeatMapBasePresenter seatMapPresenter) {
        instance.seatMapPresenter = seatMapPresenter;
    }
}
