/*
 * Fetches a price calendar by sending the request to one of three repository calls, chosen by
 * calendar type, and then turns the Kotlin Result into the domain Either. A response that succeeds
 * but has no offers becomes a failure, so callers see success only when at least one offer exists.
 */
package com.quanorex.android.domain.booking.pricecalendar.usecases

import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarRequestModel
import com.quanorex.android.domain.booking.pricecalendar.entities.PriceCalendarType
import com.quanorex.android.domain.booking.pricecalendar.repository.PriceCalendarRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetPriceCalendarInfoUseCase @Inject constructor(
    private val repository: PriceCalendarRepository,
) : UseCase<GetPriceCalendarInfoUseCase.Input, PriceCalendarModel>() {

    override suspend fun buildUseCase(input: Input): Either<PriceCalendarModel, IberiaError> = input.run {
        // This when is used as an expression with no else branch, so it must cover every
        // PriceCalendarType value; a new type needs its own branch here.
        val result: Result<PriceCalendarModel> = when (input.type) {
            PriceCalendarType.ONE_WAY -> repository.getPriceCalendarOneWay(requestModel)
            PriceCalendarType.DEPARTURE -> repository.getPriceCalendarDepartureDate(requestModel)
            PriceCalendarType.BEST_COMB -> repository.getPriceCalendarBestCombination(requestModel)
        }

        result.fold(
            onSuccess = { it.checkEmptyOffers() },
            onFailure = { exception ->
                eitherFailure(exception as IberiaError)
            }
        )
    }

    /**
     * For example, a calendar whose offers list is empty yields SuccessfulEmptyBody, even though
     * the repository call itself succeeded.
     */
    private fun PriceCalendarModel.checkEmptyOffers(): Either<PriceCalendarModel, IberiaCoreError.SuccessfulEmptyBody> {
        return if (offers.isNotEmpty()) {
            eitherSuccess(this)
        } else {
            eitherFailure(IberiaCoreError.SuccessfulEmptyBody)
        }
    }

    data class Input(
        val requestModel: PriceCalendarRequestModel,
        val type: PriceCalendarType,
    )
}
