/*
 * Dagger module that supplies PaymentRemoteDataSourceImpl wherever PaymentRemoteDataSource is
 * injected.
 */
package com.quanorex.android.payment_data.di

import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource
import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentDataSourceModule {

    /**
     * Dagger creates the implementation itself, so its constructor must be injectable.
     */
    @Binds
    abstract fun bindPaymentDataSource(
        dataSource: PaymentRemoteDataSourceImpl
    ): PaymentRemoteDataSource
}
