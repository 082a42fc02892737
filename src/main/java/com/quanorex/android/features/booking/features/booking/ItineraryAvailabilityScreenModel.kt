/*
 * Models the state of an itinerary availability screen as a sealed type with exactly three
 * variants: one-way, outbound and return. Every variant carries the calendar request, an optional
 * calendar ribbon, the availability result and an optional market through the parent's open
 * properties, so code holding the base type can read them without checking the variant. Request
 * data that differs between variants lives only on the subclasses, and a `when` over this type is
 * exhaustive with three branches.
 */
package com.quanorex.android.features.booking.features.booking

import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.booking.availability.entities.ItineraryReturnRequest
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.market.BookingMarket

/**
 * Each subclass overrides every property and passes the same values up, so data-class equality and
 * copy cover all four shared fields.
 */
sealed class ItineraryAvailabilityScreenModel(
    open val calendarRequest: Availability,
    open val calendarResult: ItineraryCalendarRibbonModel?,
    open val availabilityResult: AvailabilityResult,
    open val bkiMarket: BookingMarket?
) {

    /**
     * Holds an ItineraryRequest and no return ribbon.
     */
    data class OneWayModel(
        override val calendarRequest: Availability,
        override val calendarResult: ItineraryCalendarRibbonModel?,
        override val availabilityResult: AvailabilityResult,
        override val bkiMarket: BookingMarket?,
        val itineraryRequest: ItineraryRequest
    ) : ItineraryAvailabilityScreenModel(calendarRequest, calendarResult, availabilityResult, bkiMarket)

    /**
     * Adds calendarReturn, a second nullable ribbon, beside the same ItineraryRequest type that
     * OneWayModel uses.
     */
    data class OutboundModel(
        override val calendarRequest: Availability,
        override val calendarResult: ItineraryCalendarRibbonModel?,
        override val availabilityResult: AvailabilityResult,
        override val bkiMarket: BookingMarket?,
        val calendarReturn: ItineraryCalendarRibbonModel?,
        val itineraryRequest: ItineraryRequest
    ) : ItineraryAvailabilityScreenModel(calendarRequest, calendarResult, availabilityResult, bkiMarket)

    /**
     * Holds an ItineraryReturnRequest in place of an ItineraryRequest, and has no calendarReturn.
     */
    data class ReturnModel(
        override val calendarRequest: Availability,
        override val calendarResult: ItineraryCalendarRibbonModel?,
        override val availabilityResult: AvailabilityResult,
        override val bkiMarket: BookingMarket?,
        val itineraryReturnRequest: ItineraryReturnRequest
    ) : ItineraryAvailabilityScreenModel(calendarRequest, calendarResult, availabilityResult, bkiMarket)
}
