/*
 * Converts a saved order into the trip card model for the My Trips list. `toUi` first derives 0/1
 * flags from the order's status and slices: on hold, issue status, shuttle, multi-segment, round
 * trip and finished. It then uses them to choose the ribbon, the flight-type icon, the archived
 * flag and the offered actions. Missing slices or segments fall back to "--". Passenger initials
 * come from the first passenger, preferring the external personal info over the personal info
 * model.
 */
package com.quanorex.android.presentation.screens.mytrips.trips.mapper

import com.quanorex.android.common.common.R
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.android.domain.common.entities.order.SavedOrder
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.mytrips.trips.model.TripInfoUiModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun SavedOrder.toUi(
    fromCache: Boolean
): TripInfoUiModel {
    // Any of these statuses counts as having issues, giving the info ribbon and the SOLVE_ISSUES
    // action unless an earlier branch wins.
    val changes = listOf(
        Order.Status.ACCEPT_CHANGES_PENDING,
        Order.Status.UNCONFIRMED_CHANGES,
        Order.Status.CANCELLATION_CHANGES,
        Order.Status.WAITLIST_CONFIRMED_CHANGES,
        Order.Status.ACCEPT_CHANGES_PENDING_TK,
        Order.Status.ACCEPT_CHANGES_PENDING_MIXED,
        Order.Status.UNCONFIRMED_CHANGES_MIXED,
        Order.Status.DISRUPTION_CHANGES_MIXED
    )
    val onHold = if (order.onHoldInformation != null || order.status == Order.Status.ON_HOLD) 1 else 0
    val hasIssues = order.status in changes
    val shuttle = if (order.slices.any { it.type == Order.SliceType.Shuttle }) 1 else 0
    // Multi-segment requires exactly one slice with two or more segments, so a two-slice order is
    // only a round trip.
    val multisegment = if (order.slices.count() == 1 && order.slices.first().segments.count() > 1) 1 else 0
    val roundTrip = if (order.slices.count() > 1) 1 else 0

    // A non-shuttle trip is finished once every segment has already arrived
    val tripFinished = if (shuttle == 0) {
        val now = LocalDateTime.now()
        // `all` returns true on an empty list, so an order without slices counts as finished,
        // while any segment with a null arrival time keeps it unfinished.
        val isPast = order.slices.all { slice ->
            slice.segments.all { segment ->
                segment.arrivalTime?.let { now.isAfter(it) } == true
            }
        }
        if (isPast) 1 else 0
    } else 0

    // A ribbon is shown only for orders with a non-empty id, with priority on hold, then issues,
    // then shuttle.
    val ribbon = when {
        order.id.isNotEmpty() -> {
            when {
                onHold == 1 -> R.drawable.ic_ribbon_on_hold
                hasIssues -> R.drawable.ic_ribbon_info
                shuttle == 1 -> R.drawable.ic_ribbon_air_shuttle
                else -> null
            }
        }
        else -> null
    }
    val locator = locator
    val surname = surname
    val passengerName = bookingName
    val passengerInitial = getPassengerAbbreviation()

    // The pattern yields text such as "Mon 3 Jun" in the default locale. The fallback applies when
    // the first slice has no first segment or departure time.
    val departureDate = order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime?.format(
        DateTimeFormatter.ofPattern("EEE d MMM")
    ) ?: if (isFeatureActivated(Features.AIRSHUTTLE_OPEN) && shuttle == 1) "IBOPEN" else "--"

    val departureCode = order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code ?: "--"
    val departure = order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city?.description ?: "--"
    // Origin and destination both come from the first slice, so a round trip shows its outbound
    // leg, whereas the arrival time at 69 comes from the last slice's last segment.
    val destinationCode = order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.code ?: "--"
    val destination = order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.description ?: "--"
    val arriveAt = order.slices.lastOrNull()?.segments?.lastOrNull()?.arrivalTime

    val image = when {
        multisegment == 1 -> R.drawable.ic_multi_segment_trip
        roundTrip == 1 -> R.drawable.ic_round_trip
        else -> R.drawable.ic_plane
    }

    // This requires the first slice's last arrival to be at least three hours past. For example,
    // with arrival at 10:00 and now 12:30, 10:00 is after 09:30, so the trip is not archived; at
    // 13:30 it is archived. A null arrival never archives.
    val isArchived = tripFinished == 1 &&
            order.slices.firstOrNull()?.segments?.lastOrNull()?.arrivalTime?.isAfter(
                LocalDateTime.now().minusHours(3)
            ) == false

    // The first matching branch wins, so an empty id or a finished trip overrides the shuttle, on
    // hold and issue cases.
    val actions = when {
        order.id.isEmpty() -> listOf(TripActionUiModel.VIEW_DETAILS)
        tripFinished == 1 ->
            if (isInvoiceRequestAllowed)
                listOf(TripActionUiModel.INVOICE_REQUEST, TripActionUiModel.VIEW_DETAILS)
            else listOf(TripActionUiModel.VIEW_DETAILS)
        // With the open shuttle feature, check-in is offered only for a single-slice order whose
        // first segment allows it.
        shuttle == 1 && isFeatureActivated(Features.AIRSHUTTLE_OPEN) -> {
            val firstSegment = order.slices.first().segments.first()
            when {
                order.slices.count() > 1 -> listOf(TripActionUiModel.VIEW_DETAILS)
                !firstSegment.isCheckinAvailable() ->
                    listOf(TripActionUiModel.VIEW_DETAILS)
                else -> listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS)
            }
        }
        shuttle == 1 -> listOf(TripActionUiModel.CHECK_IN)
        onHold == 1 -> listOf(TripActionUiModel.CONFIRM_BOOKING, TripActionUiModel.VIEW_DETAILS)
        hasIssues -> listOf(TripActionUiModel.SOLVE_ISSUES)
        else -> listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS)
    }

    return TripInfoUiModel(
        highlightIcon = ribbon,
        locator = locator,
        surname = surname,
        date = departureDate,
        bookingName = passengerName,
        passengerAbbreviationName = passengerInitial,
        originCode = departureCode,
        originName = departure,
        arrivalCode = destinationCode,
        arrivalName = destination,
        arrivalDateTime = arriveAt,
        flightTypeIcon = image,
        flown = isArchived,
        availableActions = actions,
        loading = fromCache,
    )
}

