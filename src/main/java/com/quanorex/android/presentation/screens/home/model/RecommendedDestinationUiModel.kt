/*
 * Carries one recommended trip for display: origin and destination cities, outbound and inbound
 * dates, and a price with its currency.
 */
package com.quanorex.android.presentation.screens.home.model

import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.entities.location.City

import java.time.LocalDate

/**
 * Only roundingPolicy is nullable, so anything reading this model must handle a missing policy.
 */
data class RecommendedDestinationUiModel(
    val origin: City,
    val destination: City,
    val destinationDrawable: Int,
    val outboundDate: LocalDate,
    val inboundDate: LocalDate,
    val amount: Double,
    val currency: Currency,
    val roundingPolicy: RoundingPolicy?
)
