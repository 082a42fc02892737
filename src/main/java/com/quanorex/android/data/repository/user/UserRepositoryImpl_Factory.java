/*
 * Supplies UserRepositoryImpl objects to Dagger from five providers: local, remote, cache and
 * payment data sources, plus an Android Context. The constructor only stores the providers. get()
 * resolves all five and passes the values in a fixed order to newInstance, which calls the
 * repository constructor. create builds the factory from the same five providers. The parameter
 * order of create, the constructor, get and newInstance must stay in step.
 */
package com.quanorex.android.data.repository.user;

import android.content.Context;

import com.quanorex.android.data.datasource.cache.CacheDataSource;
import com.quanorex.android.data.datasource.payment.PaymentRemoteDataSource;
import com.quanorex.android.data.datasource.user.UserLocalDataSource;
import com.quanorex.android.data.datasource.user.UserRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link UserRepositoryImpl}
 */
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
    /**
     * None of these providers is called until get(), so building the factory touches no data
     * source and no Context.
     */
    private final Provider<UserLocalDataSource> localDataSourceProvider;
    private final Provider<UserRemoteDataSource> remoteDataSourceProvider;
    private final Provider<CacheDataSource> cacheDataSourceProvider;
    private final Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider;
    private final Provider<Context> contextProvider;

    public UserRepositoryImpl_Factory(
            Provider<UserLocalDataSource> localDataSourceProvider,
            Provider<UserRemoteDataSource> remoteDataSourceProvider,
            Provider<CacheDataSource> cacheDataSourceProvider,
            Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider,
            Provider<Context> contextProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.cacheDataSourceProvider = cacheDataSourceProvider;
        this.paymentRemoteDataSourceProvider = paymentRemoteDataSourceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserRepositoryImpl get() {
        // Builds a new UserRepositoryImpl on every call, and whether the five values are shared
        // between calls is up to the providers. They are fetched left to right, local source first
        // and Context last.
        return newInstance(
                localDataSourceProvider.get(),
                remoteDataSourceProvider.get(),
                cacheDataSourceProvider.get(),
                paymentRemoteDataSourceProvider.get(),
                contextProvider.get());
    }

    public static UserRepositoryImpl_Factory create(
            Provider<UserLocalDataSource> localDataSourceProvider,
            Provider<UserRemoteDataSource> remoteDataSourceProvider,
            Provider<CacheDataSource> cacheDataSourceProvider,
            Provider<PaymentRemoteDataSource> paymentRemoteDataSourceProvider,
            Provider<Context> contextProvider) {
        return new UserRepositoryImpl_Factory(
                localDataSourceProvider,
                remoteDataSourceProvider,
                cacheDataSourceProvider,
                paymentRemoteDataSourceProvider,
                contextProvider);
    }

    /**
     * Passes the five values straight to the repository constructor in the same positional order.
     * Any change to that constructor's parameter list must be mirrored here, in get() and in
     * create.
     */
    public static UserRepositoryImpl newInstance(
            UserLocalDataSource localDataSource,
            UserRemoteDataSource remoteDataSource,
            CacheDataSource cacheDataSource,
            PaymentRemoteDataSource paymentRemoteDataSource,
            Context context) {
        return new UserRepositoryImpl(
                localDataSource,
                remoteDataSource,
                cacheDataSource,
                paymentRemoteDataSource,
                context);
    }
}
