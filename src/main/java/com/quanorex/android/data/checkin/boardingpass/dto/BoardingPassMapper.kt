/*
 * Converts check-in boarding-pass network DTOs into domain models for two responses: the document
 * listing (documentDtoToModel) and the printed pass (documentPrintToModel). Each public entry
 * walks its DTO tree top-down through private per-node converters. The event and flight-number
 * converters are shared by both trees. Missing scalars get neutral defaults (empty string, false,
 * empty list, 0.0 or -1), while optional sub-objects such as arrival, departure or flight numbers
 * stay null when absent. The object holds no state.
 */
package com.quanorex.android.data.checkin.boardingpass.dto

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import java.time.LocalDate

object BoardingPassMapper {

    /**
     * Only channels gets a fallback here; the documents list is mapped as it comes, each entry
     * through boardingPassDocumentDtoToModel.
     */
    fun documentDtoToModel(dto: BoardingPassDocumentDTO): BoardingPassDocumentModel {
        return BoardingPassDocumentModel(
            channels = dto.channels.orEmpty(),
            documents = dto.documents.map(::boardingPassDocumentDtoToModel),
        )
    }

    /**
     * A null contactDataRequired becomes false, so downstream code sees an unknown flag the same
     * as an explicit false.
     */
    private fun boardingPassDocumentDtoToModel(dto: BoardingPassDocumentDTO.DocumentDTO): BoardingPassDocumentModel.BoardingPassDocument {
        return BoardingPassDocumentModel.BoardingPassDocument(
            contactDataRequired = dto.contactDataRequired ?: false,
            segments = dto.segments?.map(::segmentDtoToModel) ?: listOf(),
            type = dto.type.orEmpty(),
        )
    }

    /**
     * Arrival, departure and both flight numbers stay null when the DTO omits them, unlike the
     * strings, which collapse to empty text; biometricBoardingStatus passes through without a
     * default.
     */
    private fun segmentDtoToModel(dto: BoardingPassDocumentDTO.BoardingPassSegmentDTO): BoardingPassDocumentModel.BoardingPassSegment {
        return BoardingPassDocumentModel.BoardingPassSegment(
            arrival = dto.arrival?.let(::eventDtoToModel),
            biometricBoardingStatus = dto.biometricBoardingStatus,
            departure = dto.departure?.let(::eventDtoToModel),
            formats = dto.formats.orEmpty(),
            id = dto.id.orEmpty(),
            marketingFlightNumber = dto.marketingFlightNumber?.let(::flightNumberDtoToModel),
            operatingFlightNumber = dto.operatingFlightNumber?.let(::flightNumberDtoToModel),
            passengers = dto.passengers?.map(::passengerDtoToModel) ?: listOf(),
        )
    }

    private fun passengerDtoToModel(dto: BoardingPassDocumentDTO.BoardingPassPassengerDTO): BoardingPassDocumentModel.BoardingPassPassenger {
        return BoardingPassDocumentModel.BoardingPassPassenger(
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty(),
            surname = dto.surname.orEmpty(),
            type = dto.type.orEmpty(),
        )
    }

    /**
     * The company is always built, so a DTO without one yields a company with empty code and
     * description; marketing and operatedBy are copied without defaults.
     */
    private fun flightNumberDtoToModel(dto: BoardingPassDocumentDTO.FlightNumberDTO): BoardingPassDocumentModel.FlightNumber {
        return BoardingPassDocumentModel.FlightNumber(
            company = BoardingPassDocumentModel.BoardingPassCompany(
                code = dto.company?.code.orEmpty(),
                description = dto.company?.description.orEmpty(),
            ),
            marketing = dto.marketing,
            number = dto.number.orEmpty(),
            operatedBy = dto.operatedBy,
        )
    }

    /**
     * Shared by document segments and print boarding cards. The airport is always built, so a
     * missing airport gives empty code, description and country rather than null.
     */
    private fun eventDtoToModel(dto: BoardingPassDocumentDTO.BoardingPassSegmentEventDTO): BoardingPassDocumentModel.BoardingPassSegmentEvent {
        return BoardingPassDocumentModel.BoardingPassSegmentEvent(
            date = dto.date.orEmpty(),
            terminal = dto.terminal.orEmpty(),
            airport = BoardingPassDocumentModel.BoardingPassAirport(
                code = dto.airport?.code.orEmpty(),
                description = dto.airport?.description.orEmpty(),
                country = dto.airport?.country.orEmpty(),
            ),
        )
    }

    /**
     * As in the document listing, the boardingCards and printed lists are mapped directly; only
     * the two locator strings get empty defaults.
     */
    fun documentPrintToModel(dto: BoardingPassPrintDTO): BoardingPassPrintModel {
        return BoardingPassPrintModel(
            boardingCards = dto.boardingCards.map(::boardingCardDtoToModel),
            locator = dto.locator.orEmpty(),
            printed = dto.printed.map(::printedDtoToModel),
            sideLocator = dto.sideLocator.orEmpty(),
        )
    }

