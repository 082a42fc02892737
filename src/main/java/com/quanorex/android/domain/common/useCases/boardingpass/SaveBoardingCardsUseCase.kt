/*
 * Saves a booking's boarding cards through the boarding pass repository, filed under the given
 * locator, and reports the outcome as an Either. A repository exception never reaches the caller,
 * because it is turned into a failure.
 */
package com.quanorex.android.domain.common.useCases.boardingpass

import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class SaveBoardingCardsUseCase @Inject constructor(private val boardingPassRepository: BoardingPassRepository) : UseCase<SaveBoardingCardsUseCase.Input, Unit>() {
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        return try {
            // The repository call is the only step in the try. Success is returned only if it
            // finishes without throwing.
            boardingPassRepository.saveBoardingPasses(
                input.locator,
                input.boardingCards
            )
            eitherSuccess(Unit)
        } catch (e: Exception) {
            eitherFailure(IberiaCoreError.None)
        }
    }

    data class Input(val locator: String, val boardingCards: List<BoardingPassPrintModel.BoardingCard>)
}
