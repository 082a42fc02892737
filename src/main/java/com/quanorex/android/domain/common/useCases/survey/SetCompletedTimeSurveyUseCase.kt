/*
 * Stores the survey completion date in the repository, where the show-survey check later compares
 * it with a remote reset date.
 */
package com.quanorex.android.domain.common.useCases.survey

import com.quanorex.android.domain.common.repository.survey.SurveyRepository
import java.time.LocalDate
import javax.inject.Inject

class SetCompletedTimeSurveyUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository
) {

    operator fun invoke(time: LocalDate) {
        surveyRepository.setCompletedTimeSurvey(time)
    }
}