    private fun printedDtoToModel(dto: BoardingPassPrintDTO.Printed): BoardingPassPrintModel.Printed {
        return BoardingPassPrintModel.Printed(
            documents = dto.documents.map(::printedDocumentDtoToModel),
            format = dto.format.orEmpty(),
        )
    }

    /**
     * A missing advertisementImages becomes -1, which keeps it distinct from an explicit zero;
     * base64Bytes is passed on as text and not decoded here.
     */
    private fun printedDocumentDtoToModel(dto: BoardingPassPrintDTO.Document): BoardingPassPrintModel.Document {
        return BoardingPassPrintModel.Document(
            advertisementImages = dto.advertisementImages ?: -1,
            base64Bytes = dto.base64Bytes.orEmpty(),
            fileName = dto.fileName.orEmpty(),
        )
    }

    /**
     * Boarding is always built, with empty date, gate and limit date when absent, while
     * maxWeightBaggage, weatherForecast and plain are built only when the DTO has them.
     */
    private fun boardingCardDtoToModel(dto: BoardingPassPrintDTO.BoardingCard): BoardingPassPrintModel.BoardingCard {
        return BoardingPassPrintModel.BoardingCard(
            arrival = dto.arrival?.let(::eventDtoToModel),
            boarding = BoardingPassPrintModel.Boarding(
                date = dto.boarding?.date.orEmpty(),
                gate = dto.boarding?.gate.orEmpty(),
                limitDate = dto.boarding?.limitDate.orEmpty(),
            ),
            companyType = dto.companyType.orEmpty(),
            departure = dto.departure?.let(::eventDtoToModel),
            estimatedFlightTime = dto.estimatedFlightTime.orEmpty(),
            flightNumber = dto.flightNumber?.let(::flightNumberDtoToModel),
            id = dto.id.orEmpty(),
            maxWeightBaggage = dto.maxWeightBaggage?.let {
                // A missing amount becomes 0.0, so a baggage block without an amount reads as a
                // zero limit.
                BoardingPassPrintModel.MaxWeightBaggage(
                    amount = it.amount ?: 0.0,
                    measurementType = it.measurementType.orEmpty(),
                )
            },
            passengers = dto.passengers.map(::passengerPrintDtoToModel),
            typeOfTransport = dto.typeOfTransport.orEmpty(),
            weatherForecast = dto.weatherForecast?.let { weatherForecast ->
                BoardingPassPrintModel.WeatherForecast(
                    location = weatherForecast.location,
                    days = weatherForecast.days.map {
                        // LocalDate.parse expects ISO-8601 year-month-day text; any other form
                        // throws DateTimeParseException, which nothing here catches, so the whole
                        // documentPrintToModel call fails.
                        BoardingPassPrintModel.WeatherDay(
                            date = LocalDate.parse(it.date),
                            celsiusMax = it.celsiusMax,
                            conditions = it.conditions
                        )
                    }
                )
            },
            plain = dto.plain?.let {
                BoardingPassPrintModel.Plain(
                    barcodeContent = it.barcodeContent
                )
            },
        )
    }

    /**
     * Cabin class, seat and extra seat are always constructed, so a passenger without a seat gets
     * a Seat with empty row and column rather than null; bagTags stays null when absent and
     * observations is copied without a default.
     */
    private fun passengerPrintDtoToModel(dto: BoardingPassPrintDTO.PassengerDTO): BoardingPassPrintModel.Passenger {
        return BoardingPassPrintModel.Passenger(
            bagTags = dto.bagTags?.let {
                BoardingPassPrintModel.BagTags(
                    firstNumber = it.firstNumber,
                    quantity = it.quantity,
                )
            },
            barcode = dto.barcode.orEmpty(),
            barcodeContent = dto.barcodeContent.orEmpty(),
            boardingBaggage = dto.boardingBaggage ?: "",
            boardingNumber = dto.boardingNumber.orEmpty(),
            cabinClass = BoardingPassPrintModel.CabinClass(
                code = dto.cabinClass?.code.orEmpty(),
                description = dto.cabinClass?.description.orEmpty(),
                type = dto.cabinClass?.type.orEmpty(),
            ),
            contentType = dto.contentType.orEmpty(),
            extraSeat = BoardingPassPrintModel.Seat(
                column = dto.extraSeat?.column.orEmpty(),
                row = dto.extraSeat?.row.orEmpty(),
            ),
            fastTrack = dto.fastTrack ?: false,
            frequentFlyer = dto.frequentFlyer ?: "",
            group = dto.group.orEmpty(),
            id = dto.id.orEmpty(),
            name = dto.name.orEmpty(),
            observations = dto.observations,
            seat = BoardingPassPrintModel.Seat(
                column = dto.seat?.column.orEmpty(),
                row = dto.seat?.row.orEmpty(),
            ),
            standby = dto.standby ?: false,
            surname = dto.surname.orEmpty(),
            ticketNumber = dto.ticketNumber.orEmpty(),
            type = dto.type.orEmpty(),
            vip = dto.vip ?: false,
        )
    }
}
