/*
 * Dagger module that supplies PaymentCloudRepositoryImpl wherever a PaymentCloudRepository is
 * injected, with no extra wiring code.
 */
package com.quanorex.android.data.payment.di

import com.quanorex.android.data.payment.repository.PaymentCloudRepositoryImpl
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentCloudRepositoryModule {

    @Binds
    abstract fun bindPaymentRepository(
        repository: PaymentCloudRepositoryImpl
    ): PaymentCloudRepository
}
