/*
 * Wraps one payment destination so it can be serialized as JSON.
 */
package com.quanorex.android.features.payment.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PaymentNavDestinationComposableModel(
    val destination: PaymentNavDestination,
)
