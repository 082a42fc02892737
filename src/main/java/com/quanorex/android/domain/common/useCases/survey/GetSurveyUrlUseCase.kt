/*
 * Resolves the address of a satisfaction survey for a given survey flow and rating by asking the
 * survey repository, and hands the answer back through the shared use-case base as a success
 * value.
 */
package com.quanorex.android.domain.common.useCases.survey

import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.entities.survey.SurveyUrl
import com.quanorex.android.domain.common.repository.survey.SurveyRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetSurveyUrlUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) : UseCase<GetSurveyUrlUseCase.Input, SurveyUrl>() {

    override suspend fun buildUseCase(input: Input): Either<SurveyUrl, IberiaError> {
        // No failure value is built here, so the result is always a success; an exception thrown
        // by the repository leaves this method unchanged.
        return eitherSuccess(
            surveyRepository.getUrl(
                flow = input.surveyFlow,
                rating = input.rating
            )
        )
    }

    /**
     * Both parameters are bundled because the base use case takes a single input value.
     */
    data class Input(
        val surveyFlow: SurveyFlow,
        val rating: SurveySatisfactionPoint
    )
}
