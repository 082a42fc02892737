/*
 * Asks the boarding pass repository to print the boarding pass for a check-in id, format, channel
 * and list of accepted segments. It returns the resulting print model as a success, or the thrown
 * IberiaError as a failure.
 */
package com.quanorex.android.domain.useCases.boardingpass

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetBoardingPassPrintedDocumentUseCase @Inject constructor(
    private val boardingPassRepository: BoardingPassRepository
) : UseCase<GetBoardingPassPrintedDocumentUseCase.Input, BoardingPassPrintModel>() {

    data class Input(
        val checkinId: String,
        val format: String,
        val channel: String,
        val segment: List<AcceptedSegment>
    )

    override suspend fun buildUseCase(value: Input): Either<BoardingPassPrintModel, IberiaError> {
        /**
         * getOrThrow either yields the print model or throws; only an IberiaError is caught here,
         * so any other throwable escapes buildUseCase uncaught.
         */
        return try {
            eitherSuccess(
                boardingPassRepository.printBoardingPass(
                    value.checkinId,
                    value.format,
                    value.channel,
                    value.segment
                ).getOrThrow()
            )
        } catch (e: IberiaError) {
            // The caught error itself becomes the failure value, so the repository's specific
            // IberiaError reaches the caller unchanged.
            eitherFailure(e)
        }
    }
}
