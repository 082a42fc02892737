/*
 * Converts home-screen domain models into UI models: airports, flights with their segments, home
 * modules and recommended destinations. A flight's conversion maps each of its segments, and each
 * segment maps the airports at both of its ends, so a flight fills its origin and arrival from its
 * first and last segments. Absent text values become InfoPlaceholder, or "--:--" for times, so the
 * UI always gets a string. A home module becomes the UI variant for its code, or the unknown
 * variant when its data is missing or its feature flag is off. Destination images come from
 * ImageRotator, whose shared counter makes the images for unlisted cities depend on call order.
 */
package com.quanorex.android.presentation.screens.home.mapper

import com.quanorex.android.common.common.utils.extension.isBetweenNextHours
import com.quanorex.android.domain.common.entities.home.AirportFlightInfoDomainModel
import com.quanorex.android.domain.common.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightInfoDomainModel
import com.quanorex.android.domain.common.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.HomeModule
import com.quanorex.android.domain.common.entities.home.SegmentDomainModel
import com.quanorex.android.domain.common.entities.order.NextFlightInfoDomainModel
import com.quanorex.android.domain.common.entities.order.SpecialFlightInfoDomainModel
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.presentation.screens.home.model.AirportFlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.FlightInfoUiModel
import com.quanorex.android.presentation.screens.home.model.HomeModuleUiModel
import com.quanorex.android.presentation.screens.home.model.RecommendedDestinationUiModel
import com.quanorex.android.presentation.screens.home.model.SegmentUiModel

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Text shown wherever a nullable domain value is absent.
 */
const val InfoPlaceholder: String = "--"

// region Airport

fun AirportFlightInfoDomainModel.toUi() = AirportFlightInfoUiModel(
    code = code,
    city = city?.description ?: "",
    terminal = terminal ?: InfoPlaceholder,
    gate = gate ?: InfoPlaceholder,
    baggage = baggage ?: InfoPlaceholder,
)

// endregion

// region Flight

fun FlightInfoDomainModel.toUi(): FlightInfoUiModel {
    // Only the first booking reference is used; an empty list or a null reference gives an empty
    // string.
    val locator = bookingReferences.firstOrNull()?.reference.orEmpty()
    // Remaining on-hold time is measured from the device's current local clock to
    // timeLimitsOnHold.
    val onHoldInfo = if (isOnHold) {
        // Whole hours, truncated. Zero or negative counts become null, so with 45 minutes left
        // this is null, and with 150 minutes left it is 2.
        val remainingHours = timeLimitsOnHold?.let { t ->
            ChronoUnit.HOURS.between(
                LocalDateTime.now(),
                t
            ).takeIf { it > 0 }
        }
        // Kept only below 60, so 45 minutes left gives 45 and 150 minutes gives null. A limit
        // already passed yields a negative count, which passes this filter.
        val remainingMinutes = timeLimitsOnHold?.let { t ->
            ChronoUnit.MINUTES.between(
                LocalDateTime.now(),
                t
            ).takeIf { it < 60 }
        }
        FlightInfoUiModel.OrderStatus.OnHold(
            hoursLeftOnHold = remainingHours,
            minutesLeftOnHold = remainingMinutes
        )
    } else {
        // Orders not on hold carry no time data.
        FlightInfoUiModel.OrderStatus.Normal
    }
    // first() and last() throw NoSuchElementException when segments is empty.
    return FlightInfoUiModel(
        reference = locator,
        type = type,
        orderStatus = onHoldInfo,
        hoursUntilNextFlight = hoursUntilNextFlight,
        date = flightDate?.format(
            DateTimeFormatter.ofPattern("EEE d MMM"),
        ) ?: InfoPlaceholder,
        origin = segments.first().origin.toUi(),
        arrival = segments.last().destination.toUi(),
        segments = segments.map { it.toUi() }
    )
}

/**
 * The reference joins carrier code and flight number with no separator, so "XY" and 123 give
 * "XY123". The duration uses Kotlin's Duration text, so 135 minutes gives "2h 15m". A SCHEDULED
 * segment is shown as ACTIVE when isBetweenNextHours(24) holds for its departure.
 */
