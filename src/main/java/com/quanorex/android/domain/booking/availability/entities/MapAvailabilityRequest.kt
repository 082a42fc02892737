/*
 * Builds Availability search requests in two stateless ways: one turns an ItineraryRequest into a
 * fresh Availability, the other copies an existing Availability and moves only its last slice to a
 * new date. Enum names carried as strings in the itinerary are parsed here, so a bad name fails
 * the whole mapping.
 */
package com.quanorex.android.domain.booking.availability.entities

import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.Passenger
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.domain.common.entities.availability.SpecialDiscount
import com.quanorex.android.domain.common.entities.common.DiscountType
import com.quanorex.android.domain.common.entities.common.PassengerType
import com.quanorex.android.domain.common.entities.common.PreferredCabinType
import java.time.LocalDate

object MapAvailabilityRequest {
  /**
   * Returns null if either argument is null. With two slices, lastIndex is 1, so only the second
   * slice gets newDate. A one-slice request has that slice changed, and an empty slice list yields
   * an unchanged copy.
   */
  fun mapReturnNewDateToAvailabilityRequest(
    newDate: LocalDate?,
    request: Availability?
  ): Availability? = if (newDate != null && request != null) {
    // Only the last slice (the return leg) gets the new date
    val slices =
      request.slices.mapIndexed { index, slice ->
        if (index == request.slices.lastIndex) {
          slice.copy(date = newDate)
        } else {
          slice
        }
      }
    request.copy(slices = slices)
  } else {
    null
  }

  /**
   * Each itinerary slice becomes a Slice with its date, origin and destination plus the fixed
   * values 3 and 3. Passenger and discount types go through valueOf, which throws
   * IllegalArgumentException on an unrecognised name. cugDiscount is the closed user group's name,
   * or null when there is none.
   */
  fun mapItineraryToAvailabilityRequest(
    request: ItineraryRequest
  ): Availability = Availability(
    slices = request.slices.map { slice
      ->
      Slice(
        slice.date,
        3,
        3,
        slice.originCity,
        slice.destinationCity,
      )
    },
    preferredCabin = PreferredCabinType.fromString(request.preferredCabin),
    marketCode = request.marketCode,
    passengers = request.passengers.map { passenger -> Passenger(passenger.count, PassengerType.valueOf(passenger.passengerType)) },
    specialDiscount = request.specialDiscounts.map { discount ->
      SpecialDiscount(
        type = DiscountType.valueOf(discount.type),
        discountType = discount.discountType,
      )
    },
    partnerDiscount = request.partnerDiscount,
    allowUnavailableFlights = request.allowUnavailableFlights,
    cugDiscount = request.closedUserGroup?.name,
  )

}
