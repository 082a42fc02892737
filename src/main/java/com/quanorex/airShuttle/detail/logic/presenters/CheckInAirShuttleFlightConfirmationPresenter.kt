/*
 * Drives the confirmation screen for moving a check-in to another flight: on attach it renders the
 * chosen slice and the accepted-conditions flag, and logs a view event. Confirming opens the
 * dangerous and health items agreement. When the screen is resumed and shared state reports that
 * agreement finished, the presenter clears that flag and starts the seat map use case, which
 * closes this screen once done. Back returns to the flight selection list, while cancel just
 * finishes.
 */
package com.quanorex.airShuttle.detail.logic.presenters

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.useCases.ConfirmOpenAndNavigateToSeatMapUseCase
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager

import javax.inject.Inject

/**
 * Confirmation screen for a check-in air shuttle flight change. It requires userSelection in shared
 * state, because updateView and the fare conditions action dereference it with !!, so that must
 * be set before the screen attaches.
 */
class CheckInAirShuttleFlightConfirmationPresenter @Inject constructor(private val airShuttleState: AirShuttleState,
                                                                       private val segmentDetailViewModelBuilder: AirShuttleSegmentDetailViewModelBuilder,
                                                                       private val confirmOpenAndNavigateToSeatMapUseCase: ConfirmOpenAndNavigateToSeatMapUseCase,
                                                                       private val airShuttleNavigator: AirShuttleNavigator,
                                                                       private val localizationUtils: LocalizationUtils,
                                                                       private val IBAnalyticsManager: IBAnalyticsManager) : BaseAirShuttleDetailPresenter() {
    /**
     * Starts false and becomes true only in afterReattach, once the agreement flow reports
     * completion; nothing in this class resets it.
     */
    private var isDangerousItemsAgreementChecked: Boolean = false

    override fun afterAttach() {
        updateView()
        IBAnalyticsManager.sendViewEvent("detalle vuelo PA")
    }

    override fun afterReattach() {
        // The flag is cleared right after being read, so a later reattach, for example after
        // coming back from the seat map, does not start the use case a second time.
        if (airShuttleState.dangerousAgreementProcessFinished) {
            isDangerousItemsAgreementChecked = true
            airShuttleState.dangerousAgreementProcessFinished = false
            navigateToSeatMap()
        }
    }

    override fun onSaveButtonClicked() {
        view!!.navigateToDangerousAndHealthAgreementView(true)
    }

    override fun hasRequiredState(): Boolean = airShuttleState.userSelection != null


    fun navigateToSeatMap() {
        showLoading()
        // The completion callback is assigned before init so it is in place when the use case
        // runs; as it is a single field, each call replaces the previous listener.
        confirmOpenAndNavigateToSeatMapUseCase.afterFinishedListener = rx.functions.Action0 {
            view!!.finishAfter()
        }
        confirmOpenAndNavigateToSeatMapUseCase.init(view!!, airShuttleState.flowId)
    }

    override fun onCancelButtonClicked() {
        finish()
    }

    override fun onFareConditionsClicked() {
        view!!.navigateToFareConditions(airShuttleState.userSelection!!.slice.sliceId)
    }

    override fun onPassengerRightsInfoClicked() {
        view!!.showError(localizationUtils.get(R.string.alert_title_info), localizationUtils.get(R.string.alert_passenger_rights))
    }

    private fun updateView() {
        view!!.update(segmentDetailViewModelBuilder
                .buildForCheckinChangeConfirmation(airShuttleState.userSelection!!.slice,
                        airShuttleState.areConditionsAccepted))
    }


    /**
     * Navigates first and then finishes, so the selection screen is launched from this view before
     * it closes.
     */
    override fun onBackPressed() {
        airShuttleNavigator.navigateToFlyNowFightSelection(view)
        view!!.finishAfter()
    }


}
