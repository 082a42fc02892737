package com.quanorex.android.data.dto.checkin

import com.quanorex.android.data.dto.availability.PaxInfoDTO
import com.quanorex.android.data.dto.availability.SeatInfoDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.checkin.FlightInfo
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class FlightInfoDTO(
    val flightCode: String,
    val departure: String,
    val arrival: String,
    val departureDate: String?,
    val seatMap: List<SeatInfoDTO>,
    val paxInfo: List<PaxInfoDTO>

) : DomainMappeable<FlightInfo> {
    override fun toDomain(): FlightInfo {
        // A new formatter is built on each call, and the text must match this pattern exactly,
        // with a space between date and time.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val date = LocalDateTime.parse(departureDate!!, formatter)

        return FlightInfo(
            flightCode = flightCode,
            departure = departure,
            arrival = arrival,
            departureDate = date,
            seatMap = seatMap.map {
                it.toDomain()
            },
            paxInfo = paxInfo.map {
                it.toDomain()
            }
        )
    }

}
