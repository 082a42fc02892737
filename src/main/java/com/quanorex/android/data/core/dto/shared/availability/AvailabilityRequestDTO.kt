/*
 * Groups the fields of an availability request into immutable data classes, with nested types for
 * passengers, slices, discounts and a closed user group.
 */
package com.quanorex.android.data.core.dto.shared.availability

import java.time.LocalDate

/**
 * Passengers, cabin, closed user group and partner discount may be null; slices and special
 * discounts are required but may be empty.
 */
data class AvailabilityRequestDTO(
  val passengers: List<AvailabilityRequestDTO.PassengerRequestDTO>?,
  val preferredCabin: String?,
  val slices: List<AvailabilityRequestDTO.SliceRequestDTO>,
  val marketCode: String,
  val allowUnavailableFlights: Boolean,
  val specialDiscounts: List<AvailabilityRequestDTO.AvailabilityDiscountRequestDTO>,
  val closedUserGroup: AvailabilityRequestDTO.ClosedUserGroupRequestDTO?,
  val partnerDiscount: String?,
) {
  data class PassengerRequestDTO(
    val passengerType: String,
    val count: Int,
  )

  /**
   * The date is a LocalDate, so it carries no time of day or zone.
   */
  data class SliceRequestDTO(
    val date: LocalDate,
    val destination: String,
    val origin: String,
    val daysBefore: Int,
    val daysAfter: Int,
  )

  data class AvailabilityDiscountRequestDTO(
    val type: String,
    val discountType: String,
  )

  data class ClosedUserGroupRequestDTO(
    val name: String,
  )
}
