/*
 * Builds a downloadable boarding pass by chaining several check-in use cases. When a locator and
 * surname are both given, a successful booking lookup replaces the supplied check-in id. That id
 * then drives three steps in order: passenger acceptance, the boarding-pass document query and the
 * printed-document request. A failed acceptance or document step ends the chain with a failure,
 * and a thrown IberiaError becomes a failure too. On every exit, the finally block deletes the
 * check-in session for the latest non-empty id.
 */
package com.quanorex.android.domain.useCases.boardingpass

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.getError
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.useCases.UseCase
import com.quanorex.android.domain.useCases.checkin.DeleteCheckinSessionUseCase
import com.quanorex.android.domain.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.useCases.passengeracceptance.GetPassengerAcceptanceUseCase
import javax.inject.Inject

class DownloadBoardingPassUseCase @Inject constructor(
    private val getPassengerAcceptanceUseCase: GetPassengerAcceptanceUseCase,
    private val getBoardingPassDocumentUseCase: GetBoardingPassDocumentUseCase,
    private val getBoardingPassPrintedDocumentUseCase: GetBoardingPassPrintedDocumentUseCase,
    private val deleteCheckinSessionUseCase: DeleteCheckinSessionUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase
) : UseCase<DownloadBoardingPassUseCase.Input, BoardingPassPrintModel>() {

    companion object {
        /**
         * Channel value sent with every printed-document request made here.
         */
        private const val DOWNLOAD_CHANNEL = "DOWNLOAD"
    }

    override suspend fun buildUseCase(input: Input): Either<BoardingPassPrintModel, IberiaError> {

        // This is a var because the booking lookup can overwrite it, and the finally block must
        // delete the session for whichever id was finally used.
        var checkinId = input.checkinId

        try {
            // A failed booking result is ignored rather than returned, so the input check-in id is
            // kept and the chain continues.
            if (input.locator.isNotEmpty() && input.surname.isNotEmpty()) {
                val bookingResult = getBookingInformationUseCase.execute(
                    GetBookingInformationUseCase.Input(input.locator, input.surname, input.buildNumber)
                )

                if (bookingResult is Either.Success) {
                    checkinId = bookingResult.data.checkinId
                }
            }

            val passengerAcceptance = getPassengerAcceptanceUseCase.execute(
                GetPassengerAcceptanceUseCase.Input(checkinId, input.acceptedSegments, true)
            )

            // Acceptance only gates the flow; its success data is not read afterwards.
            if (passengerAcceptance is Either.Failure) {
                return eitherFailure(passengerAcceptance.error)
            }

            val documentResult =
                getBoardingPassDocumentUseCase.execute(GetBoardingPassDocumentUseCase.Input(checkinId))

            if (documentResult is Either.Success) {
                // Falls back to PDF when the first document offers the requested format in none of its segments
                val formatType =
                    if (input.format == "GOOGLE_WALLET" || documentResult.data.documents.firstOrNull()?.segments?.any { it.formats.contains(
                            input.format
                        ) } == true
                    ) {
                        input.format
                    } else {
                        "PDF"
                    }

                // Passenger ids come only from the matching segment of the first document. A
                // segment id absent there stays in the list with no passengers.
                var segments = input.acceptedSegments.map { acceptedSegment ->
                    val passengerIds = documentResult.data.documents.firstOrNull()?.segments?.firstOrNull {
                        it.id == acceptedSegment.id
                    }?.passengers?.map { passenger ->
                        passenger.id
                    } ?: emptyList()

                    AcceptedSegment(acceptedSegment.id, passengerIds)
                }

                // Narrowing applies only to Google Wallet. With any other format all segments are
                // sent, and a segmentSelected matching no id leaves an empty list.
                if (input.segmentSelected != null && formatType == "GOOGLE_WALLET") {
                    segments = segments.filter { it.id == input.segmentSelected }
                }

                val boardingPass = getBoardingPassPrintedDocumentUseCase.execute(
                    GetBoardingPassPrintedDocumentUseCase.Input(
                        checkinId = checkinId,
                        format = formatType,
                        channel = DOWNLOAD_CHANNEL,
                        segment = segments
                    )
                )
                if (boardingPass is Either.Success) {
                    eitherSuccess(boardingPass.data)
                }
                if (boardingPass is Either.Failure) {
                    eitherFailure(boardingPass.error)
                }
                // The printed-document result is returned unchanged, whether it succeeded or
                // failed.
                return boardingPass
            } else {
                return eitherFailure(documentResult.getError())
            }
        } catch (e: IberiaError) {
            return eitherFailure(e)
        } finally {
            // This is skipped when no id was ever known, for example an empty input id and no
            // successful booking lookup.
            if (checkinId.isNotEmpty()) {
                deleteCheckinSessionUseCase.execute(checkinId)
            }
        }
    }

    /**
     * Empty-string defaults keep the booking lookup off unless both locator and surname are
     * filled; acceptedSegments has no default and must be supplied.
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
}
