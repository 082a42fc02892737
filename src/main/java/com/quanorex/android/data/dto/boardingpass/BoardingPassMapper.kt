/*
 * Converts boarding-pass response DTOs into domain models, through two public entry points: one
 * for the document listing and one for the printable cards. Each entry point walks its DTO tree
 * top-down, handing every nested object to a private helper. Absent scalars become defaults: empty
 * strings, false flags and empty lists. Some nested objects (arrival, departure, flight numbers,
 * baggage limits, bag tags, weather, plain) stay null when absent, while others (boarding, cabin
 * class, seats, company, airport) are always built with default fields. The object keeps no state,
 * so its functions can be called in any order and from any thread.
 */
package com.quanorex.android.data.dto.boardingpass

import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassDocumentDTO
import com.quanorex.android.data.checkin.boardingpass.dto.BoardingPassPrintDTO
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel.BoardingPassAirport
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel.BoardingPassCompany
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel.BoardingPassDocument
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel.BoardingPassPassenger
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel.BoardingPassSegment
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel.BoardingPassSegmentEvent
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel.FlightNumber
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.BagTags
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.Boarding
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.BoardingCard
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.CabinClass
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.Document
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.MaxWeightBaggage
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.Passenger
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.Plain
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.Printed
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.Seat
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.WeatherDay
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel.WeatherForecast
import java.time.LocalDate

/**
 * Stateless singleton; every function is pure apart from the date parsing in the boarding-card
 * mapping, which can throw.
 */
object BoardingPassMapper {

    /**
     * A null channel list becomes empty, but documents is mapped directly, so the code relies on
     * the DTO always carrying that list.
     */
    fun documentDtoToModel(dto: BoardingPassDocumentDTO): BoardingPassDocumentModel {
        return BoardingPassDocumentModel(
            channels = dto.channels ?: emptyList(),
            documents = dto.documents.map { boardingPassDocumentDtoToModel(it) }
        )
    }

    /**
     * A missing contactDataRequired flag is read as false, and missing segments give an empty list
     * rather than null.
     */
    private fun boardingPassDocumentDtoToModel(dto: BoardingPassDocumentDTO.DocumentDTO): BoardingPassDocument {
        return BoardingPassDocument(
            contactDataRequired = dto.contactDataRequired ?: false,
            segments = dto.segments?.map { segmentDtoToModel(it) } ?: emptyList(),
            type = dto.type ?: ""
        )
    }

    /**
     * Arrival, departure and both flight numbers stay null when absent, so callers must tell a
     * missing leg apart from one with blank fields; biometricBoardingStatus is passed through
     * untouched.
     */
    private fun segmentDtoToModel(dto: BoardingPassDocumentDTO.BoardingPassSegmentDTO): BoardingPassSegment {
        return BoardingPassSegment(
            arrival = dto.arrival?.let { eventDtoToModel(it) },
            biometricBoardingStatus = dto.biometricBoardingStatus,
            departure = dto.departure?.let { eventDtoToModel(it) },
            formats = dto.formats ?: emptyList(),
            id = dto.id ?: "",
            marketingFlightNumber = dto.marketingFlightNumber?.let { flightNumberDtoToModel(it) },
            operatingFlightNumber = dto.operatingFlightNumber?.let { flightNumberDtoToModel(it) },
            passengers = dto.passengers?.map { passengerDtoToModel(it) } ?: emptyList()
        )
    }

    /**
     * Every field falls back to an empty string, so a passenger with no data still yields a
     * non-null model with blank identity fields.
     */
    private fun passengerDtoToModel(dto: BoardingPassDocumentDTO.BoardingPassPassengerDTO): BoardingPassPassenger {
        return BoardingPassPassenger(
            id = dto.id ?: "",
            name = dto.name ?: "",
            surname = dto.surname ?: "",
            type = dto.type ?: ""
        )
    }

    /**
     * A BoardingPassCompany is always created even when dto.company is null, giving empty code and
     * description; marketing and operatedBy keep their nullability.
     */
    private fun flightNumberDtoToModel(dto: BoardingPassDocumentDTO.FlightNumberDTO): FlightNumber {
        return FlightNumber(
            company = BoardingPassCompany(
                code = dto.company?.code ?: "",
                description = dto.company?.description ?: ""
            ),
            marketing = dto.marketing,
            number = dto.number ?: "",
            operatedBy = dto.operatedBy
        )
    }

    /**
     * Shared by segment mapping and boarding-card mapping, so any change here alters both the
     * document and print models; a missing airport yields an airport with three empty strings.
     */
    private fun eventDtoToModel(dto: BoardingPassDocumentDTO.BoardingPassSegmentEventDTO): BoardingPassSegmentEvent {
        return BoardingPassSegmentEvent(
            date = dto.date ?: "",
            terminal = dto.terminal ?: "",
            airport = BoardingPassAirport(
                code = dto.airport?.code ?: "",
                description = dto.airport?.description ?: "",
                country = dto.airport?.country ?: ""
            )
        )
    }

