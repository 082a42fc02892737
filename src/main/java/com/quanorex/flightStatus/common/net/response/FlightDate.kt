/*
 * Serializable pair of local and UTC timestamps; both DateTime fields are @Contextual, so the
 * serializers module must register a DateTime serializer.
 */
package com.quanorex.flightStatus.common.net.response

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class FlightDate(
    @Contextual
    val dateLocal: DateTime,
    @Contextual
    val dateUtc: DateTime
)
