/*
 * Turns each domain availability, fare, calendar and shuttle query into a call on the remote data
 * source and maps the reply back to a domain model. Every method runs its call and mapping inside
 * asResult, so callers receive a Result rather than the raw response. The class keeps no state of
 * its own besides its two injected collaborators, so the methods are independent and can be called
 * in any order.
 */
package com.quanorex.android.data.repository.availability

import com.quanorex.android.data.core.dto.shared.availability.AvailabilityMapper
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.availability.AvailabilityRemoteDataSource
import com.quanorex.android.data.dto.availability.AirShuttleFlyNowMapper
import com.quanorex.android.data.dto.availability.RedemptionAvailabilityMapper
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
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import javax.inject.Inject

/**
 * Only getFare reads the remote configuration, and it does so on every call rather than caching
 * it, so a changed flag applies from the next fare request.
 */
class AvailabilityRepositoryImpl @Inject constructor(
    private val availabilityRemoteDataSource: AvailabilityRemoteDataSource,
    private val remoteConfiguration: RemoteConfiguration
) : AvailabilityRepository {

    override suspend fun getAvailability(availabilitySearch: Availability): Result<AvailabilityResult> =
        asResult {
            // The same AvailabilityMapper converts the search on the way out and the response on
            // the way back, so a field added to the search must be handled on both sides.
            availabilityRemoteDataSource.getAvailability(
                AvailabilityMapper.fromDomain(availabilitySearch)
            ).let { AvailabilityMapper.toDomain(it) }
        }

    override suspend fun getAvailabilityRibbon(availabilitySearch: Availability): Result<AvailabilityRibbonModel> =
        asResult {
            availabilityRemoteDataSource.getAvailabilityRibbon(
                AvailabilityMapper.fromDomain(availabilitySearch)
            ).let { it.toDomain() }
        }

    override suspend fun getFare(request: FareRequest): Result<FareResponseModel> =
        asResult {
            availabilityRemoteDataSource.getFare(request).toDomain(
                remoteConfiguration.bool(RemoteConfigurationsKeys.ON_HOLD_2_HOURS.key)
            )
        }

    override suspend fun getRedemptionAvailability(availabilitySearch: Availability): Result<RedemptionAvailabilityModel> =
        asResult {
            // The data source may return null here; the repository contract has no empty model, so
            // that ends as a failed Result.
            availabilityRemoteDataSource.getRedemptionAvailability(
                RedemptionAvailabilityMapper.fromRedemptionDomain(availabilitySearch, false)
            )!!.toDomain()
        }

    /**
     * A closed query (AirShuttleFlyNowClose) and the open query in getAirShuttleFlyNowAvailability
     * produce the same AirShuttleFlyNowResult type. Each is mapped by the fromDomain overload that
     * matches its static type.
     */
    override suspend fun getShuttleAvailability(airShuttleFlyNow: AirShuttleFlyNowClose): Result<AirShuttleFlyNowResult> =
        asResult {
            availabilityRemoteDataSource.getShuttleAvailability(
                AirShuttleFlyNowMapper.fromDomain(airShuttleFlyNow)
            ).let { AirShuttleFlyNowMapper.toDomain(it) }
        }

    override suspend fun getExtendedDirectFare(request: BookingFromDeeplinkRequest): Result<FareExtendedDirectModel> =
        asResult {
            // The deeplink request goes to the data source as it is, with no mapper step.
            availabilityRemoteDataSource.getExtendedDirectFare(request).toDomain()
        }

    override suspend fun getCalendar(availabilitySearch: Availability): Result<RedemptionCalendarResponseModel> =
        asResult {
            // This uses the same mapper as getRedemptionAvailability but passes true instead of
            // false. The same search therefore yields two requests that differ only in that flag.
            availabilityRemoteDataSource.getCalendar(
                RedemptionAvailabilityMapper.fromRedemptionDomain(availabilitySearch, true)
            ).let { it.toDomain() }
        }

    override suspend fun getRedemptionFare(
        request: RedemptionFareRequest
    ): Result<RedemptionFareResponseModel> =
        asResult {
            // Like getExtendedDirectFare, the request is passed through untouched and only the
            // reply is converted.
            availabilityRemoteDataSource.getRedemptionFare(request).toDomain()
        }

    override suspend fun getAirShuttleFlyNowAvailability(airShuttleFlyNow: AirShuttleFlyNowOpen): Result<AirShuttleFlyNowResult> =
        asResult {
            availabilityRemoteDataSource.getAirShuttleFlyNowAvailability(
                AirShuttleFlyNowMapper.fromDomain(airShuttleFlyNow)
            ).let { AirShuttleFlyNowMapper.toDomain(it) }
        }
}
