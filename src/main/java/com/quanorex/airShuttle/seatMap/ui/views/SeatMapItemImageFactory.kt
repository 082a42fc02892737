/*
 * Chooses the drawable for one seat map cell as seen by the passenger who is currently choosing.
 * It checks the cases in order and takes the first match: the current passenger's own seat, then a
 * seat held by any passenger in passengerSeats, then a free seat this passenger may pick, split by
 * seat kind. Every other seat is shown as unavailable, and items that are not seats return -1.
 */
package com.quanorex.airShuttle.seatMap.ui.views

import com.annimon.stream.Stream
import com.quanorex.android.R
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.MapItem

import kotlin.jvm.JvmStatic

object SeatMapItemImageFactory {
    @JvmStatic
    fun getImageFor(currentPassengerId: String, passengerSeats: Map<String, Seat>, mapItem: MapItem): Int {
        // -1 stays only when the item is not a seat, and means there is no drawable.
        var resourceId = -1

        if (mapItem.isSeat) {
            val seat = mapItem.seat
            val currentPassengerSeat = passengerSeats[currentPassengerId]

            // Seats are compared with Seat.equals; a passenger with no entry in passengerSeats
            // skips this branch.
            if (currentPassengerSeat != null && currentPassengerSeat == seat) {
                resourceId = R.drawable.ic_seat_pax
            } else if (Stream.of(passengerSeats).anyMatch { entry -> seat == entry.value }) {
                resourceId = R.drawable.ic_seat_companion
            } else if (mapItem.isFree && mapItem.isSelectableByPassenger(currentPassengerId)) {
                // The first matching flag wins; a seat that is both an emergency exit and XL gets
                // the emergency exit icon.
                resourceId = if (mapItem.isRestrictedMobility) {
                    R.drawable.ic_seat_handicap
                } else if (mapItem.isEmergencyExit) {
                    R.drawable.ic_emergency_exit_seat
                } else if (mapItem.isInfant) {
                    R.drawable.ic_seat_infant
                } else if (mapItem.isXL) {
                    R.drawable.ic_comfort_seat
                } else if (mapItem.isPromo) {
                    R.drawable.ic_promo_seat
                } else if (mapItem.isUpfront) {
                    R.drawable.ic_seat_q
                } else {
                    R.drawable.ic_standard_seat
                }
            } else {
                // Used for occupied seats and for free seats this passenger is not allowed to
                // pick.
                resourceId = R.drawable.ic_seat_not_available
            }
        }

        return resourceId
    }
}
