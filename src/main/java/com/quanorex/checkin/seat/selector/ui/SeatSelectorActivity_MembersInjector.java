/*
 * Injects SeatSelectorActivity with a user storage service, a cache service and a seat selector
 * presenter through Dagger's MembersInjector. The constructor and create both just store the three
 * providers. injectMembers pulls a value from each on every call and assigns them, the first two
 * through the base activity injector and the presenter through injectPresenter.
 */
package com.quanorex.checkin.seat.selector.ui;

import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatSelectorActivity_MembersInjector implements MembersInjector<SeatSelectorActivity> {
    private final Provider<UserStorageService> userStorageServiceProvider;
    private final Provider<CacheService> cacheServiceProvider;
    /**
     * Yields the base presenter type, so the activity never sees which concrete selector presenter
     * the graph binds.
     */
    private final Provider<BaseSeatSelectorPresenter> presenterProvider;

    public SeatSelectorActivity_MembersInjector(
            Provider<UserStorageService> userStorageServiceProvider, 
            Provider<CacheService> cacheServiceProvider, 
            Provider<BaseSeatSelectorPresenter> presenterProvider) {
        this.userStorageServiceProvider = userStorageServiceProvider;
        this.cacheServiceProvider = cacheServiceProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SeatSelectorActivity> create(
            Provider<UserStorageService> userStorageServiceProvider, 
            Provider<CacheService> cacheServiceProvider, 
            Provider<BaseSeatSelectorPresenter> presenterProvider) {
        return new SeatSelectorActivity_MembersInjector(
                userStorageServiceProvider, 
                cacheServiceProvider, 
                presenterProvider);
    }

    @Override
    public void injectMembers(SeatSelectorActivity instance) {
        BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
        BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static entry point that sets only the presenter field. It needs presenter to be accessible
     * from this package and performs no null check.
     */
    public static void injectPresenter(SeatSelectorActivity instance, BaseSeatSelectorPresenter presenter) {
        instance.presenter = presenter;
    }
}
