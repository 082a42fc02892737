/*
 * Builds a downloadable boarding pass by chaining four use cases: an optional booking lookup,
 * passenger acceptance, a segments document fetch and finally a printed-document request. Each
 * step runs only after the previous one returned Success, and the first Failure's error is stored
 * and returned. The check-in id may be replaced by the booking lookup before any later step uses
 * it. The print format and segment list are derived from the fetched document before printing.
 */
package com.quanorex.android.domain.common.useCases.boardingpass

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.passengeracceptance.GetPassengerAcceptanceUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class DownloadBoardingPassUseCase @Inject constructor(
    private val getPassengerAcceptanceUseCase: GetPassengerAcceptanceUseCase,
    private val getBoardingPassDocumentUseCase: GetBoardingPassDocumentUseCase,
    private val getBoardingPassPrintedDocumentUseCase: GetBoardingPassPrintedDocumentUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase
) : UseCase<DownloadBoardingPassUseCase.Input, BoardingPassPrintModel>() {

    override suspend fun buildUseCase(input: Input): Either<BoardingPassPrintModel, IberiaError> {
        var checkinId = input.checkinId
        var error: IberiaError? = null
        var boardingPass: BoardingPassPrintModel? = null

        // The lookup runs only when both locator and surname are non-empty; if it fails, its error
        // is dropped and input.checkinId is kept.
        if (input.locator.isNotEmpty() && input.surname.isNotEmpty()) {
            val bookingInformation = getBookingInformationUseCase.execute(
                GetBookingInformationUseCase.Input(
                    locator = input.locator,
                    surname = input.surname,
                    buildNumber = input.buildNumber
                )
            )
            if (bookingInformation is Either.Success) {
                checkinId = bookingInformation.data.checkinId
            }
        }

        // Acceptance is always requested with dangerousAccepted set to true, for the segments
        // exactly as given in the input.
        val acceptance = getPassengerAcceptanceUseCase.execute(
            GetPassengerAcceptanceUseCase.Input(
                checkinId = checkinId,
                segments = input.acceptedSegments,
                dangerousAccepted = true
            )
        )
        if (acceptance is Either.Success) {
            val documentResult = getBoardingPassDocumentUseCase.execute(
                GetBoardingPassDocumentUseCase.Input(
                    checkinId = checkinId
                )
            )
            if (documentResult is Either.Success) {
                val segmentsDocument = documentResult.data

                // Falls back to PDF when no segment of the first document offers the requested format
                val format: String =
                    if (input.format != "GOOGLE_WALLET" && segmentsDocument.documents.firstOrNull()?.segments?.any {
                            it.formats.contains(input.format)
                        } != true)
                        "PDF"
                    else
                        input.format

                // Each input segment gets the passenger ids of the same-id segment in the first
                // document, or an empty list when no such segment exists.
                val acceptedSegments = input.acceptedSegments.map { acceptedSegment ->
                    AcceptedSegment(
                        id = acceptedSegment.id,
                        passengers = segmentsDocument.documents.firstOrNull()?.segments?.find {
                            it.id == acceptedSegment.id
                        }?.passengers?.map { it.id } ?: listOf()
                    )
                }.run {
                    // Google Wallet passes are requested only for the selected segment
                    (input.segmentSelected?.takeIf {
                        format == "GOOGLE_WALLET"
                    })?.let { id ->
                        this.filter { it.id == id }
                    } ?: this
                }

                val printInput = GetBoardingPassPrintedDocumentUseCase.Input(
                    checkinId = checkinId,
                    format = format,
                    channel = DOWNLOAD_CHANNEL,
                    segment = acceptedSegments
                )
                when (val printResult = getBoardingPassPrintedDocumentUseCase.execute(printInput)) {
                    is Either.Success -> boardingPass = printResult.data
                    is Either.Failure -> {
                        val printError = printResult.error
                        // A server error flagged as format-not-available is turned into
                        // BoardingPassFormatUnavailable, carrying a copy of this same request with
                        // format "PDF" so the caller can retry it.
                        error = if (printError is IberiaCommonError.CommonError.ServerErrorMessage && printError.isFormatNotAvailable()) {
                            IberiaCommonError.CommonError.BoardingPassFormatUnavailable(
                                printError.code,
                                printError.reason,
                                printInput.copy(format = "PDF")
                            )
                        } else {
                            printError
                        }
                    }
                }
            } else if (documentResult is Either.Failure) {
                error = documentResult.error
            }
        } else if (acceptance is Either.Failure) {
            error = acceptance.error
        }

        // Success needs a print model; otherwise the stored error is returned, or Unknown when no
        // error was recorded.
        return boardingPass?.let { eitherSuccess(it) }
            ?: eitherFailure(error ?: IberiaCommonError.CommonError.Unknown)
    }

    /**
     * Every field except acceptedSegments has a default; checkinId is only used when the booking
     * lookup is skipped or fails.
     */
    data class Input(
        val locator: String = "",
        val surname: String = "",
        val format: String = "",
        val checkinId: String = "",
        val buildNumber: String = "",
        val acceptedSegments: List<AcceptedSegment>,
        val segmentSelected: String? = null
    )

    companion object {
        /**
         * Sent as the channel on every printed-document request made here.
         */
        private const val DOWNLOAD_CHANNEL = "DOWNLOAD"
    }
}