fun SegmentDomainModel.toUi() = SegmentUiModel(
    reference = "${marketingCarrier.code}$marketingFlightNumber",
    date = departureDateTime?.format(
        DateTimeFormatter.ofPattern("EEE, d MMM"),
    ) ?: InfoPlaceholder,
    duration = duration?.toDuration(DurationUnit.MINUTES)?.toString() ?: InfoPlaceholder,
    origin = this.origin.toUi(),
    destination = this.destination.toUi(),
    departureTime = departureDateTime?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: "--:--",
    arrivalTime = arrivalDateTime?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: "--:--",
    plusDays = runCatching {
        // Counts calendar-date changes, so a 23:30 departure landing at 01:10 gives 1. If either
        // date-time is null, !! throws and runCatching turns the result into null.
        ChronoUnit.DAYS.between(
            departureDateTime!!.toLocalDate(),
            arrivalDateTime!!.toLocalDate()
        ).toInt()
    }.getOrNull(),
    companyCode = marketingCarrier.code,
    status =
        if (
            status.flightStatusCode == FlightStatusCodeDomainModel.SCHEDULED &&
            departureDateTime.isBetweenNextHours(24)
        ) FlightStatusCodeDomainModel.ACTIVE else status.flightStatusCode,
    checkinStatus = checkinStatus?.code ?: CheckinStatusCodeDomainModel.UNKNOWN,
    passengers = passengers,
    hasBaggageInfoAvailable = hasBaggageInfoAvailable,
    hasBaggageInfoAvailableTracking = hasBaggageInfoAvailableTracking
)

// endregion

// region Home

fun HomeModule.toUi(
    nextFlightInfo: NextFlightInfoDomainModel?,
    specialFlightInfo: SpecialFlightInfoDomainModel?,
    recommendedDestinations: List<RecommendedDestination>?,
    showRecommendedDestinations: Boolean,
    showCalbedexMeReels: Boolean,
    isIberiaZero: Boolean
): HomeModuleUiModel = when (code) {
    // These codes map to fixed variants that need no input data.
    HomeModule.Code.ADD_TRAVEL -> HomeModuleUiModel.AddBookingHomeModuleUiModel
    HomeModule.Code.AVIOS_INFO -> HomeModuleUiModel.AviosHomeModuleUiModel
    // Needs nextFlightInfo, else the module falls back to the unknown variant.
    HomeModule.Code.NEXT_FLIGHT -> nextFlightInfo?.let { info ->
        HomeModuleUiModel.NextFlightHomeModuleUiModel(
            locator = info.locator,
            surname = info.surname
        )
    } ?: HomeModuleUiModel.UnknownHomeModuleUiModel

    HomeModule.Code.PLAN_SANTANDER -> HomeModuleUiModel.SantanderHomeModuleUiModel
    HomeModule.Code.PROMO_NEWS -> HomeModuleUiModel.PromoHomeModuleUiModel
    // Only the isIberiaZero flag is passed through to the sign-up module.
    HomeModule.Code.SIGNUP_IBPLUS -> HomeModuleUiModel.SignUpHomeModuleUiModel(isIberiaZero)
    HomeModule.Code.SURVEY -> HomeModuleUiModel.SurveyHomeModuleUiModel(url)
    HomeModule.Code.VOUCHER_MANAGEMENT -> HomeModuleUiModel.VouchersHomeModuleUiModel
    // Departure and arrival are reduced to their city codes.
    HomeModule.Code.SPECIAL_FLIGHT -> specialFlightInfo?.let { info ->
        HomeModuleUiModel.SpecialFlightHomeModuleUiModel(
            locator = info.locator,
            surname = info.surname,
            departure = info.departure.city.code,
            arrival = info.arrival.city.code,
            onHoldRemainingTime = info.onHoldRemainingTime,
            existsOtherDisruptions = info.existOtherDisruptions
        )
    } ?: HomeModuleUiModel.UnknownHomeModuleUiModel

    // Shown only when the flag is on and the list is non-null and non-empty. The null check lets
    // map run on the non-null list.
    HomeModule.Code.RECOMMENDED_DESTINATIONS ->
        if (showRecommendedDestinations && !recommendedDestinations.isNullOrEmpty())
            HomeModuleUiModel.RecommendedDestinations(recommendedDestinations.map { it.toUi() })
        else
            HomeModuleUiModel.UnknownHomeModuleUiModel

    // Reels appear only when showCalbedexMeReels is true.
    HomeModule.Code.REELS -> if (showCalbedexMeReels) {
        HomeModuleUiModel.ReelsUiModule
    } else {
        HomeModuleUiModel.UnknownHomeModuleUiModel
    }
    HomeModule.Code.UNKNOWN -> HomeModuleUiModel.UnknownHomeModuleUiModel
}

/**
 * Calling getImage advances ImageRotator's counter for codes it does not list.
 */
fun RecommendedDestination.toUi() = RecommendedDestinationUiModel(
    origin = origin,
    destination = destination,
    destinationDrawable = ImageRotator.getImage(destination.code),
    outboundDate = outboundDate,
    inboundDate = inboundDate,
    amount = amount,
    currency = currency,
    roundingPolicy = roundingPolicy
)

// endregion
