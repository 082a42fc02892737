/*
 * Builds booking-survey cabins from the first segment of an order's first and second slices.
 */
@file:JvmName("SurveyFlowKt")

package com.quanorex.android.domain.common.entities.survey

import com.quanorex.android.domain.common.entities.order.Order

fun Order?.getCabinsForBookingSurvey() : SurveyFlow.Booking.Cabins {
    // A null order or any null link in the chain gives an empty departure; arrival is null in the
    // same cases.
    val departureCabin = this?.slices?.firstOrNull()?.segments?.firstOrNull()?.cabinModel?.cabinDescription ?: ""
    val arrivalCabin = this?.slices?.getOrNull(1)?.segments?.firstOrNull()?.cabinModel?.cabinDescription
    return SurveyFlow.Booking.Cabins(departureCabin, arrivalCabin)
}
