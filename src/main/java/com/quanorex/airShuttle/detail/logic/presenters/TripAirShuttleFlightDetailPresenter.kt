/*
 * Presents the detail of one segment from a retrieved order in the trip flow and forwards each
 * segment action to RetrieveSegmentActionUseCase together with the view. The segment is copied
 * from shared state once per attach, and every handler uses that copy.
 */
package com.quanorex.airShuttle.detail.logic.presenters

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.useCases.RetrieveSegmentActionUseCase
import com.quanorex.airShuttle.detail.logic.viewModels.builders.AirShuttleSegmentDetailViewModelBuilder
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment

import javax.inject.Inject

class TripAirShuttleFlightDetailPresenter @Inject constructor(private val airShuttleState: AirShuttleState,
                                                              private val segmentDetailViewModelBuilder: AirShuttleSegmentDetailViewModelBuilder,
                                                              private val retrieveSegmentActionUseCase: RetrieveSegmentActionUseCase) :
        BaseAirShuttleDetailPresenter() {

    /**
     * Assigned only in afterAttach; the !! dereferences in the handlers rely on hasRequiredState
     * having ensured that selectedRetrieveSegment was non-null.
     */
    private var selectedSegment: RetrieveSegment? = null

    override fun afterAttach() {
        selectedSegment = airShuttleState.selectedRetrieveSegment
        view!!.showHomeButton()
        updateView()
    }

    override fun onFareConditionsClicked() {
        view!!.navigateToFareConditions(selectedSegment!!.id)
    }

    override fun hasRequiredState(): Boolean {
        return airShuttleState.retrieveOrderResponse != null && airShuttleState.selectedRetrieveSegment != null
    }

    override fun onChangeFlightClicked() {
        retrieveSegmentActionUseCase.handleChangeFlightAction(selectedSegment!!, view!!)
    }

    override fun onCheckinClicked() {
        retrieveSegmentActionUseCase.handleCheckinAction(selectedSegment!!, view!!)
    }

    override fun onChangeSeatClicked() {
        retrieveSegmentActionUseCase.handleChangeSeatAction(selectedSegment!!, view!!)
    }

    override fun onGetBoardingPassesClicked() {
        retrieveSegmentActionUseCase.handleBoardingPassesAction(selectedSegment!!, view!!)
    }

    override fun onCheckinSegmentStatusClicked() {
        // Shows the check-in status message of the cached segment in the view's error dialog.
        view!!.showError(selectedSegment!!.ckiStatus.message)
    }

    private fun updateView() {
        // Built from the cached segment alone; unlike the check-in presenters, no
        // accepted-conditions flag is passed.
        view!!.update(segmentDetailViewModelBuilder
                .buildForTripDetail(selectedSegment!!))
    }
}
