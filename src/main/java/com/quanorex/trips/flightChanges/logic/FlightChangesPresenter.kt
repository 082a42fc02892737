/*
 * Drives the flight-changes screen. It shows the retrieved order, and on user actions it calls
 * TripsManager, stores each response in the shared TripsState, and then navigates. Accepting the
 * changes saves the acceptance response that the confirmation screen requires later. Refund
 * navigation picks which refund calculations to run from the order's refund options, and it chains
 * voucher then cash when both exist. Each request shows loading first and hides it again in its
 * success and error callbacks.
 */
package com.quanorex.trips.flightChanges.logic

import android.net.Uri
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesViewModelBuilder
import com.quanorex.trips.flightChanges.ui.FlightChangesViewController

import javax.inject.Inject

class FlightChangesPresenter @Inject constructor(
    val tripsState: TripsState,
    val tripsManager: TripsManager,
    private val localizationUtils: LocalizationUtils,
    private val flightChangesViewModelBuilder: FlightChangesViewModelBuilder) : BasePresenter<FlightChangesViewController>(){

    override fun hasRequiredState(): Boolean {
        return tripsState.retrieveOrderResponse != null
    }

    override fun afterAttach() {
        // This checks the same field as hasRequiredState, so a missing order ends the screen here
        // instead of reaching the !! below.
        if(tripsState.retrieveOrderResponse == null){
            finish()
            return
        }
        view!!.update(flightChangesViewModelBuilder.build(tripsState.retrieveOrderResponse!!))
    }

    fun onSubmit(){
        showLoading()
        // The success callback stores the response before it navigates, because the confirmation
        // presenter's hasRequiredState needs changesAcceptanceOrderResponse to be set. The error
        // callback casts the error to HttpClientError before showing it.
        tripsManager.acceptChanges(tripsState.flowId,
                {response -> run {
                    tripsState.changesAcceptanceOrderResponse = response
                    hideLoading()
                    view!!.navigateToChangeConfirmation()
                }},
                {error -> run{
                    hideLoading()
                    view!!.showError(error as HttpClientError)}},
                this)
    }

    fun navigateToRefund() {
        showLoading()

        // When both options exist, the voucher refund is calculated first, and the cash
        // calculation starts only inside its success callback. Both responses are therefore stored
        // before navigateToRefund(true). A failure at either step hides loading and shows the
        // error without navigating.
        if (tripsState.retrieveOrderResponse!!.hasCashRefundOption() && tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
            tripsManager.calculateRefund(tripsState.flowId,
                    { response -> run {
                        tripsState.calculateVoucherRefundResponse = response
                        tripsManager.calculateCashRefund(tripsState.flowId,
                                { resp -> run {
                                    tripsState.calculateCashRefundResponse = resp
                                    view!!.navigateToRefund(true)
                                    hideLoading()
                                }},
                                { error ->
                                run {
                                    hideLoading()
                                    view?.showError(error as HttpClientError)
                                } }, this)
                    } },
                    { error ->
                    run {
                        hideLoading()
                        view?.showError(error as HttpClientError)
                    } },this)
        } else if (tripsState.retrieveOrderResponse!!.hasVoucherRefundOptions()) {
        tripsManager.calculateRefund(tripsState.flowId,
                    { response -> run {
                        tripsState.calculateVoucherRefundResponse = response
                        view!!.navigateToRefund(false)
                        hideLoading()
                    }},
                    { error ->
                    run {
                        hideLoading()
                        view?.showError(error as HttpClientError)
                    } },this)
        } else if (tripsState.retrieveOrderResponse!!.hasCashRefundOption()) {
            tripsManager.calculateCashRefund(tripsState.flowId,
                    { response -> run {
                        tripsState.calculateCashRefundResponse = response
                        view!!.navigateToRefund(false)
                        hideLoading()
                    }},
                    { error ->
                    run {
                        hideLoading()
                        view?.showError(error as HttpClientError)
                    } },this)
        }
    }


    fun navigateToChangeDate() {
        // Fills the {{locator}} and {{surname}} placeholders of the localized URL template. Only
        // the surname is URI-encoded, so for example "De la Cruz" becomes "De%20la%20Cruz".
        view?.openURLInWebview(localizationUtils.get(R.string.url_alert_mmb_disruption)
                .replace("{{locator}}", tripsState.locator)
                .replace("{{surname}}", Uri.encode(tripsState.surname)))
    }
}
