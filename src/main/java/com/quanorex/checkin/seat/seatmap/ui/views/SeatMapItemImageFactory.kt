/*
 * Chooses the drawable resource for one seat-map cell from the current passenger id, the seats
 * assigned per passenger id and the cell's flags. Cells that are not seats get -1. Seats are
 * checked in this order: the current passenger's own seat, a seat held by anyone in the map, then
 * a free seat the passenger may select, typed by its first matching flag. Any other seat gets the
 * not-available image.
 */
package com.quanorex.checkin.seat.seatmap.ui.views

import com.annimon.stream.Stream
import com.quanorex.android.R
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.seatMap.MapItem

object SeatMapItemImageFactory {

   @JvmStatic
   fun getImageFor(
      currentPassengerId: String,
      passengerSeats: Map<String, Seat>,
      mapItem: MapItem
   ): Int {
      if (!mapItem.isSeat) {
         return -1
      }

      val seat = mapItem.seat
      val seatForCurrentPassenger = passengerSeats[currentPassengerId]

      when {
         seatForCurrentPassenger != null && seatForCurrentPassenger == seat -> return R.drawable.ic_seat_pax
         // This scans every entry, the current passenger included. That case already returned
         // above, so a match here means another passenger holds the seat.
         Stream.of(passengerSeats).anyMatch { seat == it.value } -> // seat is taken by a companion
            return R.drawable.ic_seat_companion
         mapItem.isFree && mapItem.isSelectableByPassenger(currentPassengerId) -> // seat is free and selectable
            return when {
               mapItem.isRestrictedMobility -> R.drawable.ic_seat_handicap
               mapItem.isEmergencyExit -> R.drawable.ic_emergency_exit_seat
               mapItem.isInfant -> R.drawable.ic_seat_infant
               mapItem.isXL -> R.drawable.ic_comfort_seat
               mapItem.isPromo -> R.drawable.ic_promo_seat
               mapItem.isUpfront -> R.drawable.ic_seat_q
               else -> R.drawable.ic_standard_seat
            }
      }

      return R.drawable.ic_seat_not_available
   }
}
