/*
 * Turns each one-shot search UI event from the My Trips search screen into an effect on the
 * SearchState receiver: an alert or confirmation, a bottom sheet, a share, a trip reload, or a
 * move to another screen. Some events are passed on to the caller as MyTripsEvent through
 * onAction. Others store booking data in viewModel.connectable and then start the next screen
 * through searchTripsNavigator. A few act directly on the view models. In every
 * store-then-navigate branch, the data is stored before navigation begins.
 */
package com.quanorex.android.presentation.screens.mytrips

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.State
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.DynamicLinkHelper.dynamicSearchFlights
import com.quanorex.android.common.core_ui.utils.urlextension.isAppInstalled
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.mytrips.interactions.MyTripsEvent
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchAction
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchState
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchUiEvent
import com.quanorex.android.presentation.screens.mytrips.interactions.SearchUiState
import com.quanorex.android.presentation.screens.mytrips.trips.TripsViewModel
import com.quanorex.android.presentation.screens.notification.model.NotificationMapper
import com.quanorex.android.presentation.screens.securityotp.SecurityOtpScreenModel
import com.quanorex.android.domain.common.entities.generic_otp.OtpSessionData

/**
 * This is a suspend extension on SearchState, so it can call that state's showErrorState,
 * showModalSheet and showConfirmationState and use its context. viewModelState is read only in the
 * share branch, where it supplies the SearchUiState current at the moment the event is handled.
 */
