/*
 * Groups a slice's ordered segments and derives its endpoints from them: departure data comes from
 * the first segment and arrival data from the last, so an empty segment list makes those accessors
 * throw.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.core.services.avm.responses.entities.availability.Airport
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Date

class RetrieveSlice(
    val sliceId: String,
    val type: String?,
    val departureDateTime: String?,
    val arrivalDateTime: String?,
    val duration: Int = 0,
    val stopsNumber: Int = 0,
    val segments: List<RetrieveSegment>,
    val isOvernight: Boolean = false,
    val passengerFlags: List<PassengerFlags>?
) {

    fun getDepartureDate(): DateTime = segments.first().departureDateTime

    val departure: Airport get() = segments.first().departure

    fun getArrivalDate(): DateTime = segments.last().arrivalDateTime

    val arrival: Airport get() = segments.last().arrival

    val isAirShuttle get() = type == "SHUTTLE" || type == "Shuttle"

    /**
     * True when every segment is flown, which also holds for an empty list. Otherwise it parses
     * arrivalDateTime in the default time zone and checks whether it is before now; null or
     * unparseable text gives false.
     */
    fun isFlown(): Boolean {
        if (segments.filter { it.flown }.size == segments.size) return true
        if (arrivalDateTime != null) {
            val formatter = SimpleDateFormat(FORMAT_ARRIVAL_DATE)
            return try {
                formatter.parse(arrivalDateTime)?.before(Date()) ?: false
            } catch (e: Exception) {
                false
            }
        }
        return false
    }

    companion object {
        const val FORMAT_ARRIVAL_DATE = "yyyy-MM-dd HH:mm"
    }
}
