/*
 * Carries one fee option's Avios amount, money amount, currency and eligibility flag.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee

import java.math.BigDecimal

data class FeeAviosAndMoneyItem(
    val optionId: String,
    val avios: Int,
    val amount: BigDecimal,
    val currencyCode: String,
    val eligible: Boolean
)