    /**
     * The boardingCards and printed lists are mapped without null checks, while the locator and
     * sideLocator fall back to empty strings.
     */
    fun documentPrintToModel(dto: BoardingPassPrintDTO): BoardingPassPrintModel {
        return BoardingPassPrintModel(
            boardingCards = dto.boardingCards.map { boardingCardDtoToModel(it) },
            locator = dto.locator ?: "",
            printed = dto.printed.map { printedDtoToModel(it) },
            sideLocator = dto.sideLocator ?: ""
        )
    }

    /**
     * A printed entry groups its documents under one format; a missing format becomes an empty
     * string.
     */
    private fun printedDtoToModel(dto: BoardingPassPrintDTO.Printed): Printed {
        return Printed(
            documents = dto.documents.map { printedDocumentDtoToModel(it) },
            format = dto.format ?: ""
        )
    }

    /**
     * A missing advertisementImages count becomes -1 rather than 0, which keeps an absent count
     * distinguishable from a count of zero; missing base64 payload and file name become empty
     * strings.
     */
    private fun printedDocumentDtoToModel(dto: BoardingPassPrintDTO.Document): Document {
        return Document(
            advertisementImages = dto.advertisementImages ?: -1,
            base64Bytes = dto.base64Bytes ?: "",
            fileName = dto.fileName ?: ""
        )
    }

    /**
     * Boarding is always built, with empty date, gate and limit date when dto.boarding is null,
     * whereas maxWeightBaggage, weatherForecast and plain stay null when absent.
     */
    private fun boardingCardDtoToModel(dto: BoardingPassPrintDTO.BoardingCard): BoardingCard {
        return BoardingCard(
            arrival = dto.arrival?.let { eventDtoToModel(it) },
            boarding = Boarding(
                date = dto.boarding?.date ?: "",
                gate = dto.boarding?.gate ?: "",
                limitDate = dto.boarding?.limitDate ?: ""
            ),
            companyType = dto.companyType ?: "",
            departure = dto.departure?.let { eventDtoToModel(it) },
            estimatedFlightTime = dto.estimatedFlightTime ?: "",
            flightNumber = dto.flightNumber?.let { flightNumberDtoToModel(it) },
            id = dto.id ?: "",
            maxWeightBaggage = dto.maxWeightBaggage?.let {
                // Built only when the DTO has a baggage limit; a missing amount becomes 0.0 and a
                // missing unit an empty string.
                MaxWeightBaggage(
                    amount = it.amount ?: 0.0,
                    measurementType = it.measurementType ?: ""
                )
            },
            passengers = dto.passengers.map { passengerPrintDtoToModel(it) },
            typeOfTransport = dto.typeOfTransport ?: "",
            weatherForecast = dto.weatherForecast?.let { weather ->
                WeatherForecast(
                    location = weather.location,
                    days = weather.days.map {
                        // LocalDate.parse takes the ISO-8601 yyyy-MM-dd form and throws
                        // DateTimeParseException on anything else, so a single malformed forecast
                        // day makes the whole documentPrintToModel call fail.
                        WeatherDay(
                            date = LocalDate.parse(it.date),
                            celsiusMax = it.celsiusMax,
                            conditions = it.conditions
                        )
                    }
                )
            },
            plain = dto.plain?.let { Plain(barcodeContent = it.barcodeContent) }
        )
    }

    /**
     * Cabin class, seat and extra seat are always constructed, with empty strings when missing, so
     * an absent seat looks like a Seat with blank column and row. Bag tags stay null when absent,
     * observations are passed through unchanged, and the fastTrack, standby and vip flags default
     * to false.
     */
    private fun passengerPrintDtoToModel(dto: BoardingPassPrintDTO.PassengerDTO): Passenger {
        return Passenger(
            bagTags = dto.bagTags?.let { BagTags(it.firstNumber, it.quantity) },
            barcode = dto.barcode ?: "",
            barcodeContent = dto.barcodeContent ?: "",
            boardingBaggage = dto.boardingBaggage ?: "",
            boardingNumber = dto.boardingNumber ?: "",
            cabinClass = CabinClass(
                code = dto.cabinClass?.code ?: "",
                description = dto.cabinClass?.description ?: "",
                type = dto.cabinClass?.type ?: ""
            ),
            contentType = dto.contentType ?: "",
            extraSeat = Seat(dto.extraSeat?.column ?: "", dto.extraSeat?.row ?: ""),
            fastTrack = dto.fastTrack ?: false,
            frequentFlyer = dto.frequentFlyer ?: "",
            group = dto.group ?: "",
            id = dto.id ?: "",
            name = dto.name ?: "",
            observations = dto.observations,
            seat = Seat(dto.seat?.column ?: "", dto.seat?.row ?: ""),
            standby = dto.standby ?: false,
            surname = dto.surname ?: "",
            ticketNumber = dto.ticketNumber ?: "",
            type = dto.type ?: "",
            vip = dto.vip ?: false
        )
    }
}
