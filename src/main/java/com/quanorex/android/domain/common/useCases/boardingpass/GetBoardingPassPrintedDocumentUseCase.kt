/*
 * Requests a printed boarding pass from BoardingPassRepository and converts the repository's
 * success-or-failure result into the Either shape that UseCase callers expect.
 */
package com.quanorex.android.domain.common.useCases.boardingpass

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetBoardingPassPrintedDocumentUseCase @Inject constructor(
    private val boardingPassRepository: BoardingPassRepository
) : UseCase<GetBoardingPassPrintedDocumentUseCase.Input, BoardingPassPrintModel>() {

    override suspend fun buildUseCase(
        input: Input
    ): Either<BoardingPassPrintModel, IberiaError> =
        boardingPassRepository.printBoardingPass(input.checkinId, input.format, input.channel, input.segment)
            .fold(
                onSuccess = { eitherSuccess(it) },
                onFailure = { eitherFailure(it as IberiaError) }
            )

    /**
     * The fields go to printBoardingPass in declaration order, and none have defaults, so every
     * value must be supplied.
     */
    data class Input(
        val checkinId: String,
        val format: String,
        val channel: String,
        val segment: List<AcceptedSegment>
    )
}
