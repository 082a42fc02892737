/*
 * Declares suspend queries for availability, redemption availability, calendars, fares, shuttle
 * availability and extended direct fares, each returning a Result. Four methods take the same
 * Availability search object and differ only in the model they return. The fare and shuttle calls
 * take their own request types instead. Callers choose a method by which response model they need,
 * not by changing the search input.
 */
package com.quanorex.android.domain.common.repository.availability

import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowClose
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowOpen
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowResult
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.common.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel

interface AvailabilityRepository {
    suspend fun getAvailability(availabilitySearch: Availability): Result<AvailabilityResult>
    suspend fun getAvailabilityRibbon(availabilitySearch: Availability): Result<AvailabilityRibbonModel>
    suspend fun getRedemptionAvailability(availabilitySearch: Availability): Result<RedemptionAvailabilityModel>
    /**
     * Despite its general name, this returns a redemption calendar model.
     */
    suspend fun getCalendar(availabilitySearch: Availability): Result<RedemptionCalendarResponseModel>
    suspend fun getFare(request: FareRequest): Result<FareResponseModel>
    /**
     * This is the redemption counterpart of getFare, with its own request and response types.
     */
    suspend fun getRedemptionFare(request: RedemptionFareRequest): Result<RedemptionFareResponseModel>
    /**
     * Both shuttle calls return the same AirShuttleFlyNowResult; this one takes an
     * AirShuttleFlyNowOpen input and the next takes an AirShuttleFlyNowClose input.
     */
    suspend fun getAirShuttleFlyNowAvailability(airShuttleFlyNow: AirShuttleFlyNowOpen): Result<AirShuttleFlyNowResult>
    suspend fun getShuttleAvailability(airShuttleFlyNow: AirShuttleFlyNowClose): Result<AirShuttleFlyNowResult>
    /**
     * Takes a booking request built from a deeplink and returns an extended direct fare model.
     */
    suspend fun getExtendedDirectFare(request: BookingFromDeeplinkRequest): Result<FareExtendedDirectModel>
}
