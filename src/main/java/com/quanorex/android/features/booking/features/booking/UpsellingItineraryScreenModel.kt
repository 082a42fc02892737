/*
 * Models the state of an itinerary screen as a closed set of three variants. All three expose the
 * same seven fields: availability result, selected slice, class type, origin, destination,
 * multi-passenger flag and fare family conditions. Code holding the base type can read those
 * fields without knowing the variant, while an exhaustive `when` over it must handle all three
 * cases. Only the outbound variant carries extra request, calendar, response id and market data.
 */
package com.quanorex.android.features.booking.features.booking

import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.SliceModel
import com.quanorex.android.domain.common.entities.market.BookingMarket

/**
 * Every subclass overrides every property, so reads through this base type return the subclass's
 * values, and the set of subclasses is fixed to the three declared below.
 */
sealed class UpsellingItineraryScreenModel(
    open val availabilityResult: AvailabilityResult,
    open val selectedSlice: SliceModel,
    open val classType: String,
    open val origin: String,
    open val destination: String,
    open val isMultiPax: Boolean,
    open val fareFamilyConditions: List<FareFamilyConditionModel>
) {

    /**
     * Fields match ReturnModel exactly, yet a OneWayModel never equals a ReturnModel holding the
     * same values, because data class equality also compares the runtime class.
     */
    data class OneWayModel(
        override val availabilityResult: AvailabilityResult,
        override val selectedSlice: SliceModel,
        override val classType: String,
        override val origin: String,
        override val destination: String,
        override val isMultiPax: Boolean,
        override val fareFamilyConditions: List<FareFamilyConditionModel>
    ) : UpsellingItineraryScreenModel(
        availabilityResult,
        selectedSlice,
        classType,
        origin,
        destination,
        isMultiPax,
        fareFamilyConditions
    )

    /**
     * calendarReturn and bkiMarket may be null, so readers must handle their absence; all twelve
     * constructor fields take part in equals, hashCode and copy.
     */
    data class OutboundModel(
        override val availabilityResult: AvailabilityResult,
        override val selectedSlice: SliceModel,
        override val classType: String,
        override val origin: String,
        override val destination: String,
        override val isMultiPax: Boolean,
        override val fareFamilyConditions: List<FareFamilyConditionModel>,
        val itineraryRequest: ItineraryRequest,
        val calendarRequest: Availability,
        val calendarReturn: ItineraryCalendarRibbonModel?,
        val responseId: String,
        val bkiMarket: BookingMarket?
    ) : UpsellingItineraryScreenModel(
        availabilityResult,
        selectedSlice,
        classType,
        origin,
        destination,
        isMultiPax,
        fareFamilyConditions
    )

    /**
     * Carries only the seven base fields, so its type alone tells it apart from OneWayModel.
     */
    data class ReturnModel(
        override val availabilityResult: AvailabilityResult,
        override val selectedSlice: SliceModel,
        override val classType: String,
        override val origin: String,
        override val destination: String,
        override val isMultiPax: Boolean,
        override val fareFamilyConditions: List<FareFamilyConditionModel>
    ) : UpsellingItineraryScreenModel(
        availabilityResult,
        selectedSlice,
        classType,
        origin,
        destination,
        isMultiPax,
        fareFamilyConditions
    )
}
