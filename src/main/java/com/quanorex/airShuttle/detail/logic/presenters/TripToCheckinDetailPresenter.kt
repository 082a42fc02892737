/*
 * Shows a retrieved segment before check-in and sends the user to the dangerous-items and health
 * agreement on save. When the view is reattached after that agreement is finished, it marks the
 * order for update and starts navigation to boarding passes. The segment is read from the shared
 * AirShuttleState, which hasRequiredState checks before the view is built.
 */
package com.quanorex.airShuttle.detail.logic.presenters

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.useCases.NavigateToBoardingPassesFromTripsUseCase
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder

import javax.inject.Inject

class TripToCheckinDetailPresenter @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val segmentDetailViewModelBuilder: AirShuttleSegmentDetailViewModelBuilder,
    private val navigateToBoardingPassesFromTripsUseCase: NavigateToBoardingPassesFromTripsUseCase
) : BaseAirShuttleDetailPresenter() {

    private var hasAcceptedDangerousItems: Boolean = false

    override fun afterAttach() {
        updateView()
        view!!.showHomeButton()
    }

    override fun afterReattach() {
        // The flag is reset before navigating, so a later reattach does not start the
        // boarding-pass navigation a second time.
        if (airShuttleState.dangerousAgreementProcessFinished) {
            airShuttleState.dangerousAgreementProcessFinished = false
            airShuttleState.orderNeedsUpdate = true
            navigateToBoardingPassesFromTripsUseCase.init(
                airShuttleState.selectedRetrieveSegment!!,
                view,
                true
            )
        }
    }

    override fun onDangerousItemsChecked(isChecked: Boolean) {
        // The checkbox state is kept here and is reset to false whenever a new presenter instance
        // is created.
        hasAcceptedDangerousItems = isChecked
    }

    override fun onSaveButtonClicked() {
        view!!.navigateToDangerousAndHealthAgreementView(true)
    }

    override fun onCancelButtonClicked() {
        finish()
    }

    override fun hasRequiredState(): Boolean {
        return airShuttleState.selectedRetrieveSegment != null
    }

    private fun updateView() {
        view!!.update(
            segmentDetailViewModelBuilder.buildForTripToCheckin(
                airShuttleState.selectedRetrieveSegment
            )
        )
    }
}
