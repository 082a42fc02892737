/*
 * Dagger factory for CheckinManager: it keeps one provider per constructor dependency and, on each
 * get(), takes a value from every provider and builds a new CheckinManager with them.
 */
package com.quanorex.checkin.net;

import com.google.gson.Gson;
import com.quanorex.core.managers.CommonsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Can be obtained only through create, since the constructor is private.
 */
public final class CheckinManager_Factory implements Factory<CheckinManager> {
    private final Provider<CheckinDao> checkinDaoProvider;
    private final Provider<CheckinFailureInterceptors> checkinFailureInterceptorsProvider;
    private final Provider<CommonsManager> commonsManagerProvider;
    private final Provider<Gson> gsonProvider;

    private CheckinManager_Factory(Provider<CheckinDao> checkinDaoProvider,
        Provider<CheckinFailureInterceptors> checkinFailureInterceptorsProvider,
        Provider<CommonsManager> commonsManagerProvider, Provider<Gson> gsonProvider) {
        this.checkinDaoProvider = checkinDaoProvider;
        this.checkinFailureInterceptorsProvider = checkinFailureInterceptorsProvider;
        this.commonsManagerProvider = commonsManagerProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Calls get() on all four providers in constructor order, then delegates to newInstance.
     */
    @Override public CheckinManager get() {
        return newInstance(
            checkinDaoProvider.get(),
            checkinFailureInterceptorsProvider.get(),
            commonsManagerProvider.get(),
            gsonProvider.get());
    }

    /**
     * Stores the four providers without calling them; nothing is resolved until get().
     */
    public static CheckinManager_Factory create(Provider<CheckinDao> checkinDaoProvider,
        Provider<CheckinFailureInterceptors> checkinFailureInterceptorsProvider,
        Provider<CommonsManager> commonsManagerProvider, Provider<Gson> gsonProvider) {
        return new CheckinManager_Factory(checkinDaoProvider, checkinFailureInterceptorsProvider, commonsManagerProvider, gsonProvider);
    }

    /**
     * Builds a CheckinManager directly from ready values, without using the providers.
     */
    public static CheckinManager newInstance(CheckinDao checkinDao,
        CheckinFailureInterceptors checkinFailureInterceptors, CommonsManager commonsManager,
        Gson gson) {
        return new CheckinManager(checkinDao, checkinFailureInterceptors, commonsManager, gson);
    }
}
