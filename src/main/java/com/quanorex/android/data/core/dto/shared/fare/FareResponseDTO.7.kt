package com.quanorex.android.data.core.dto.shared.fare

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.data.core.dto.shared.availability.AvailabilityResponseDTO
import com.quanorex.android.data.core.dto.shared.common.CabinDTO
import com.quanorex.android.data.core.dto.shared.common.FlightDTO
import com.quanorex.android.data.core.dto.shared.common.StopDTO
import com.quanorex.android.data.core.dto.shared.common.WarningDTO
import com.quanorex.android.domain.common.entities.common.Aircraft
import com.quanorex.android.domain.common.entities.common.AirportModel
import com.quanorex.android.domain.common.entities.common.CabinModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FlightModel
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.common.Seat
import com.quanorex.android.domain.common.entities.common.SegmentCityModel
import com.quanorex.android.domain.common.entities.common.SegmentEventModel
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.core.MapDomainWithArguments
import java.time.LocalDateTime

/**
 * The warnings list is non-null here, unlike the segment-level warnings, so a response always
 * carries a list, possibly empty.
 */
class FareResponseDTO(
    val warnings: List<WarningDTO>
) : DomainMappeable<FareResponseModel>, MapDomainWithArguments {

    data class FareSegmentDTO(
        val departure: AvailabilityResponseDTO.AirportDTO?,
        val arrival: AvailabilityResponseDTO.AirportDTO?,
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
        val stop: StopDTO?,
        val departureDateTime: LocalDateTime,
        val arrivalDateTime: LocalDateTime,
        val secureFlightInformed: Boolean?,
        val secureFlight: Boolean?,
        val warnings: List<WarningDTO>?
    ) : DomainMappeable<FareResponseModel.FareSegmentModel> {

        /**
         * Departure and arrival are built the same way. Airport code, airport name, city code,
         * city description and terminal each fall back to an empty string. Country falls back to
         * Country("", "", "") when the airport, its city or the city's country is null. For
         * example, a segment with departure = null gets an airport of ("", "") and a blank
         * country, while its arrival can still be fully populated. Geolocation latitude and
         * longitude are always null whatever the input, because the DTO supplies no coordinates. A
         * missing flight or cabin becomes a placeholder model made entirely of blank strings, with
         * Carrier, Aircraft and Seat also blank and a numeric cabin field of 0. Numbers default to
         * 0, so callers cannot tell a real zero duration or waiting time from an absent one.
         * Booleans default to false. The warnings list defaults to an empty list. Stop is the one
         * field passed through as nullable, so consumers must still handle a null stop.
         */
        override fun toDomain() =
            FareResponseModel.FareSegmentModel(
                id = id.orEmpty(),
                departure = SegmentEventModel(
                    airport = AirportModel(
                        departure?.code.orEmpty(),
                        departure?.name.orEmpty()
                    ),
                    city = SegmentCityModel(
                        departure?.city?.code.orEmpty(),
                        departure?.city?.description.orEmpty(),
                        Geolocation(
                            latitude = null,
                            longitude = null
                        )
                    ),
                    country = departure?.city?.country?.toDomain()
                        ?: Country("", "", ""),
                    terminal = departure?.terminal.orEmpty()
                ),
                arrival = SegmentEventModel(
                    airport = AirportModel(
                        arrival?.code.orEmpty(), arrival?.name.orEmpty()
                    ),
                    city = SegmentCityModel(
                        arrival?.city?.code.orEmpty(),
                        arrival?.city?.description.orEmpty(),
                        Geolocation(
                            latitude = null,
                            longitude = null
                        )
                    ),
                    country = arrival?.city?.country?.toDomain() ?: Country("", "", ""),
                    terminal = arrival?.terminal.orEmpty()
                ),
                flight = flight?.toDomain() ?: FlightModel(
                    operator = Carrier("", ""),
                    carrier = Carrier("", ""),
                    flightAirline = "",
                    flightNumber = "",
                    aircraft = Aircraft("", ""),
                    fareBasisCode = ""
                ),
                departureDateTime = departureDateTime,
                arrivalDateTime = arrivalDateTime,
                overnight = overnight ?: false,
                duration = duration ?: 0,
                waitingTime = waitingTime ?: 0,
                stop = stop?.toDomain(),
                cabin = cabin?.toDomain() ?: CabinModel(
                    "",
                    "",
                    "",
                    0,
                    "",
                    "",
                    Seat(
                        "",
                        ""
                    ),
                    "",
                    "",
                    "",
                    ""
                ),
                providerId = providerId.orEmpty(),
                ticketDesignator = ticketDesignator.orEmpty(),
                accrualQuote = accrualQuote.orEmpty(),
                delayInformation = delayInformation.orEmpty(),
                secureFlightInformed = secureFlightInformed ?: false,
                secureFlight = secureFlight ?: false,
                warnings = warnings?.toDomain() ?: emptyList(),
            )
    }


}
