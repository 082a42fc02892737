/*
 * Holds one flight as received from the server, with every field nullable. It converts to the
 * domain FlightInfo by parsing the departure text into a LocalDateTime and filling the other gaps
 * with defaults.
 */
package com.quanorex.android.data.checkin.waitinglist.dto

import com.quanorex.android.data.dto.availability.PaxInfoDTO
import com.quanorex.android.data.dto.availability.SeatInfoDTO
import com.quanorex.android.domain.common.entities.checkin.FlightInfo
import com.quanorex.android.domain.core.DomainMappeable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class FlightInfoDTO(
    val flightCode: String?,
    val departure: String?,
    val arrival: String?,
    val departureDate: String?,
    val seatMap: List<SeatInfoDTO>?,
    val paxInfo: List<PaxInfoDTO>?
): DomainMappeable<FlightInfo> {
    override fun toDomain(): FlightInfo {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // departureDate must match the pattern exactly, with a space between date and time. A null
        // or differently shaped value makes parse throw, since no default is applied here.
        val dateTime = LocalDateTime.parse(departureDate, formatter)
        // Null lists become empty lists, so the domain object never carries null collections.
        val domainSeatInfo = seatMap?.map { it.toDomain() } ?: emptyList()
        val domainPaxInfo = paxInfo?.map { it.toDomain() } ?: emptyList()
        return FlightInfo(
            flightCode = flightCode ?: "",
            departure = departure ?: "",
            arrival = arrival ?: "",
            departureDate = dateTime,
            seatMap = domainSeatInfo,
            paxInfo = domainPaxInfo
        )
    }
}
