package com.quanorex.android.data.dto.fare.availability

import com.quanorex.android.data.dto.order.AirportDTO
import com.quanorex.android.data.core.dto.shared.common.CabinDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.entities.common.Seat
import com.quanorex.android.domain.entities.common.SegmentCityModel
import com.quanorex.android.domain.entities.common.SegmentEventModel
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import java.time.LocalDateTime

/**
 * Holds the nested segment type; callers reach the segment mapping through
 * FareResponseDTO.FareSegmentDTO.
 */
class FareResponseDTO : DomainMappeable<FareResponseModel> {

    /**
     * Every property except departureDateTime and arrivalDateTime is nullable. Each value is
     * resolved independently, so one null never blanks its siblings: duration null with
     * waitingTime 45 maps to 0 and 45. Departure and arrival follow the same path: airport code
     * and name, city code, city description as the city name, the city's country, and the
     * terminal. A departure with a null city still yields a full SegmentEventModel with empty city
     * fields and an empty Country. Geolocation is always built with null latitude and longitude,
     * because nothing in the DTO supplies coordinates. Flight, cabin and country placeholders are
     * fresh instances on each call, so mapped segments never share them.
     */
    data class FareSegmentDTO(
        val departure: AirportDTO?,
        val arrival: AirportDTO?,
        val flight: FlightDTO?,
        val cabin: CabinDTO?,
        val overnight: Boolean?,
        val id: String?,
        val duration: Int?,
        val waitingTime: Int?,
        val providerId: String?,
        val ticketDesignator: String?,
        val accrualQuote: String?,
        val delayInformation: String?,
        val stop: String?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val secureFlightInformed: Boolean?,
        val secureFlight: Boolean?,
    ) : DomainMappeable<FareResponseModel.FareSegmentModel> {
        // Missing values fall back to empty strings, zero, false or empty placeholder models.
        override fun toDomain(): FareResponseModel.FareSegmentModel = FareResponseModel.FareSegmentModel(
            id = id.orEmpty(),
            departure = SegmentEventModel(
                airport = AirportModel(
                    code = this.departure?.code.orEmpty(),
                    name = this.departure?.name.orEmpty()
                ),
                city = SegmentCityModel(
                    code = this.departure?.city?.code.orEmpty(),
                    name = this.departure?.city?.description.orEmpty(),
                    geolocation = Geolocation(
                        latitude = null,
                        longitude = null
                    )
                ),
                country = this.departure?.city?.country?.toDomain() ?: Country("", "", ""),
                terminal = this.departure?.terminal.orEmpty()
            ),
            arrival = SegmentEventModel(
                airport = AirportModel(
                    code = arrival?.code.orEmpty(),
                    name = arrival?.name.orEmpty()
                ),
                city = SegmentCityModel(
                    code = arrival?.city?.code.orEmpty(),
                    name = arrival?.city?.description.orEmpty(),
                    geolocation = Geolocation(
                        latitude = null,
                        longitude = null
                    )
                ),
                country = arrival?.city?.country?.toDomain() ?: Country("", "", ""),
                terminal = arrival?.terminal.orEmpty()
            ),
            flight = flight?.toDomain() ?: FlightModel(
                operating = Carrier("", ""),
                marketing = Carrier("", ""),
                id = "",
                number = "",
                aircraft = Aircraft("", ""),
                isCharle = ""
            ),
            departureDateTime = departureDateTime,
            arrivalDateTime = arrivalDateTime,
            overnight = overnight ?: false,
            duration = duration ?: 0,
            waitingTime = waitingTime ?: 0,
            cabin = cabin?.toDomain() ?: CabinModel(
                id = "",
                semanticId = "",
                created = "",
                customerId = 0,
                orderCode = "",
                orderProductCode = "",
                seat = Seat(
                    seatLetter = "",
                    seatNumber = ""
                ),
                passengerName = "",
                passengerType = "",
                passengerId = "",
                modified = ""
            ),
            providerId = providerId.orEmpty(),
            ticketDesignator = ticketDesignator.orEmpty(),
            accrualQuote = accrualQuote.orEmpty(),
            delayInformation = delayInformation.orEmpty(),
            stop = stop.orEmpty(),
            secureFlightInformed = secureFlightInformed ?: false,
            secureFlight = secureFlight ?: false
        )
    }
}
