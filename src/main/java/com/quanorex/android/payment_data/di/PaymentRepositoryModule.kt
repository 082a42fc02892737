/*
 * Dagger module that supplies PaymentRepositoryImpl wherever PaymentRepository is injected.
 */
package com.quanorex.android.payment_data.di

import com.quanorex.android.domain.payment.repository.PaymentRepository
import com.quanorex.android.payment_data.repository.PaymentRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentRepositoryModule {
    /**
     * Binds add no factory code, and the implementation needs an injectable constructor.
     */
    @Binds
    abstract fun bindPaymentRepository(
        repository: PaymentRepositoryImpl
    ): PaymentRepository
}
