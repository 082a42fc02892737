/*
 * Declares the actions a check-in confirmation presenter must handle for its view controller:
 * session cleanup, the frequent-flyer, another-flight and finish taps, and continuing the survey
 * with an optional score.
 */
package com.quanorex.common.checkinConfirmation.logic

import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationViewController
import com.quanorex.core.presenters.BasePresenter

abstract class BaseConfirmationPresenter : BasePresenter<CheckinConfirmationViewController>() {

    abstract fun deleteSession()

    abstract fun onFrequentFlyerButtonClicked()

    abstract fun onCheckAnotherFlightClicked()

    abstract fun onFinishClicked()

    abstract fun continueSurvey(score: SatisfactionPointSurveyUiModel?)
}
