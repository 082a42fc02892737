/*
 * Holds a redemption calendar reply as an outbound and an inbound bound, each pairing an
 * origin-destination slice with dated calendar entries; every nested type is Serializable too.
 */
package com.quanorex.android.domain.common.entities.availability.redemption

import com.quanorex.android.domain.common.entities.common.ContextMetadata
import java.io.Serializable
import java.time.LocalDate

data class RedemptionCalendarResponseModel(val contextMetadata: ContextMetadata, val outbound: BoundModel, val inbound: BoundModel) : Serializable {
  data class BoundModel(val slice: BoundSliceModel, val availabilityCalendar: List<AvailabilityCalendarModel>) : Serializable
  /**
   * The avios amount is held as text, not a number, so callers must parse it before any
   * arithmetic.
   */
  data class AvailabilityCalendarModel(val date: LocalDate, val avios: String, val lock: Boolean) : Serializable
  data class BoundSliceModel(val destination: String, val origin: String) : Serializable
}
