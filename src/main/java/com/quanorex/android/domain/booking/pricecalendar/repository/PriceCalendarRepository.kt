/*
 * Declares three suspend lookups, one per price calendar kind, each taking the same request model
 * and returning either the calendar or a captured failure inside a Kotlin Result.
 */
package com.quanorex.android.domain.booking.pricecalendar.repository

import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarRequestModel

interface PriceCalendarRepository {
    suspend fun getPriceCalendarBestCombination(request: PriceCalendarRequestModel): Result<PriceCalendarModel>
    suspend fun getPriceCalendarDepartureDate(request: PriceCalendarRequestModel): Result<PriceCalendarModel>
    suspend fun getPriceCalendarOneWay(request: PriceCalendarRequestModel): Result<PriceCalendarModel>
}
