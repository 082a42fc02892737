/*
 * Flattens a retrieved order into comma-and-hyphen strings for analytics, with slices separated by
 * commas and each slice's segments by hyphens. The cabin and flight builders share one private
 * helper that applies a per-segment mapper. The fare-family builder uses the same layout but looks
 * each segment up in the response's fare-family conditions.
 */
package com.quanorex.trips.common.analytics

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice

private const val FF_NO_ISSUE = "HK"

fun RetrieveOrderResponse?.buildFareFamily(): String {
  val fareFamilyConditionList: List<FareFamilyCondition> = this?.fareFamilyConditions ?: emptyList()
  return this?.order?.slices
      ?.joinToString(",") { slice ->
        slice.segments.mapNotNull { segment ->
          val fareFamily = segment.cabin.fareFamily
          // The first condition whose commercial code matches wins; a segment with no match or no
          // commercial name is dropped, so a slice can contribute an empty item, e.g. "LIGHT-,".
          val fareFamilyCondition = fareFamilyConditionList.firstOrNull {
            it.commercialCode == fareFamily
          }
          fareFamilyCondition?.commercialName
              ?.let { StringUtils.stripAccents(it) }
              ?.uppercase()
        }.joinToString("-")
      } ?: ""
}

fun List<RetrieveSlice>?.buildCabin() = buildAnalyticSlices {
  it.cabin.bookingClass
}

fun List<RetrieveSlice>?.buildFlights() = buildAnalyticSlices {
  it.id
}

fun List<RetrieveSlice>?.buildFlightStatus(): String {
  // A null list and a list with no status codes both report the default code; otherwise, for codes
  // HK, XX, HK the result is XX.
  if (this == null) return FF_NO_ISSUE

  val segments = flatMap(RetrieveSlice::segments)
  val statusList = segments.mapNotNull { it.status?.code }

  // Last status code that differs from the default one, if any
  return statusList.lastOrNull { it != FF_NO_ISSUE } ?: FF_NO_ISSUE
}

/**
 * Returns null, not an empty string, when the slice list is null; toString renders null mapper
 * results as "null".
 */
private fun <T> List<RetrieveSlice>?.buildAnalyticSlices(
    mapper: (RetrieveSegment) -> T
) = this?.joinToString(",") { slice ->
  slice.segments.joinToString("-") { segment ->
    mapper(segment).toString()
  }
}
