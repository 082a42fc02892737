/*
 * Turns check-in, booking or trips state into a seat-selector view model with one row per flight
 * segment. The check-in overload takes selected segments, orders them by id and gets segment
 * display data from the injected factory. The booking and trips overloads walk the order's
 * segments and build that display data inline from departure and arrival fields. They mark a row
 * not available from the seat ancillary response. All overloads expect their state already loaded,
 * since each dereferences it with !!.
 */
package com.quanorex.checkin.seat.selector.logic.viewModels.factories

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.checkin.common.logic.viewModels.builders.CheckinSegmentViewModelFactory
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.seat.selector.logic.viewModels.SeatSelectorItemViewModel
import com.quanorex.checkin.seat.selector.logic.viewModels.SeatSelectorViewModel
import com.quanorex.core.utils.DateUtils
import com.quanorex.trips.common.logic.TripsState
import javax.inject.Inject

class SeatSelectorViewModelBuilder @Inject constructor(
    private val checkinSegmentViewModelFactory: CheckinSegmentViewModelFactory,
    private val dateUtils: DateUtils,
    private val localizationUtils: LocalizationUtils
) {

    /**
     * Requires assignedSeats and every selected segment id to be non-null. Each row carries a
     * status text instead of a not-available flag.
     */
    fun build(state: CheckinState): SeatSelectorViewModel {

        // Sorting makes row order follow segment id, not the order in which segments were
        // selected.
        val seatSelectorItemViewModels = state.selectedSegments.sortedBy {
            it.id
        }.map { segment ->

            if (state.assignedSeats!![segment.id]?.values?.let { seats -> seats.isNotEmpty() && seats.all { it != null } } == true) {
                // Reached only when the segment's seat map has at least one value and none is
                // null. For example, two seat values give two strings from toString(), and the
                // assigned label is used.
                SeatSelectorItemViewModel(
                        segmentId = segment.id!!,
                        checkinSegmentViewModel = checkinSegmentViewModelFactory.build(segment),
                        seats = state.assignedSeats!![segment.id]?.values?.mapNotNull { it?.toString() },
                        unassignedSeatsText = localizationUtils.get(R.string.label_seats_assigned)
                )
            } else {
                // Covers a missing map entry, an empty map, or any null seat value. For example,
                // one null among two values yields no seats and the not-assigned label.
                SeatSelectorItemViewModel(
                        segmentId = segment.id!!,
                        checkinSegmentViewModel = checkinSegmentViewModelFactory.build(segment),
                        seats = emptyList(),
                        unassignedSeatsText = localizationUtils.get(R.string.label_ancillaries_seats_not_assigned)
                )
            }

        }

        return SeatSelectorViewModel(seatSelectorItemViewModels)
    }

    /**
     * Requires ancillariesResponse and its seatAncillary to be present; assignedSeats may be
     * absent.
     */
    fun build(state: BookingState): SeatSelectorViewModel {

        val seatSelectorItemViewModels = state.createOrderResponse.order.allSegments.map { segment ->

            val seatList = arrayListOf<String>()
            // Null seat values are skipped, and a missing map or entry leaves the list empty.
            state.assignedSeats?.get(segment.id)?.values?.forEach {
                it?.run { seatList.add(this.toString()) }
            }

            // Only dates, airport codes and city names come from the segment. The departure date
            // fills two positions, and a missing city becomes empty text.
            val checkinSegmentViewModel = CheckinSegmentViewModel(
                segment.id,
                "",
                null,
                0,
                false,
                false,
                null,
                dateUtils.getLocalizedUserFriendlyDate(segment.departureDateTime),
                dateUtils.getLocalizedUserFriendlyDate(segment.departureDateTime),
                segment.departure.code,
                segment.departure.city?.description ?: "",
                dateUtils.getLocalizedUserFriendlyDate(segment.arrivalDateTime),
                segment.arrival.code,
                segment.arrival.city?.description ?: "",
                false,
                false
            )

            SeatSelectorItemViewModel(
                    segmentId = segment.id,
                    checkinSegmentViewModel = checkinSegmentViewModel,
                    seats = seatList,
                    notAvailable = (state.ancillariesResponse!!.seatAncillary!!.segments.firstOrNull {
                        // A row is not available unless some ancillary segment has this id and an
                        // available status. A matching but unavailable entry counts the same as no
                        // entry.
                        it.id == segment.id && it.status.isAvailable()
                    } == null)
            )
        }

        return SeatSelectorViewModel(seatSelectorItemViewModels)

    }


    /**
     * Mirrors the booking overload, but reads the retrieved order.
     */
    fun build(state: TripsState): SeatSelectorViewModel {

        // A missing retrieve response or order gives an empty row list rather than failing.
        val seatSelectorItemViewModels = state.retrieveOrderResponse?.order?.allSegments?.map { segment ->

            val seatList = arrayListOf<String>()
            state.assignedSeats?.get(segment.id)?.values?.forEach {
                it?.run { seatList.add(this.toString()) }
            }

            val checkinSegmentViewModel = CheckinSegmentViewModel(
                segment.id,
                "",
                null,
                0,
                false,
                false,
                null,
                dateUtils.getLocalizedUserFriendlyDate(segment.departureDateTime),
                dateUtils.getLocalizedUserFriendlyDate(segment.departureDateTime),
                segment.departure.code,
                segment.departure.city?.description ?: "",
                dateUtils.getLocalizedUserFriendlyDate(segment.arrivalDateTime),
                segment.arrival.code,
                segment.arrival.city?.description ?: "",
                false,
                false
            )

            SeatSelectorItemViewModel(
                    segmentId = segment.id,
                    checkinSegmentViewModel = checkinSegmentViewModel,
                    seats = seatList,
                    notAvailable = (state.ancillariesResponse!!.seatAncillary!!.segments.firstOrNull { it.id == segment.id && it.status.isAvailable() } == null)
            )
        } ?: emptyList()

        return SeatSelectorViewModel(seatSelectorItemViewModels)

    }
}
