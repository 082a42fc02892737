/*
 * Fetches the boarding pass document for a check-in and returns it as an Either, carrying either
 * the document or an error.
 */
package com.quanorex.android.domain.common.useCases.boardingpass

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class GetBoardingPassDocumentUseCase @Inject constructor(
    private val boardingPassRepository: BoardingPassRepository
) : UseCase<GetBoardingPassDocumentUseCase.Input, BoardingPassDocumentModel>() {

    data class Input(
        val checkinId: String
    )

    override suspend fun buildUseCase(input: Input): Either<BoardingPassDocumentModel, IberiaError> =
        try {
            val result = boardingPassRepository.getBoardingPasses(input.checkinId)
            /**
             * getOrThrow rethrows a failed result. Only IberiaCommonError becomes a failure here;
             * any other exception leaves buildUseCase.
             */
            result.getOrThrow().eitherSuccess()
        } catch (commonError: IberiaCommonError) {
            commonError.eitherFailure()
        }

}
