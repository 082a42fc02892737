/*
 * Runs the check-in confirmation screen of the air shuttle flow from values that earlier steps
 * left in AirShuttleState. On attach it shows the shared emails and the 206 sharing flag, decides
 * whether a satisfaction survey applies, and starts the view's rating timer. A rating then comes
 * back through continueSurvey, which logs analytics and then shows a toast for VeryGood or fetches
 * a survey URL and opens it in a webview. The other buttons delete the session and go home, reload
 * the cached booking for another flight through the listener callback, or fetch frequent-flyer
 * companies before navigating.
 */
package com.quanorex.airShuttle.checkinConfirmation

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.QuantumEvents
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.common.checkinConfirmation.logic.BaseConfirmationPresenter
import com.quanorex.common.checkinConfirmation.logic.viewModels.CheckinConfirmationViewModel
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.storage.UserStorageService
import kotlinx.coroutines.launch
import javax.inject.Inject

class AirShuttleConfirmationPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val airShuttleNavigator: AirShuttleNavigator,
    private val checkinManager: CheckinManager,
    private val commonsManager: CommonsManager,
    private val userStorageService: UserStorageService,
    private val localizationUtils: LocalizationUtils,
    manager: IBAnalyticsManager,
    private val surveyUrlUseCase: GetSurveyUrlUseCase,
    private var remoteConfigurationService: RemoteConfigurationService
) : BaseConfirmationPresenter(), GetCachedBookingInformationListener {

    /**
     * Set on each afterAttach, and null when the survey is not eligible. continueSurvey
     * dereferences it with !! for any rating other than VeryGood, so that path needs a non-null
     * value.
     */
    private var surveyFlow: SurveyFlow.CheckIn? = null
    /**
     * All analytics calls in this class go through this field, which holds the injected manager.
     */
    private val IBAnalyticsManager = manager

    override fun onFinishClicked() {
        // The session is deleted before navigating home.
        checkinManager.deleteSession(airShuttleState.flowId)
        view!!.navigateToHome()
    }

    override fun onCheckAnotherFlightClicked() {
        // Passes this presenter as the listener, so the result arrives in
        // onGetCachedBookingInformationSuccess.
        checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
    }

    override fun onFrequentFlyerButtonClicked() {
        commonsManager.getFrequentFlyerCompanies(
            {
                // The companies are tied to the first passenger stored in the state.
                onGetFrequentFlyerCompaniesSuccess(it, airShuttleState.firstPassengerId)
            },
            {
                showError()
            },
            this
        )
    }

    private fun onGetFrequentFlyerCompaniesSuccess(
        frequentFlyerCompanies: List<FrequentFlyerType>,
        passengerId: String
    ) {
        hideLoading()
        // The list is stored in the shared state before navigating, so the frequent-flyer step can
        // read it.
        airShuttleState.frequentFlyerTypes = frequentFlyerCompanies
        airShuttleNavigator.navigateToFrequentFlyer(view, passengerId)
    }

    override fun afterAttach() {
        updateView()

        // Both conditions must hold: for example, an "es" locale is checked as "ES" against the
        // supported languages, and the remote SURVEY flag must be true.
        val shouldShowSurvey = if (Constants.SurveyConstants.SUPPORTED_LANG.contains(
                localizationUtils.getCurrentLocale().language.uppercase()
            ) && remoteConfigurationService.bool(RemoteConfigurationsKeys.SURVEY.key)
        ) {
            // A null locator becomes "". The route is built as departure-arrival codes, and a null
            // segment or airport appears in the string as the text null. The three known share
            // types pass through unchanged, while any other value, including null, becomes "".
            SurveyFlow.CheckIn(
                airShuttleState.locator ?: "",
                "${airShuttleState.airShuttleSelectedSegment?.departure?.airportCode}-${airShuttleState.airShuttleSelectedSegment?.arrival?.airportCode}",
                null,
                null,
                null,
                null,
                when (airShuttleState.sharedType) {
                    "GOOGLE_WALLET" -> "GOOGLE_WALLET"
                    "PDF" -> "PDF"
                    "QR" -> "QR"
                    else -> ""
                },
                "email",
                true
            )
        } else {
            null
        }

        surveyFlow = shouldShowSurvey
        // The counter events are sent only when a survey flow was built, once for each such
        // attach.
        surveyFlow?.let {
            sendSurveyCounterAnalytics()
        }

        // The survey flow, which may be null, and the stored rating-shown flag go to the view
        // together.
        view!!.initTimerForRateDialog(surveyFlow, userStorageService.isAppRatingShown())
    }

    private fun sendSurveyCounterAnalytics() {
        IBAnalyticsManager.sendLinkEvent(
            extraParams = mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
                AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-CKI-Android",
                AnalyticsParameters.EVENT_LABEL_EP123 to "Counter"
            )
        )
        IBAnalyticsManager.sendQuantumEvent(id = QuantumEvents.CKI_SURVEY_COUNTER, action = "")
    }

    /**
     * A null score logs the "cerrar" label. A score of 3, for example, logs the label "Rating 3"
     * and a rating event with action "3".
     */
    private fun sendSurveyAnalytics(score: SurveySatisfactionPoint?) {
        if (score != null) {
            IBAnalyticsManager.sendLinkEvent(
                extraParams = mapOf(
                    AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
                    AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-CKI-Android",
                    AnalyticsParameters.EVENT_LABEL_EP123 to "Rating ${score.points}"
                )
            )
            IBAnalyticsManager.sendQuantumEvent(id = QuantumEvents.CKI_SURVEY_RATING, action = score.points.toString())
            // Scores from 1 to 4 also log the typeform event, and 5 does not.
            if (score.points < 5) {
                IBAnalyticsManager.sendQuantumEvent(id = QuantumEvents.CKI_SURVEY_TYPEFORM, action = "")
            }
        } else {
            IBAnalyticsManager.sendLinkEvent(extraParams = mapOf(
                AnalyticsParameters.EVENT_CATEGORY_EP121 to "CSAT_apps",
                AnalyticsParameters.EVENT_ACTION_EP122 to "CSAT-CKI-Android",
                AnalyticsParameters.EVENT_LABEL_EP123 to "cerrar"
            ))
        }
    }

    private fun updateView() {
        // The third argument is always null here.
        view!!.setInfo(
            CheckinConfirmationViewModel(
                airShuttleState.sharedEmails,
                airShuttleState.isError206onSharing,
                null
            )
        )
    }

    override fun onCheckinExpired() {
        view!!.showSessionExpiredError()
    }

    //region Cached Booking Listener Methods
    override fun onGetCachedBookingInformationSuccess(response: GetBookingResponse) {
        // The booking response is stored before the results screen opens, so that screen can read
        // it from the state.
        airShuttleState.setGetBookingResponse(response)
        view!!.navigateToResults()
    }
    //endregion

    override fun deleteSession() {
        checkinManager.deleteSession(airShuttleState.flowId)
    }

    /**
     * Always true, so this screen has no state precondition of its own.
     */
    override fun hasRequiredState() = true

    override fun continueSurvey(score: SatisfactionPointSurveyUiModel?) {
        // A null UI score stays null and later only logs the close event.
        val satisfactionPoint = score?.let{SurveySatisfactionPoint.getSurveyForPoints(score.points)}
        sendSurveyAnalytics(satisfactionPoint)

        // VeryGood ends with a toast and never asks for a survey URL.
        if (satisfactionPoint == SurveySatisfactionPoint.VeryGood){
            view!!.showSurveyToast()
            return
        }

        satisfactionPoint?.let{ score ->
            launch {
                surveyUrlUseCase.execute(
                    GetSurveyUrlUseCase.Input(
                        surveyFlow = surveyFlow!!,
                        rating = score
                    )
                ).getDataOrNull()?.let{
                    view?.openURLInWebview(it.url)
                }
            }
        }
    }
}
