/*
 * Saves a booking's boarding cards through the boarding pass repository and reports the outcome as
 * an Either. buildUseCase wraps the repository call so that a thrown exception becomes a failure
 * value instead of escaping.
 */
package com.quanorex.android.domain.useCases.boardingpass

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.boardingpass.BoardingPassPrintModel
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class SaveBoardingCardsUseCase @Inject constructor(
    private val boardingPassRepository: BoardingPassRepository
) : UseCase<SaveBoardingCardsUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> = try {
            boardingPassRepository.saveBoardingPasses(
                locator = input.locator,
                boardingCards = input.boardingCards,
            )
            eitherSuccess(Unit)
        } catch (ex: Exception) {
            // Every Exception maps to IberiaError.None and the exception itself is dropped, so
            // callers cannot tell one cause from another.
            eitherFailure(IberiaError.None)
        }

    /**
     * Carries the locator and the cards, which are passed unchanged to saveBoardingPasses.
     */
    data class Input(
        val locator: String,
        val boardingCards: List<BoardingPassPrintModel.BoardingCard>,
    )
}