internal suspend fun SearchState.handleSearchUiEvent(
    searchUiEvent: SearchUiEvent,
    viewModelState: State<SearchUiState>,
    onAction: (MyTripsEvent) -> Unit,
    viewModel: SearchViewModel,
    tripsViewModel: TripsViewModel,
) {
    when (searchUiEvent) {
        is SearchUiEvent.CustomAlert -> {
            // An empty title or message falls back to a generic localized string. For example, an
            // event with title "" and msg "Timeout" shows the generic info title above "Timeout".
            showErrorState(
                type = searchUiEvent.type,
                title = if (searchUiEvent.title.isNotEmpty()) searchUiEvent.title
                else context.resources.getString(R.string.alert_title_info),
                message = if (searchUiEvent.msg.isNotEmpty()) searchUiEvent.msg
                else context.resources.getString(R.string.alert_message_generic_error)
            )
        }
        is SearchUiEvent.GoToCheckIn -> onAction(
            MyTripsEvent.GoToCheckIn(
                searchUiEvent.checkInInfoModel,
                searchUiEvent.passengerFreeInformation,
                searchUiEvent.waitingListError
            )
        )
        is SearchUiEvent.GoToDuplicatedSurname -> onAction(
            MyTripsEvent.GoToDuplicatedSurname(
                searchUiEvent.locator, searchUiEvent.checkinId
            )
        )
        is SearchUiEvent.ShareFlight -> {
            // The Instagram sheet needs two things: the instagramShareConfig flag in the current
            // UI state, and the app installed on the device. If either is missing, the code falls
            // through to the generic share below.
            if (viewModelState.value.instagramShareConfig && context.isAppInstalled("com.instagram.android")) {
                showModalSheet(
                    type = SearchState.BottomSheetType.ShareInstagram(
                        textToShare = searchUiEvent.textToShare,
                        link = searchUiEvent.link,
                        uiModel = searchUiEvent.shareUiModel
                    )
                )
                // This return leaves the whole function, not just the branch, so
                // dynamicSearchFlights is not also called after the sheet is shown.
                return
            }
            // This is the default share path. It runs when the Instagram flag is off or the app is
            // absent, and it passes the same link and text that the sheet would have used.
            context.dynamicSearchFlights(
                link = searchUiEvent.link,
                message = searchUiEvent.textToShare
            )
        }
        is SearchUiEvent.ConfirmRemoveSavedTrip -> showConfirmationState(
            title = context.getString(R.string.alert_title_attention),
            message = context.getString(R.string.alert_hide_booking),
            value = searchUiEvent.locator
        )
        is SearchUiEvent.NavigateToPaymentScreen -> onAction(MyTripsEvent.GoToPayment(searchUiEvent.dataBridge))
        // ReloadTrips carries no data and is matched without "is". It only asks tripsViewModel to
        // reload and shows nothing itself.
        SearchUiEvent.ReloadTrips -> tripsViewModel.reloadTrips()
        is SearchUiEvent.NavigateToFlightChanges -> {
            // The flight-change data is stored in connectable first, so it is already there when
            // the navigator opens the flight-changes screen.
            viewModel.connectable.addFlightChanges(
                searchUiEvent.userBookingModel.locator,
                searchUiEvent.userBookingModel.surname,
                searchUiEvent.importOrderModel
            )
            // context must be an Activity here, as in every navigator call in this function; the
            // cast throws otherwise.
            viewModel.searchTripsNavigator.navigateToFlightChanges(context as Activity)
        }
        is SearchUiEvent.OpenBrowser -> showConfirmationState(
            type = searchUiEvent.type,
            title = if (searchUiEvent.title.isNotEmpty()) searchUiEvent.title
            else context.resources.getString(R.string.alert_title_info),
            message = if (searchUiEvent.msg.isNotEmpty()) searchUiEvent.msg
            else context.resources.getString(R.string.alert_message_generic_error),
            value = context.getString(R.string.url_alert_mmb_disruption)
                .replace("{{locator}}", searchUiEvent.userBookingModel.locator)
                .replace("{{surname}}", Uri.encode(searchUiEvent.userBookingModel.surname))
        )
        is SearchUiEvent.NavigateToMMB -> {
            // All nine booking-related values from the event are stored before navigating.
            // navigateToMMB then receives only isFromPayment and selectedTab directly.
            viewModel.connectable.addMMB(
                searchUiEvent.userBookingModel.locator,
                searchUiEvent.userBookingModel.surname,
                searchUiEvent.flowId,
                searchUiEvent.importOrderModel,
                searchUiEvent.digitalBoardingModel,
                searchUiEvent.baggageTrackingAvailabilityResponse,
                searchUiEvent.checkInInfoModel,
                searchUiEvent.reshopConditions,
                searchUiEvent.vipLoungesInvitations
            )
            viewModel.searchTripsNavigator.navigateToMMB(
                fromActivity = context as Activity,
                isFromPayment = searchUiEvent.isFromPayment,
                fromTripTab = searchUiEvent.selectedTab
            )
        }
        is SearchUiEvent.NavigateAirShuttle -> {
            // The cases are checked in order and the first match wins. For example, if airShuttle
            // is set but airShuttleCKI is null and checkInInfoModel is present, the second case
            // runs. If none of these are present, the fallback runs.
            when {
                // This case runs only when both air-shuttle values are non-null. They are handed
                // straight to the navigator, and nothing is stored in connectable.
                searchUiEvent.airShuttle != null && searchUiEvent.airShuttleCKI != null -> viewModel.searchTripsNavigator.navigateToAirShuttleComposable(
                    fromActivity = context as Activity,
                    airShuttle = searchUiEvent.airShuttle,
                    airShuttleCKI = searchUiEvent.airShuttleCKI
                )
                searchUiEvent.checkInInfoModel != null -> {
                    // userBookingModel is nullable in this event, so locator and surname may be
                    // passed as null next to a non-null checkInInfoModel.
                    viewModel.connectable.addAirShuttleCKIBridge(
                        locator = searchUiEvent.userBookingModel?.locator,
                        surname = searchUiEvent.userBookingModel?.surname,
                        checkInInfoModel = searchUiEvent.checkInInfoModel
                    )
                    viewModel.searchTripsNavigator
                        .navigateToAirShuttleResult(context as Activity)
                }
                else -> {
                    // addAirShuttleState and addAirShuttleStateBridge are independent flags, so
                    // both, one or neither store may run. Either way,
                    // navigateToAirShuttleTripsResults below is always called in this case.
                    if (searchUiEvent.addAirShuttleState) viewModel.connectable.addAirShuttleState(
                        searchUiEvent.userBookingModel?.locator,
                        searchUiEvent.userBookingModel?.surname,
                        searchUiEvent.importOrderModel
                    )
                    if (searchUiEvent.addAirShuttleStateBridge) {
                        viewModel.connectable.addAirShuttleStateBridge(
                            searchUiEvent.userBookingModel?.locator,
                            searchUiEvent.userBookingModel?.surname,
                            searchUiEvent.importOrderModel
                        )
                    }
                    viewModel.searchTripsNavigator.navigateToAirShuttleTripsResults(context as Activity)
                }
            }
        }
        // NavigateToWebView carries no data. The invoice form URL comes from string resources, and
        // the caller opens it through onAction.
        SearchUiEvent.NavigateToWebView -> onAction(
            MyTripsEvent.OpenWebView(context.getString(R.string.url_invoice_from_web_form))
        )
        is SearchUiEvent.OnFlightInvoiceRequested -> onAction(
            MyTripsEvent.InvoiceRequestedClicked(
                searchUiEvent.flowId,
                searchUiEvent.invoiceList
            )
        )
        is SearchUiEvent.ExternalCKIBrowserAlert ->
            showConfirmationState(
                type = CustomAlertType.ALERT_OPEN_BROWSER,
                title = context.resources.getString(R.string.alert_title_info),
                message = searchUiEvent.msg?.text ?: "",
                value = searchUiEvent.externalUrl
        )
        is SearchUiEvent.SendNotification -> {
            // The event model is mapped with the context, then handed back to the view model as a
            // SearchAction. No navigation or dialog happens here.
            val notificationModel = NotificationMapper.toModel(searchUiEvent.model, context)
            viewModel.handleAction(SearchAction.OnSendNotification(notificationModel))
        }
        is SearchUiEvent.NavigateToMMBOnHold -> {
            // This follows the same store-then-navigate order as the flight-changes and MMB
            // branches. Only locator, surname and importOrderModel are stored for the on-hold
            // flow.
            viewModel.connectable.addOnHold(
                searchUiEvent.userBookingModel.locator,
                searchUiEvent.userBookingModel.surname,
                searchUiEvent.importOrderModel
            )
            viewModel.searchTripsNavigator.navigateToOnHold(
                fromActivity = context as Activity,
                isFromPayment = searchUiEvent.isFromPayment
            )
        }
        is SearchUiEvent.SecurityOtpRequired -> {
            // The second argument is 5 * 60 * 1000L = 300000 milliseconds, which is five minutes.
            // The event's email and sessionCode are placed third and fourth.
            val otpSession = OtpSessionData(
                0L,
                5 * 60 * 1000L,
                searchUiEvent.email,
                searchUiEvent.sessionCode
            )

            // The OTP session is bundled with the event's flow, check-in and booking identifiers,
            // so the OTP screen receives everything in one model.
            val securityOtpScreenModel = SecurityOtpScreenModel(
                otpSessionData = otpSession,
                flowId = searchUiEvent.flowId,
                checkInId = searchUiEvent.checkInId,
                locator = searchUiEvent.locator,
                surname = searchUiEvent.surname
            )
            // Navigation to the OTP screen is left to the caller through onAction; this function
            // does not navigate there itself.
            onAction(MyTripsEvent.NavigateToSecurityOtp(securityOtpScreenModel))
        }
    }
}
