/*
 * Holds the flat display values for one slice summary.
 */
package com.quanorex.android.common.core_ui.components.card.flight.model

/**
 * Times, codes and the amount stay strings, while discountType defaults to null, so callers can
 * omit it when no discount applies.
 */
data class UiSliceSummaryInfo(
    val departureTime: String,
    val departureCityCode: String,
    val arrivalTime: String,
    val arrivalCityCode: String,
    val duration: Int,
    val stopovers: Int,
    val plusDays: Int,
    val carriers: List<Pair<String, String>>,
    val amount: String,
    val classType: String,
    val discountType: DiscountImageType? = null
)
