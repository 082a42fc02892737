/*
 * Retrieves the boarding pass document for a check-in id through the boarding pass repository, and
 * returns it as an Either with an IberiaError on the failure side.
 */
package com.quanorex.android.domain.useCases.boardingpass

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassDocumentModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class GetBoardingPassDocumentUseCase @Inject constructor(private val boardingPassRepository: BoardingPassRepository) :
    UseCase<GetBoardingPassDocumentUseCase.Input, BoardingPassDocumentModel>() {

    /**
     * Carries the check-in id handed to the repository's getBoardingPasses call.
     */
    data class Input(val checkinId: String)

    override suspend fun buildUseCase(input: Input): Either<BoardingPassDocumentModel, IberiaError> {
        return try {
            val response = boardingPassRepository.getBoardingPasses(input!!.checkinId)
            // getOrThrow rethrows a repository failure so the catch can return it; exceptions
            // other than IberiaError are not caught here.
            eitherSuccess(response.getOrThrow())
        } catch (e: IberiaError) {
            eitherFailure(e)
        }
    }
}
