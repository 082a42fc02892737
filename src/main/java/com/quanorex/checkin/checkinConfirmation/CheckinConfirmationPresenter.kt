/*
 * Drives the check-in confirmation screen: on attach it decides whether a satisfaction survey
 * applies, starts the rating-dialog timer, fills the view with the shared e-mail info and sends a
 * view event. The finish button, the rating dialog's dismissal and the survey answer all feed
 * three mutable fields, so the go-home prompt depends on the order of those events. A survey
 * answer sends analytics and then shows a toast or opens a survey URL fetched in a coroutine.
 * afterAttach must run before a non-top survey answer, because that path dereferences surveyFlow
 * with !!.
 */
package com.quanorex.checkin.checkinConfirmation

import com.quanorex.android.R
import com.quanorex.android.common.common.Constants
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.state.CheckinSharedState
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.survey.SurveyFlow
import com.quanorex.android.domain.common.entities.survey.SurveySatisfactionPoint
import com.quanorex.android.domain.common.useCases.survey.GetSurveyUrlUseCase
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.checkin.models.CheckinState
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.common.checkinConfirmation.logic.BaseConfirmationPresenter
import com.quanorex.common.checkinConfirmation.logic.viewModels.CheckinConfirmationViewModel
import com.quanorex.common.checkinConfirmation.ui.CheckinConfirmationViewController
import com.quanorex.common.views.AppRatingDialog
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.storage.UserStorageService

import javax.inject.Inject

import kotlinx.coroutines.launch

