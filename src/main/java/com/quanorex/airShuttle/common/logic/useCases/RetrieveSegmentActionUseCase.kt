/*
 * Routes the actions a user takes on a retrieved trip segment. When the segment is in the order's
 * check-in group, it loads cached booking data and opens the classic check-in results; otherwise
 * it opens a screen for that segment. The public handlers store the view controller and call
 * handleAction, which checks group membership. A grouped segment starts an asynchronous
 * getCachedBookingInformation call with this object as listener, and
 * onGetCachedBookingInformationSuccess fills the check-in state bridge before navigating. Any
 * other segment records selectedSegmentId in the shared state and hands off to the matching
 * navigation use case or navigator call.
 */
package com.quanorex.airShuttle.common.logic.useCases

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.ui.AirShuttleBaseViewController
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.checkin.common.logic.utils.AirShuttleToCheckinStateBridge
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener
import com.quanorex.checkin.responses.GetBookingResponse
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment
import com.quanorex.core.ui.base.BaseViewController
import javax.inject.Inject

class RetrieveSegmentActionUseCase @Inject constructor(
    private val airShuttleState: AirShuttleState,
    private val checkinManager: CheckinManager,
    private val airShuttleNavigator: AirShuttleNavigator,
    private val airShuttleToCheckinStateBridge: AirShuttleToCheckinStateBridge,
    private val navigateToFlyNowFromTripsUseCase: NavigateToFlyNowFromTripsUseCase,
    private val navigateToSeatMapFromTripsUseCase: NavigateToSeatMapFromTripsUseCase,
    private val navigateToBoardingPassesFromTripsUseCase: NavigateToBoardingPassesFromTripsUseCase
) : BaseAirShuttleUseCase(), GetCachedBookingInformationListener {

    /**
     * Runs after the cached booking lookup started in handleAction and navigates on the
     * viewController stored there, so that field must still hold the controller that made the
     * request. The bridge is filled first so the results screen can read the booking, locator and
     * surname from it.
     */
    override fun onGetCachedBookingInformationSuccess(getBookingResponse: GetBookingResponse) {
        airShuttleToCheckinStateBridge.getBookingResponse = getBookingResponse
        airShuttleToCheckinStateBridge.locator = airShuttleState.locator
        airShuttleToCheckinStateBridge.surname = airShuttleState.surname
        hideLoading()
        airShuttleNavigator.navigateToClassicCheckinResults(viewController)
    }

    private enum class Action {
        FLY_NOW,
        CHECKIN,
        SEATS,
        BOARDING_PASSES,
    }

    /**
     * Check-in wins over fly-now: a segment that is both checkable and flyNow goes through
     * CHECKIN. If neither holds, only orderNeedsUpdate is set.
     */
    fun handleCheckinAction(retrieveSegment: RetrieveSegment, viewController: AirShuttleBaseViewController) {
        airShuttleState.orderNeedsUpdate = true
        if (retrieveSegment.isCheckable()) {
            handleAction(Action.CHECKIN, retrieveSegment, viewController)
        } else if (retrieveSegment.flyNow) {
            handleAction(Action.FLY_NOW, retrieveSegment, viewController)
        }
    }

    /**
     * Unlike the other handlers, this skips the check-in group test, so change-flight never takes
     * the cached booking path. When both mmbAllowed and flyNow are false, only viewController is
     * stored.
     */
    fun handleChangeFlightAction(retrieveSegment: RetrieveSegment, viewController: AirShuttleBaseViewController) {
        this.viewController = viewController
        if (retrieveSegment.mmbAllowed) {
            airShuttleState.selectedSegmentId = retrieveSegment.id
            airShuttleNavigator.navigateToChangeFlightDateSelection(viewController)
        } else {
            if (retrieveSegment.flyNow) {
                airShuttleState.selectedSegmentId = retrieveSegment.id
                navigateToFlyNowFromTripsUseCase.init(retrieveSegment, viewController)
            }
        }
    }

    fun handleChangeSeatAction(retrieveSegment: RetrieveSegment, viewController: AirShuttleBaseViewController) {
        handleAction(Action.SEATS, retrieveSegment, viewController)
    }

    fun handleBoardingPassesAction(retrieveSegment: RetrieveSegment, viewController: AirShuttleBaseViewController) {
        handleAction(Action.BOARDING_PASSES, retrieveSegment, viewController)
    }

    /**
     * Throws if retrieveOrderResponse is null, so callers need a loaded order; a null group list
     * counts as not grouped.
     */
    private fun checkIfSelectedSegmentIsInGroup(retrieveSegment: RetrieveSegment): Boolean {
        val checkinGroup = airShuttleState.retrieveOrderResponse!!.order.checkinSegmentsInGroup
        return checkinGroup?.contains(retrieveSegment.id) == true
    }

    private fun handleAction(actionToHandle: Action, retrieveSegment: RetrieveSegment, viewController: AirShuttleBaseViewController) {
        this.viewController = viewController
        // For a grouped segment the requested action is ignored: all four actions lead to the
        // classic check-in results, and selectedSegmentId is left unchanged.
        if (checkIfSelectedSegmentIsInGroup(retrieveSegment)) {
            showLoading()
            checkinManager.getCachedBookingInformation(airShuttleState.flowId, this)
        } else {
            airShuttleState.selectedSegmentId = retrieveSegment.id
            when (actionToHandle) {
                Action.FLY_NOW -> {
                    navigateToFlyNowFromTripsUseCase.init(retrieveSegment, viewController)
                }
                Action.SEATS -> {
                    navigateToSeatMapFromTripsUseCase.init(retrieveSegment, viewController)
                }
                Action.BOARDING_PASSES -> {
                    navigateToBoardingPassesFromTripsUseCase.init(retrieveSegment, viewController, false)
                }
                Action.CHECKIN -> {
                    airShuttleNavigator.navigateToTripsToCheckinDetail(viewController)
                }
            }
        }
    }

}
