/*
 * Turns a calendar ribbon response into an ItineraryCalendarRibbonModel for either the outbound or
 * the return direction. The two functions share one shape and differ only in which availability
 * and cell list they read, passing through the context metadata and applied special discounts.
 */
package com.quanorex.android.domain.booking.availability.entities

import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel

object MapCalendarRibbonResponse {
  fun mapCalendarResponseToOutboundModel(
    response: AvailabilityRibbonModel?,
  ): ItineraryCalendarRibbonModel? = if (response != null) {
    val availability = response.outbound
    val availabilityCells = response.outBoundCellsOrNull

    // A missing availability or a null or empty cell list gives null, so callers see an empty
    // ribbon the same way as a missing response.
    if (availability == null || availabilityCells == null || availabilityCells.isEmpty()) {
      null
    } else {
      ItineraryCalendarRibbonModel(
        response.contextMetadata,
        availability,
        availabilityCells,
        specialDiscountsApplied = response.specialDiscountsApplied,
        )
    }
  } else {
    null
  }

  fun mapCalendarResponseToReturnModel(
    response: AvailabilityRibbonModel?,
  ): ItineraryCalendarRibbonModel? = if (response != null) {
    val availability = response.inbound
    val availabilityCells = response.inBoundCellsOrNull

    // Same rule as outbound: missing inbound data or no cells gives null.
    if (availability == null || availabilityCells == null || availabilityCells.isEmpty()) {
      null
    } else {
      ItineraryCalendarRibbonModel(
        response.contextMetadata,
        availability,
        availabilityCells,
        specialDiscountsApplied = response.specialDiscountsApplied,
        )
    }
  } else {
    null
  }
}
