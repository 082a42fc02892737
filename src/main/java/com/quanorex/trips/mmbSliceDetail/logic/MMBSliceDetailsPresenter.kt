/*
 * Fills the slice detail screen from the shared trips state when the view attaches. If there is no
 * order response, it logs to Crashlytics and sends the view home. Otherwise it builds the view
 * model from the locator, the order response and the check-in info and passes it to the view. The
 * analytics event depends on the same order response.
 */
package com.quanorex.trips.mmbSliceDetail.logic

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModelBuilder
import com.quanorex.trips.mmbSliceDetail.ui.MMBSegmentsDetailsViewController

import javax.inject.Inject

class MMBSliceDetailsPresenter @Inject constructor(
    private val tripsState: TripsState,
    private val mmbSegmentsDetailViewModelBuilder: MMBSliceDetailViewModelBuilder,
    private val ibAnalyticsManager: IBAnalyticsManager
) : BasePresenter<MMBSegmentsDetailsViewController>() {

    override fun afterAttach() {
        super.afterAttach()
        // The !! below relies on this null check, with the state read again inside the same
        // branch.
        if (tripsState.retrieveOrderResponse == null) {
            FirebaseCrashlytics.getInstance()
                .log("${tripsState.locator} ${tripsState.locator}")
            // The safe call means nothing happens when no view is attached.
            view?.navigateToHome()
        } else {

            view?.update(
                mmbSegmentsDetailViewModelBuilder.build(
                    locator = tripsState.locator,
                    retrieveOrderResponse = tripsState.retrieveOrderResponse!!,
                    checkinInfoModel = tripsState.checkinInfoModel
                )
            )

        }
    }

    override fun sendAnalyticsImp(firstLaunch: Boolean) {
        // Nothing is sent if the order response is null. Only on-hold orders send this event, and
        // only on first launch.
        if (firstLaunch && tripsState.retrieveOrderResponse?.isOnHold == true) {
            ibAnalyticsManager.sendViewEvent("detalle vuelo oh")
        }
    }

    /**
     * Always true, because a missing order is handled in afterAttach by navigating home.
     */
    override fun hasRequiredState(): Boolean = true
}
