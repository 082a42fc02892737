/*
 * Presenter for the air shuttle results screen, which lists the segments of a retrieved order and
 * forwards segment actions. On attach and reattach, init copies any order handed over through the
 * bridge into AirShuttleState and renders the view model built from it. When the state says the
 * order needs an update, init requests the cached order, and onRetrieveOrderSuccess re-renders
 * with the result. Segment click handlers look up the segment in the state by the view model id
 * and pass it, with the view, to RetrieveSegmentActionUseCase.
 */
package com.quanorex.airShuttle.results.logic

import com.quanorex.airShuttle.common.logic.AirShuttleState
import com.quanorex.airShuttle.common.logic.models.TripsToAirShuttleStateBridge
import com.quanorex.airShuttle.common.logic.net.AirShuttleManager
import com.quanorex.airShuttle.common.logic.useCases.RetrieveSegmentActionUseCase
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel
import com.quanorex.airShuttle.results.logic.viewModels.builders.AirShuttleResultsTripsViewModelBuilder
import com.quanorex.airShuttle.results.ui.AirShuttleResultsTripsViewController
import com.quanorex.android.R
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.listeners.RetrieveOrderListener
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AirShuttleResultsTripsPresenter @Inject constructor(
    internal val airShuttleState: AirShuttleState,
    private val airShuttleResultsTripsViewModelBuilder: AirShuttleResultsTripsViewModelBuilder,
    private val commonsManager: CommonsManager,
    private val retrieveSegmentActionUseCase: RetrieveSegmentActionUseCase,
    private val tripsToAirShuttleStateBridge: TripsToAirShuttleStateBridge,
    private val airShuttleManager: AirShuttleManager,
    manager: IBAnalyticsManager,
    internal val getImportOrderUseCase: GetImportOrderUseCase
) : BasePresenter<AirShuttleResultsTripsViewController>(), RetrieveOrderListener {

    private val IBAnalyticsManager: IBAnalyticsManager = manager

    /**
     * The screen can open when an order is either still waiting in the bridge or already in the
     * state, since init copies the bridge order into the state before anything reads it.
     */
    override fun hasRequiredState(): Boolean {
        return tripsToAirShuttleStateBridge.retrieveOrderResponse != null ||
                airShuttleState.retrieveOrderResponse != null
    }

    override fun afterAttach() {
        init()
        IBAnalyticsManager.sendViewEvent("gestionar reserva")
    }

    override fun afterReattach() {
        init()
    }

    override fun onRetrieveOrderSuccess(
        retrieveOrderResponse: RetrieveOrderResponse,
        locator: String,
        surname: String
    ) {
        // The response must be stored first because updateView reads the order from the state, not
        // from this argument.
        airShuttleState.retrieveOrderResponse = retrieveOrderResponse
        updateView()
        hideLoading()
    }

    fun onSegmentStatusUnavailableClicked(segmentViewModel: SegmentViewModel) {
        // The !! assumes the id belongs to a segment of the order held in the state; a segment
        // whose status has no message shows nothing.
        val retrieveSegment = airShuttleState.getRetrieveSegmentWithId(segmentViewModel.id)!!
        retrieveSegment.ckiStatus.message?.let { getView()!!.showError(it) }
    }

    fun onInfoSegmentStatusUnavailableClicked(segmentViewModel: SegmentViewModel) {
        val retrieveOrderResponse = airShuttleState.retrieveOrderResponse
        // The multi-passenger notice appears only with two or more passengers; with one passenger
        // or no order the click does nothing.
        if (retrieveOrderResponse != null && retrieveOrderResponse.passengers.size > 1) {
            getView()!!.showError(R.string.label_shuttle_open_multipax)
        }
    }

    /**
     * Like the other segment handlers, this one fails on the !! if the id no longer matches a
     * segment in the state.
     */
    fun onChangeFlightClicked(segmentViewModel: SegmentViewModel) {
        val retrieveSegment = airShuttleState.getRetrieveSegmentWithId(segmentViewModel.id)

        retrieveSegmentActionUseCase.handleChangeFlightAction(
            retrieveSegment!!,
            getView()!!
        )
    }

    fun onChangeSeatClicked(segmentViewModel: SegmentViewModel) {
        val retrieveSegment = airShuttleState.getRetrieveSegmentWithId(segmentViewModel.id)

        retrieveSegmentActionUseCase.handleChangeSeatAction(retrieveSegment!!, getView()!!)
    }

    fun onCheckinClicked(segmentViewModel: SegmentViewModel) {
        val retrieveSegment = airShuttleState.getRetrieveSegmentWithId(segmentViewModel.id)

        retrieveSegmentActionUseCase.handleCheckinAction(retrieveSegment!!, getView()!!)
    }

    fun onGetBoardingPassesClicked(segmentViewModel: SegmentViewModel) {
        val retrieveSegment = airShuttleState.getRetrieveSegmentWithId(segmentViewModel.id)

        retrieveSegmentActionUseCase.handleBoardingPassesAction(retrieveSegment!!, getView()!!)
    }

    fun onPassengerInfoClick() {
        showLoading()
        // The companies must be in the state before navigation, so navigation happens only in the
        // success callback, which also ends the loading indicator.
        commonsManager.getFrequentFlyerCompanies(
            { onGetFrequentFlyerCompaniesSuccess(it) },
            { onGenericError(it) },
            this
        )
    }

    private fun onGetFrequentFlyerCompaniesSuccess(frequentFlyerTypes: List<FrequentFlyerType>) {
        hideLoading()
        airShuttleState.frequentFlyerTypes = frequentFlyerTypes

        getView()!!.navigateToPassengersAndContact()
    }

    fun onBackPressed() {
        // The locator and surname come from the state, so they are the values copied from the
        // bridge during init.
        getView()!!.navigateToTripsSearch(
            airShuttleState.locator,
            airShuttleState.surname
        )
        finish()
    }

    /**
     * Order matters here: recoverStateIfNeeded must run before showChangeConfirmation and
     * updateView, because both read the locator, surname or order from the state.
     */
    private fun init() {
        resetState()
        recoverStateIfNeeded()
        showChangeConfirmation()
        getView()!!.showHomeButton()
        updateView()

        if (airShuttleState.orderNeedsUpdate()) {
            // The flag is cleared before the request is sent, so a reattach while the request is
            // in flight does not send a second one.
            airShuttleState.orderNeedsUpdate = false
            showLoading()
            airShuttleManager.retrieveCachedOrder(
                airShuttleState.flowId,
                airShuttleState.locator,
                airShuttleState.surname,
                this
            )
        }
    }

    private fun resetState() {
        // Any earlier segment selection is discarded each time the screen is attached or
        // reattached.
        airShuttleState.userSelection = null
    }

    private fun showChangeConfirmation() {
        if (airShuttleState.hasChanged()) {
            getView()!!.showConfirmedChangeToast()
            // The import runs on the IO dispatcher without blocking the toast; a null locator or
            // surname is sent as an empty string.
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    getImportOrderUseCase.execute(
                        GetImportOrderUseCase.Input(
                            airShuttleState.locator ?: "",
                            airShuttleState.surname ?: "",
                            true
                        )
                    )
                }
            }
        }
    }

    private fun updateView() {
        // The builder gets the order straight from the state, and it may be null if nothing was
        // recovered yet.
        getView()!!.update(
            airShuttleResultsTripsViewModelBuilder.build(
                airShuttleState.retrieveOrderResponse,
                airShuttleState.locator
            )
        )
    }

    private fun recoverStateIfNeeded() {
        if (tripsToAirShuttleStateBridge.retrieveOrderResponse != null) {
            airShuttleState.retrieveOrderResponse =
                tripsToAirShuttleStateBridge.retrieveOrderResponse
            airShuttleState.apply {
                locator = tripsToAirShuttleStateBridge.locator
                surname = tripsToAirShuttleStateBridge.surname
            }
            // Clearing the bridge keeps a later init from overwriting newer state, such as an
            // order set by onRetrieveOrderSuccess, with this older handoff.
            tripsToAirShuttleStateBridge.clear()
        }
    }
}
