/*
 * Dagger qualifier that marks payment-data Moshi bindings, kept in class files but not visible at
 * runtime.
 */
package com.quanorex.android.payment_data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MoshiPaymentData
