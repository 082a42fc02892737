/*
 * Turns a saved order into the display model of a trip card. It first derives flags from the
 * order's status and slices: on hold, changes pending, shuttle, multi-segment, round trip and
 * finished. Those flags then choose the ribbon icon, the trip-type icon, the flown flag and the
 * list of actions. Route and date text come only from the first slice, and both finished checks
 * read the current clock, so the result depends on when it runs.
 */
package com.quanorex.android.presentation.screens.trips.mapper

import com.quanorex.android.common.Features
import com.quanorex.android.domain.entities.order.Order
import com.quanorex.android.domain.entities.order.SavedOrder
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.trips.model.TripActionUiModel
import com.quanorex.android.presentation.screens.trips.model.TripInfoUiModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun SavedOrder.toUi(index: Int): TripInfoUiModel {
    // Hold information alone marks the order on hold, whatever its status is.
    val onHold =
        this.order.onHoldInformation != null || this.order.status == Order.Status.ON_HOLD
    val changesPending = listOf(
        Order.Status.ACCEPT_CHANGES_PENDING,
        Order.Status.UNCONFIRMED_CHANGES,
        Order.Status.CANCELLATION_CHANGES,
        Order.Status.WAIT_LIST_CONFIRMED_CHANGES,
        Order.Status.ACCEPT_CHANGES_PENDING_TK,
        Order.Status.ACCEPT_CHANGES_PENDING_MIXED,
        Order.Status.UNCONFIRMED_CHANGES_MIXED,
        Order.Status.DISRUPTION_CHANGES_MIXED
    ).contains(this.order.status)

    // A shuttle order is never treated as finished, so it always skips the first action branch.
    val isAiShuttle = order.slices.any { it.type == Order.SliceType.Shuttle }
    // Needs exactly one slice with two or more segments; a single slice with a single segment
    // falls through to the plain plane icon.
    val isMultiSegment = order.slices.size == 1 && order.slices.first().segments.size > 1
    val isRoundTrip = order.slices.size > 1

    // A trip is finished when every segment has already arrived
    val finished = if (isAiShuttle) {
        false
    } else {
        val now = LocalDateTime.now()
        // With no slices, all() returns true, so an empty order counts as finished; any segment
        // without an arrival time keeps the trip unfinished.
        order.slices.all { slice ->
            slice.segments.all { segment->
                segment.arrivalTime?.isBefore(now) == true
            }
        }
    }

    // The pattern is built without a locale, so weekday and month names follow the device's
    // default locale.
    val departureDay = order.slices.firstOrNull()?.segments?.firstOrNull()?.departureTime?.format(
        DateTimeFormatter.ofPattern("EEE d MMM")
    ) ?: when {
        Features.AIRSHUTTLE_OPEN && isAiShuttle -> "IBOPEN"
        else -> "--"
    }

    val originCode = order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.code ?: "--"
    val originDescription = order.slices.firstOrNull()?.segments?.firstOrNull()?.departure?.city?.description ?: "--"
    // Arrival comes from the last segment of the first slice, so a round trip shows its outbound
    // destination rather than the return point.
    val arrivalCode = order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.code ?: "--"
    val arrivalDescription = order.slices.firstOrNull()?.segments?.lastOrNull()?.arrival?.city?.description ?: "--"

    val segment = order.slices.firstOrNull()?.segments?.lastOrNull()

    val arrivalDateTime: LocalDateTime? = segment?.arrivalTime

    // Branch order sets the priority: an on-hold shuttle gets the on-hold ribbon, and pending
    // changes outrank the shuttle ribbon.
    val checkInReference: Int? = when {
        onHold -> R.drawable.ic_ribbon_on_hold
        changesPending -> R.drawable.ic_ribbon_info
        isAiShuttle -> R.drawable.ic_ribbon_air_shuttle
        else -> null
    }

    // Multi-segment is tested first, but it requires a single slice, so it never overlaps with a
    // round trip.
    val flightTypeReference: Int = when {
        isMultiSegment -> R.drawable.ic_multi_segment_trip
        isRoundTrip -> R.drawable.ic_round_trip
        else -> R.drawable.ic_plane
    }

    // Flown once the last arrival is at least three hours in the past
    val finishedFlight: Boolean = finished && segment?.arrivalTime?.isAfter(
        LocalDateTime.now().minusHours(3)
    ) == false

    // Finished is tested first, so an arrived trip that is on hold or has pending changes still
    // offers only details, plus the invoice request when allowed.
    val actionsAvailable: List<TripActionUiModel> = when {
        finished -> {
            if (Features.INVOICE_REQUEST && this.isInvoiceRequestAllowed)
                listOf(TripActionUiModel.INVOICE_REQUEST, TripActionUiModel.VIEW_DETAILS)
            else
                listOf(TripActionUiModel.VIEW_DETAILS)
        }
        isAiShuttle -> {
            if (Features.AIRSHUTTLE_OPEN) {
                if (order.slices.size == 1) {
                    if (order.slices.first().segments.first().isCheckinAvailable) {
                        listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS)
                    } else {
                        listOf(TripActionUiModel.VIEW_DETAILS)
                    }
                } else {
                    listOf(TripActionUiModel.VIEW_DETAILS)
                }
            } else {
                listOf(TripActionUiModel.CHECK_IN)
            }
        }
        // Reached only for unfinished, non-shuttle orders.
        onHold -> listOf(TripActionUiModel.CONFIRM_BOOKING, TripActionUiModel.VIEW_DETAILS)
        changesPending -> listOf(TripActionUiModel.SOLVE_ISSUES)
        else -> listOf(TripActionUiModel.CHECK_IN, TripActionUiModel.VIEW_DETAILS)
    }

    return TripInfoUiModel(
        highlightIcon = checkInReference,
        locator = this.locator,
        surname = this.surname,
        date = departureDay,
        originCode = originCode,
        originName = originDescription,
        arrivalName = arrivalDescription,
        arrivalCode = arrivalCode,
        arrivalDateTime = arrivalDateTime,
        flightTypeIcon = flightTypeReference,
        flown = finishedFlight,
        availableActions = actionsAvailable
    )
}
