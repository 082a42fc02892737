/*
 * Declares suspending lookups for flight availability, redemption availability and calendar,
 * shuttle availability and fares, each wrapping its outcome in a Result. Several searches share
 * the same Availability input. The two shuttle methods take different variants of the fly-now
 * request, one close and one open. Callers must unwrap the Result and also handle a missing
 * payload wherever the type is nullable.
 */
package com.quanorex.android.domain.repository.availability

import com.quanorex.android.domain.entities.availability.AirShuttleFlyNowClose
import com.quanorex.android.domain.entities.availability.AirShuttleFlyNowOpen
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowResult
import com.quanorex.android.domain.entities.availability.Availability
import com.quanorex.android.domain.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.entities.availability.BookingFromDeeplinkRequest
import com.quanorex.android.domain.entities.availability.FareExtendedDirectModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel

interface AvailabilityRepository {

    suspend fun getAvailability(availabilitySearch: Availability): Result<AvailabilityResult>

    /**
     * The ribbon and redemption lookups reuse the same Availability search as getAvailability, but
     * either one may succeed with a null model.
     */
    suspend fun getAvailabilityRibbon(availabilitySearch: Availability): Result<AvailabilityRibbonModel?>

    suspend fun getRedemptionAvailability(availabilitySearch: Availability): Result<RedemptionAvailabilityModel?>

    /**
     * Both shuttle calls yield AirShuttleFlyNowResult. This one takes the close variant and its
     * success is never null, while getAirShuttleFlyNowAvailability takes the open variant and may
     * succeed with null.
     */
    suspend fun getShuttleAvailability(airShuttleFlyNow: AirShuttleFlyNowClose): Result<AirShuttleFlyNowResult>

    suspend fun getFare(request: FareRequest): Result<FareResponseModel?>

    suspend fun getRedemptionFare(request: RedemptionFareRequest): Result<RedemptionFareResponseModel?>

    suspend fun getCalendar(availabilitySearch: Availability): Result<RedemptionCalendarResponseModel>

    suspend fun getAirShuttleFlyNowAvailability(airShuttleFlyNow: AirShuttleFlyNowOpen):
            Result<AirShuttleFlyNowResult?>

    suspend fun getExtendedDirectFare(request: BookingFromDeeplinkRequest): Result<FareExtendedDirectModel?>
}