class CheckinConfirmationPresenter @Inject constructor(
    private val checkinState: CheckinState,
    private val checkinManager: CheckinManager,
    private val localizationUtils: LocalizationUtils,
    private val userStorageService: UserStorageService,
    private val analyticsManager: IBAnalyticsManager,
    private val surveyUrlUseCase: GetSurveyUrlUseCase,
    private val remoteConfigurationService: RemoteConfigurationService
) : BaseConfirmationPresenter() {

    /**
     * Set by the first finish click while the rating has not been shown, and read by
     * onAppRatingDismissed to replay the finish logic.
     */
    private var backPressed = false
    /**
     * Becomes true only when the rating dialog is dismissed as NOT_RATED.
     */
    private var showOnce = false
    /**
     * Null unless every survey condition in afterAttach holds.
     */
    private var surveyFlow: SurveyFlow.CheckIn? = null

    /**
     * Always true, so this presenter never reports missing state.
     */
    override fun hasRequiredState() = true

    override fun onFinishClicked() {
        // && binds tighter than ||, so this reads as ratingShown || (showOnce && backPressed).
        // Example: rating never shown, first click, showOnce false, so only backPressed is set. A
        // NOT_RATED dismissal then sets showOnce and calls back here, and the prompt appears.
        if (userStorageService.isAppRatingShown() || showOnce && backPressed) {
            view?.showError(
                localizationUtils.get(R.string.alert_title_info),
                localizationUtils.get(R.string.alert_message_go_home),
                {
                    // The session is deleted before navigating back to the start of check-in. The
                    // second lambda only hides the prompt.
                    checkinManager.deleteSession(checkinState.checkinId)
                    view?.navigateToCheckinStart()
                },
                { hideError() }
            )
        } else {
            // The first press does not leave the screen. It is recorded so that the rating
            // dialog's dismissal can continue the exit.
            backPressed = true
        }
    }

    override fun deleteSession() =
        checkinManager.deleteSession(checkinState.checkinId)

    /**
     * Does nothing on this screen.
     */
    override fun onCheckAnotherFlightClicked() = Unit

    override fun onFrequentFlyerButtonClicked() = Unit

    override fun continueSurvey(score: SatisfactionPointSurveyUiModel?) {
        // A null score or null points gives a null surveyPoint. That case sends only the "cerrar"
        // event and opens nothing.
        val surveyPoint = score?.points?.let { SurveySatisfactionPoint.getSurveyForPoints(it) }
        sendSurveyAnalytics(surveyPoint)
        //Check if the very satisfied button has been pressed to show a Toast
        checkinState.showSurveyOnce = true
        // The top rating gets a toast only and no survey URL is requested.
        if (surveyPoint == SurveySatisfactionPoint.VeryGood) {
            view!!.showSurveyToast()
        } else {
            surveyPoint?.let {
                // The lookup runs asynchronously. When getDataOrNull gives null, no web view is
                // opened.
                launch {
                    surveyUrlUseCase.execute(
                        GetSurveyUrlUseCase.Input(
                            surveyFlow!!,
                            it
                        )
                    ).getDataOrNull()?.apply {
                        view?.openURLInWebview(url)
                    }
                }
            }
        }
    }

    /**
     * Sent once per afterAttach, and only when a survey flow was built.
     */
    private fun sendSurveyCounterAnalytics() {
        analyticsManager.sendLinkEvent(
            parameters = mapOf(
                Pair(AnalyticsParameters.EVENT_CATEGORY_EP121, "CSAT_apps"),
                Pair(AnalyticsParameters.EVENT_ACTION_EP122, "CSAT-CKI-Android"),
                Pair(AnalyticsParameters.EVENT_LABEL_EP123, "Counter")
            )
        )
        analyticsManager.sendQuantumEvent(
            838,
            ""
        )
    }

    /**
     * Example: points 3 sends label "Rating 3", quantum event 837 with "3", and also 841 because 3
     * < 5. Points 5 sends no 841.
     */
    private fun sendSurveyAnalytics(score: SurveySatisfactionPoint?) {
        if (score != null) {
            analyticsManager.sendLinkEvent(
                parameters = mapOf(
                    Pair(AnalyticsParameters.EVENT_CATEGORY_EP121, "CSAT_apps"),
                    Pair(AnalyticsParameters.EVENT_ACTION_EP122, "CSAT-CKI-Android"),
                    Pair(AnalyticsParameters.EVENT_LABEL_EP123, "Rating ${score.points}")
                )
            )
            analyticsManager.sendQuantumEvent(
                837,
                score.points.toString()
            )
            if (score.points < 5) {
                analyticsManager.sendQuantumEvent(
                    841,
                    ""
                )
            }
        } else {
            // A null score sends only this link event, with no quantum event.
            analyticsManager.sendLinkEvent(
                parameters = mapOf(
                    Pair(AnalyticsParameters.EVENT_CATEGORY_EP121, "CSAT_apps"),
                    Pair(AnalyticsParameters.EVENT_ACTION_EP122, "CSAT-CKI-Android"),
                    Pair(AnalyticsParameters.EVENT_LABEL_EP123, "cerrar")
                )
            )
        }
    }

    override fun afterAttach() {
        val payedItems = CheckinSharedState.getInstance().payedItems

        // All four checks must pass: the selected passengers have a checkable status, the
        // upper-cased locale language is in the supported list, the remote flag is on, and the
        // survey has not already been answered.
        surveyFlow =
            if (checkinState.haveSelectedPassengersCheckableStatus() && Constants.SurveyConstants.SUPPORTED_LANG
                    .contains(localizationUtils.getCurrentLocale().language.uppercase()) &&
                remoteConfigurationService.bool(RemoteConfigurationsKeys.SURVEY.key) &&
                !checkinState.showSurveyOnce
            ) {
                // Each ancillary price comes from the first paid item of that type. It is null
                // when there is none or when payedItems is null. A missing locator gives an empty
                // pnr.
                SurveyFlow.CheckIn(
                    pnr = checkinState.locatorAndSurname?.locator ?: "",
                    route = getAirportCodes(),
                    baggageAncillaries = payedItems?.firstOrNull { it.type == AncillaryType.BAGGAGE }?.price,
                    seatAncillaries = payedItems?.firstOrNull { it.type == AncillaryType.SEAT }?.price,
                    ancillariesFlexibility = payedItems?.firstOrNull { it.type == AncillaryType.FLEXIBILITY_ON_DEMAND }?.price,
                    specialBaggage = payedItems?.firstOrNull { it.type == AncillaryType.SPECIAL_EQUIPMENT }?.price,
                    boardingPassType = "",
                    downloadType = "email",
                    isAirshuttle = false
                )
            } else null

        if (surveyFlow != null) {
            sendSurveyCounterAnalytics()
        }

        // The view receives the possibly null flow together with whether the rating was already
        // shown.
        view?.initTimerForRateDialog(surveyFlow, userStorageService.isAppRatingShown())

        view?.setInfo(
            CheckinConfirmationViewModel(
                checkinState.sharedEmails,
                checkinState.isError206onSharing,
                null
            )
        )

        analyticsManager.sendViewEvent("exito envio tarjeta embarque")
    }

    /**
     * Joins the outer airport codes with "-" and skips empty ones after the first. Example:
     * outward AAA→BBB and return BBB→AAA gives "AAA-BBB-BBB-AAA". One-way gives "AAA-BBB". An
     * empty outward departure with a known arrival gives "-BBB".
     */
    private fun getAirportCodes(): String {
        var result = ""
        val outwardSegments = checkinState.outwardSegments
        val departureAirport = outwardSegments.firstOrNull()?.departure?.airportCode ?: ""
        val outArrivalAirport = outwardSegments.lastOrNull()?.arrival?.airportCode ?: ""
        val returnDepartureAirport = checkinState.returnSegments.firstOrNull()?.departure?.airportCode ?: ""
        val returnArrivalAirport = checkinState.returnSegments.lastOrNull()?.arrival?.airportCode ?: ""

        result += departureAirport
        if (outArrivalAirport.isNotEmpty()) result += "-" + outArrivalAirport
        if (returnDepartureAirport.isNotEmpty()) result += "-" + returnDepartureAirport
        if (returnArrivalAirport.isNotEmpty()) result += "-" + returnArrivalAirport
        return result
    }

    fun onAppRatingDismissed(state: AppRatingDialog.FinalState) {
        // A NOT_RATED state is filtered to null, so only the elvis branch runs and sets showOnce.
        // Any other state stores that the rating was shown.
        state.takeIf { it != AppRatingDialog.FinalState.NOT_RATED }
            ?.run {
                userStorageService.setAppRatingShown()
            } ?: run {
            //Parameter to show the rate dialog only once
            showOnce = true
        }
        //If the dialog has been shown on clicking the back button
        // it shows the go home without rating dialog
        if (backPressed) {
            // This time the check in onFinishClicked passes, either through the stored rating flag
            // or through showOnce, so the go-home prompt is shown.
            onFinishClicked()
        }
    }
}
