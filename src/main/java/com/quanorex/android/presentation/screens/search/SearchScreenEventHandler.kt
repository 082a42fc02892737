/*
 * Turns each SearchViewModel event into one UI side effect: an alert or confirmation through
 * SearchState, a call to one of the navigation lambdas passed in, or booking data handed to
 * viewModel.connectable followed by a searchTripsNavigator call. The class keeps no state of its
 * own. It reads SearchState's context for strings and as the Activity used to navigate. Wherever a
 * branch calls viewModel.connectable, that call comes before the navigation.
 */
package com.quanorex.android.presentation.screens.search

import android.app.Activity
import android.net.Uri

import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.screens.trips.TripsViewModel
import com.quanorex.android.presentation.utils.DynamicLinkHelper

/**
 * Check-in, payment, web view and invoice requests go through the lambdas passed in, so the caller
 * decides how those open; the other destinations go through the view model's navigator.
 */
internal class SearchScreenEventHandler(
    private val searchState: SearchState,
    private val goToCheckIn: (
        checkInInfoModel: CheckInInfoModel,
        passengerFreeInformation: PassengerFreeInformation?,
        waitingListError: Boolean
    ) -> Unit,
    private val viewModel: SearchViewModel,
    private val goToPayment: (data: PaymentDataBridge) -> Unit,
    private val tripsViewModel: TripsViewModel,
    private val openWebView: (url: String) -> Unit,
    private val onInvoiceRequestClicked: (invoiceList: List<InvoiceModel.InvoiceDetailModel>, flowId: String) -> Unit,
) {
    suspend fun handle(event: SearchViewModel.Event) {
        when (event) {
            is SearchViewModel.Event.CustomAlert -> {
                // Empty title or message fall back to generic resource strings; for example, an
                // event with title "" and msg "Timeout" shows the alert_title_info text over
                // "Timeout". A string of spaces is kept, since ifEmpty only checks for length
                // zero.
                searchState.showErrorState(
                    type = event.type,
                    title = event.title.ifEmpty {
                        searchState.context.resources.getString(R.string.alert_title_info)
                    },
                    message = event.msg.ifEmpty {
                        searchState.context.resources.getString(R.string.alert_message_generic_error)
                    }
                )
            }
            is SearchViewModel.Event.GoToCheckIn -> {
                goToCheckIn(
                    event.checkInInfoModel,
                    event.passengerFreeInformation,
                    event.waitingListError,
                )
            }
            is SearchViewModel.Event.ShareFlight -> {
                with(DynamicLinkHelper) {
                    searchState.context.dynamicSearchFlights(
                        link = event.link,
                        message = event.textToShare
                    )
                }
            }
            is SearchViewModel.Event.ConfirmRemoveSavedTrip -> {
                val title = searchState.context
                    .getString(R.string.alert_title_attention)
                val subtitle = searchState.context
                    .getString(R.string.alert_hide_booking)
                // The locator is passed as the confirmation's value, tying the dialog to that
                // booking.
                searchState.showConfirmationState(
                    title = title,
                    message = subtitle,
                    value = event.locator
                )
            }
            is SearchViewModel.Event.NavigateToPaymentScreen -> {
                // This event must carry an importOrderModel: if it is null, !! throws before
                // either sendCheckout or goToPayment runs.
                viewModel.connectable.sendCheckout(event.locator, event.surname, event.importOrderModel!!)
                goToPayment(event.dataBridge)
            }
            SearchViewModel.Event.ReloadTrips -> {
                tripsViewModel.reloadTrips()
            }
            is SearchViewModel.Event.NavigateToMMBOnHold -> {
                viewModel.connectable.addOnHold(event.locator, event.surname, event.importOrderModel!!)
                // The cast requires SearchState's context to be an Activity; otherwise
                // ClassCastException is thrown after addOnHold has already run.
                viewModel.searchTripsNavigator.navigateToOnHold(searchState.context as Activity)
            }
            is SearchViewModel.Event.NavigateToFlightChanges -> {
                viewModel.connectable.addFlightChanges(event.locator, event.surname, event.importOrderModel!!)
                viewModel.searchTripsNavigator.navigateToFlightChanges(searchState.context as Activity)
            }
            is SearchViewModel.Event.OpenBrowser -> {
                searchState.showConfirmationState(
                    type = event.type,
                    title = event.title.ifEmpty {
                        searchState.context.resources.getString(R.string.alert_title_info)
                    },
                    message = event.msg.ifEmpty {
                        searchState.context.resources.getString(R.string.alert_message_generic_error)
                    },
                    value = searchState.context.getString(R.string.url_alert_mmb_disruption)
                        .replace("{{locator}}", event.locator)
                        .replace("{{surname}}", Uri.encode(event.surname))
                )
            }
            is SearchViewModel.Event.NavigateToMMB -> {
                // All seven values are handed over in one call before navigateToMMB; only
                // importOrderModel is forced non-null.
                viewModel.connectable.addMMB(
                    event.locator,
                    event.surname,
                    event.flowId,
                    event.importOrderModel!!,
                    event.digitalBoardingModel,
                    event.baggageTrackingAvailability,
                    event.checkInInfoModel
                )
                viewModel.searchTripsNavigator.navigateToMMB(searchState.context as Activity)
            }
            is SearchViewModel.Event.NavigateAirShuttle -> {
                // The branches are tried in order: when both shuttle models are present, this
                // branch wins even if checkInInfoModel is also set.
                if (event.airShuttle != null && event.airShuttleCKI != null) {
                    viewModel.searchTripsNavigator.navigateToAirShuttleComposable(
                        fromActivity = searchState.context as Activity,
                        airShuttle = event.airShuttle,
                        airShuttleCKI = event.airShuttleCKI,
                    )
                } else if (event.checkInInfoModel != null){
                    // This path needs a locator and a surname; if either is null, !! throws before
                    // anything is stored.
                    viewModel.connectable.addAirShuttleCKIBridge(
                        event.locator!!,
                        event.surname!!,
                        event.checkInInfoModel,
                    )
                    viewModel.searchTripsNavigator.navigateToAirShuttleResult(searchState.context as Activity)
                } else {
                    // Store whichever shuttle states were requested before showing the trip results
                    if (event.addAirShuttleState) {
                        viewModel.connectable.addAirShuttleState(event.locator!!, event.surname!!, event.importOrderModel!!)
                    }
                    // The two flags are independent: if both are true, both calls run, state
                    // first; if neither is, nothing is stored before navigating.
                    if (event.addAirShuttleStateBridge) {
                        viewModel.connectable.addAirShuttleStateBridge(event.locator!!, event.surname!!, event.importOrderModel!!)
                    }
                    viewModel.searchTripsNavigator.navigateToAirShuttleTripsResults(searchState.context as Activity)
                }
            }
            SearchViewModel.Event.NavigateToWebView -> {
                // The URL comes only from a string resource, because NavigateToWebView carries no
                // data.
                val urlInvoice = searchState.context.getString(R.string.url_invoice_from_web_form)
                openWebView(urlInvoice)
            }
            is SearchViewModel.Event.OnFlightInvoiceRequested -> {
                onInvoiceRequestClicked(event.invoiceList, event.flowId)
            }
        }
    }
}
