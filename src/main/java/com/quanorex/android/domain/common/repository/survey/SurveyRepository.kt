/*
 * Declares a suspend lookup of a survey URL for a flow and satisfaction rating, plus a stored
 * completion date that reads as null until one is set.
 */
package com.quanorex.android.domain.common.repository.survey

import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.entities.survey.SurveyUrl
import java.time.LocalDate

interface SurveyRepository {
    suspend fun getUrl(flow: SurveyFlow, rating: SurveySatisfactionPoint): SurveyUrl
    fun getCompletedTimeSurvey(): LocalDate?
    fun setCompletedTimeSurvey(completedTime: LocalDate)
}
