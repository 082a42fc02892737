/*
 * Contract for a screen that can show an app-rating or survey dialog and schedule the rating
 * prompt; only showSurveyDialog requires a non-null SurveyFlow.
 */
package com.quanorex.core.ui.base

import com.quanorex.android.domain.common.entities.survey.SurveyFlow

interface AppRatingDialogController {
    fun showAppRatingDialog(surveyFlow: SurveyFlow?)
    fun showSurveyDialog(surveyFlow: SurveyFlow)
    fun initTimerForRateDialog(surveyFlow: SurveyFlow?, appRatingShown: Boolean)
}
