/*
 * Describes one flight option in an availability result; price and fare family are not stored but
 * read from the attached offer on every access, so they follow any reassignment of offer.
 */
package com.quanorex.android.domain.common.entities.availability

import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Price
import java.io.Serializable
import java.time.LocalDateTime

data class FlightAvailability constructor(
  var id: String,
  var availabilityId: String,
  var departureTime: LocalDateTime,
  var departureCode: String,
  var arrivalTime: LocalDateTime,
  var arrivalCode: String,
  var arrivalDaysOffset: Int = 0,
  var duration: Int,
  var stopovers: Int,
  var carries: List<Carrier>?,
  var offer: AvailabilityResult.Offer,
  var sliceId: String,
  var originDestinationId: String,
  var flightRatio : String
) : Serializable {

  val price: Price
    get() = offer.tripPrice

  /**
   * Looks only at the first segment; yields an empty string when there are no segments or the
   * first segment's fare family or commercial name is null.
   */
  val fareFamily: String
    get() =
      offer.segments
        .firstOrNull()
        ?.fareFamily?.commercialName ?: ""
}
