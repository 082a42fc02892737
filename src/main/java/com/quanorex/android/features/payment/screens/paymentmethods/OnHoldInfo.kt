/*
 * Holds an on-hold period's hours text, time limit and reference city.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import java.time.LocalDateTime

data class OnHoldInfo(
    val hours: String,
    val timeLimits: LocalDateTime,
    val referenceCity: String,
)