fun SavedOrder.getPassengerAbbreviation(): String? {
    return passenger.firstOrNull()?.getAbbreviation()
}

/**
 * The external abbreviation is used when the external info is present, and the personal info model
 * is the fallback.
 */
private fun OrderPassenger.getAbbreviation(): String? {
    val currentExternalInfo = externalPersonalInfoModel
    return if (currentExternalInfo != null) {
        currentExternalInfo.getAbbreviation() ?: personalInfoModel.getAbbreviation()
    } else {
        personalInfoModel.getAbbreviation()
    }
}

private fun OrderPassenger.PersonalInfoModel.getAbbreviation(): String? {
    return getAbbreviation(name, surname, lastSurname ?: "")
}

/**
 * Builds dotted initials. For example, name "ana" with lastSurname "ruiz" and firstSurname
 * "Garcia" gives "A.G.R.".
 */
private fun OrderPassenger.ExternalPersonalInfoModel.getAbbreviation(): String? {
    val firstName = name.firstOrNull()?.let { "$it." } ?: ""
    val lastNames = if (lastSurname.isNotEmpty()) {
        val firstLastName = firstSurname.firstOrNull()?.let { "$it." } ?: ""
        val secondLastName = lastSurname.firstOrNull()?.let { "$it." } ?: ""
        "$firstLastName$secondLastName"
    } else {
        // Without a second surname, a first surname containing spaces provides initials from its
        // first two words. For example, "Garcia Lopez" gives "G.L.", while later words are
        // ignored.
        val surnames = firstSurname.trim().split(" ")
        if (surnames.size > 1) {
            val firstLastName = surnames[0].firstOrNull { it.isLetter() }
            val secondLastName = surnames[1].firstOrNull { it.isLetter() }
            "$firstLastName.$secondLastName."
        } else {
            surnames.firstOrNull()?.let { "${it.firstOrNull()}." } ?: ""
        }
    }

    return (firstName + lastNames).uppercase()
}

/**
 * This applies the same initial rules as the external variant. A null lastSurname arrives here as
 * an empty string and so goes through the split branch.
 */
private fun getAbbreviation(
    firstName: String,
    lastName: String,
    secondLastName: String
): String? {
    val firstNameAbbrev = firstName.firstOrNull()?.let { "$it." } ?: ""
    val lastNameAbbrev = if (secondLastName.isNotEmpty()) {
        val first = lastName.firstOrNull()?.let { "$it." } ?: ""
        val second = secondLastName.firstOrNull()?.let { "$it." } ?: ""
        "$first$second"
    } else {
        val lastNames = lastName.trim().split(" ")
        if (lastNames.size > 1) {
            "${lastNames[0].firstOrNull { it.isLetter() }}.${lastNames[1].firstOrNull { it.isLetter() }}."
        } else {
            lastNames.firstOrNull()?.let { "${it.firstOrNull()}." } ?: ""
        }
    }

    return (firstNameAbbrev + lastNameAbbrev).uppercase()
}
