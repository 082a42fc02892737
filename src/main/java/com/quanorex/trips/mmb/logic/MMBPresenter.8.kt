package com.quanorex.trips.mmb.logic

import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.checkin.models.CabinClass
import com.quanorex.checkin.models.CheckinAirport
import com.quanorex.checkin.models.CheckinSegmentEvent
import com.quanorex.checkin.models.Company
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.boardingPasses.BagTags
import com.quanorex.checkin.models.boardingPasses.BoardingInformation
import com.quanorex.checkin.models.boardingPasses.BoardingPass
import com.quanorex.checkin.models.boardingPasses.BoardingPassFlightNumber
import com.quanorex.checkin.models.boardingPasses.BoardingPassPassenger
import com.quanorex.checkin.models.boardingPasses.Plain
import com.quanorex.checkin.models.boardingPasses.WeatherDay
import com.quanorex.checkin.models.boardingPasses.WeatherForecast
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener
import com.quanorex.common.ancillaries.old.MaxBaggageWeight
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.FileStorageService
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmb.ui.MMBViewController
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat

class MMBPresenter(
    private val tripsState: TripsState,
    private val downloadBoardingPassUseCase: DownloadBoardingPassUseCase,
    private val encodingUtils: EncodingUtils,
    private val fileStorageService: FileStorageService
) : BasePresenter<MMBViewController>(),
    GetSecurityInformationListener,
    ExpirableListener {

    companion object

    /**
     * Asks for boarding passes covering every segment that has at least one checked-in passenger.
     * It either hands a pass to the wallet or stores the passes locally.
     */
    private fun onDownloadBoardingPassClick(googleWalletAvailable: Boolean) {
        showLoading()
        launch {
            // Without check-in data the request is never sent.
            val checkInInfoModel = tripsState.checkinInfoModel ?: return@launch
            val allSegments = checkInInfoModel.allSegments
            // Segments with at least one checked-in passenger, each with the ids of its checked-in passengers
            val acceptedSegments = allSegments
                .filter { segment ->
                    segment.passengers.any { passenger ->
                        passenger.isStatusChecked
                    }
                }
                .map { it.id }
                .map { segmentId ->
                    val acceptedPassengers = allSegments
                        .firstOrNull { segment -> segment.id == segmentId }
                        ?.passengers
                        ?.filter {
                            it.isStatusChecked
                        }?.map {
                            it.id
                        } ?: emptyList()
                    // The id comes from the same list, so the lookup always finds a segment and
                    // the empty-list fallback is never used. If ids repeat, the passengers of the
                    // first matching segment are used.
                    AcceptedSegment(
                        id = segmentId,
                        acceptedPassengers = acceptedPassengers
                    )
                }
            // The app's version code is sent as a decimal string.
            val currentHidusVersion = DeviceDetails.getVersionCode().toString()
            // GOOGLE_WALLET is requested when a wallet is available, NATIVE otherwise. The
            // response is then filtered by the formats actually returned.
            val result = downloadBoardingPassUseCase.execute(
                DownloadBoardingPassUseCase.Input(
                    locator = tripsState.locator,
                    surname = tripsState.surname,
                    format = if (googleWalletAvailable) "GOOGLE_WALLET" else "NATIVE",
                    acceptedSegments = acceptedSegments,
                    currentHidusVersion = currentHidusVersion,
                )
            )
            if (result is Either.Success) {
                val data = result.data
                hideLoading()
                // Only non-NATIVE prints are kept, and the wallet documents are taken from the
                // first of them, whatever its format.
                val printedDocuments = data.printed.filter { print -> print.format != "NATIVE" }
                val googleWalletDocuments = printedDocuments.firstOrNull()?.documents
                // The wallet path needs both a wallet on the device and at least one GOOGLE_WALLET
                // print in the response; otherwise the code falls through to storing passes
                // locally.
                if (googleWalletAvailable && printedDocuments.any { print -> print.format == "GOOGLE_WALLET" }) {
                    val base64 = googleWalletDocuments?.firstOrNull()
                    if(base64 != null) {
                        hideLoading()
                        view!!.addPassesToWallet(encodingUtils.decodeBase64(base64!!.base64Bytes))
                    } else {
                        onDownloadBoardingPassError()
                    }
                } else {
                    // Structured boarding cards take priority; the filtered printed documents are
                    // saved only when the response has no cards.
                    if (data.boardingCards.isNotEmpty()) {
                        onSaveBoardingCards(data.boardingCards)
                    } else {
                        saveDownloadedBoardingPasses(printedDocuments)
                    }
                }
            }
            // Any failure of the use case goes to the shared download error handler.
            if (result is Either.Failure) {
                onDownloadBoardingPassError()
            }
        }
    }

    /**
     * Converts each downloaded card into the check-in BoardingPass model and stores all of them
     * under the trip locator, then opens the boarding pass list.
     */
    private fun onSaveBoardingCards(boardingCards: List<BoardingPassPrintModel.BoardingCard>) {
        fileStorageService.storeBoardingPasses(
            locator = tripsState.locator,
            boardingPasses = boardingCards.map {
                // Every date string must match this pattern exactly; Joda's parseDateTime throws
                // IllegalArgumentException on anything else, including an empty string.
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                BoardingPass(
                    id = it.id,
                    companyType = it.companyType,
                    departure = it.departure?.let { departure ->
                        CheckinSegmentEvent(
                            date = formatter.parseDateTime(departure.date),
                            null,
                            terminal = departure.terminal,
                            airport = CheckinAirport(
                                code = departure.airport.code,
                                description = departure.airport.description,
                                country = departure.airport.country
                            )
                        )
                    },
                    arrival = it.arrival?.let { arrival ->
                        CheckinSegmentEvent(
                            date = formatter.parseDateTime(arrival.date),
                            null,
                            terminal = arrival.terminal,
                            airport = CheckinAirport(
                                code = arrival.airport.code,
                                description = arrival.airport.description,
                                country = arrival.airport.country
                            )
                        )
                    },
                    boarding = BoardingInformation().apply {
                        date = formatter.parseDateTime(it.boarding.date)
                        gate = it.boarding.gate
                        // An empty limit date is skipped because parsing it would throw, so
                        // limitDate keeps its default. Departure, arrival and boarding dates have
                        // no such guard.
                        if (it.boarding.limitDate.isNotEmpty()) {
                            limitDate = formatter.parseDateTime(it.boarding.limitDate)
                        }
                    },
                    flightNumber = it.flightNumber?.let { number ->
                        BoardingPassFlightNumber().apply {
                            company = Company(code = number.company.code, description = number.company.description)
                            marketing = number.marketing
                            this.number = number.number
                            operatedBy = number.operatedBy
                        }
                    },
                    passengers = it.passengers.map { passenger ->
                        BoardingPassPassenger(
                            kind = passenger.type,
                            id = passenger.id,
                            name = passenger.name,
                            surname = passenger.surname,
                            null,
                            observations = passenger.observations,
                            groupNumber = passenger.group,
                            printedInfo = passenger.barcode,
                            barcodeContent = passenger.barcodeContent,
                            boardingNumber = passenger.boardingNumber,
                            ticketNumber = passenger.ticketNumber,
                            seat = Seat(row = passenger.seat.row, column = passenger.seat.column, emptyList()),
                            cabinClass = CabinClass(
                                code = passenger.cabinClass.code,
                                type = passenger.cabinClass.type,
                                description = passenger.cabinClass.description
                            ),
                            extraSeat = Seat(row = passenger.extraSeat.row, column = passenger.extraSeat.column, emptyList()),
                            null,
                            fastTrackBoarding = passenger.fastTrack,
                            vip = passenger.vip,
                            standby = passenger.standby,
                            bagTags = when {
                                // A present bag tag list becomes an empty BagTags object; none of
                                // its contents are copied.
                                passenger.bagTags != null -> BagTags()
                                else -> null
                            }
                        )
                    },
                    estimatedFlightTime = it.estimatedFlightTime,
                    plain = Plain(it.plain?.barcodeContent ?: ""),
                    weatherForecast = it.weatherForecast?.let { weatherForecast ->
                        WeatherForecast().apply {
                            location = weatherForecast.location
                            // Each java.time date is rebuilt as a Joda LocalDate from year, month
                            // and day. A missing date stays null and a missing maximum temperature
                            // becomes 0.
                            days = weatherForecast.days.map { model ->
                                WeatherDay(
                                    date = model.date?.let { localDate ->
                                        org.joda.time.LocalDate(
                                            localDate.year, localDate.monthValue, localDate.dayOfMonth
                                        )
                                    },
                                    celsiusMax = model.celsiusMax ?: 0,
                                    conditions = model.conditions
                                )
                            }
                        }
                    },
                    typeOfTransport = it.typeOfTransport,
                    maxWeightBaggage = it.maxWeightBaggage?.let { baggage ->
                        MaxBaggageWeight().apply {
                            amount = baggage.amount.toLong()
                            measurementType = baggage.measurementType
                        }
                    }
                )
            }
        )
        // The loading indicator is hidden only after the passes are stored. Navigation uses the
        // same locator they were stored under.
        hideLoading()
        view!!.navigateToBoardingPassList(tripsState.locator)
    }

}
