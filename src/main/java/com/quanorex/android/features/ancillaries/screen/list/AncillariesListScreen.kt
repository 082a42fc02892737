/*
 * Runs the ancillaries list screen by wiring AncillariesViewModel to Compose: uiState drives the
 * content, a single alert dialog and a loading overlay, and a one-shot event flow drives
 * navigation, bottom sheets held in AncillariesState, and Google Pay. Data moves in a loop. User
 * actions in AncillariesListContent call view-model methods, and the view model answers through
 * uiState or event. Google Pay takes two steps: a PrepareGooglePay event loads payment data
 * through a remembered PaymentsClient, the completed task goes to an activity-result launcher, and
 * the status code decides which view-model method gets the result. AncillariesListView only
 * forwards its arguments.
 */
package com.quanorex.android.features.ancillaries.screen.list

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.features.payment.common.utils.googlepay.GooglePayUtils
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys
import kotlinx.coroutines.flow.collectLatest

/**
 * Navigation targets are supplied by the caller as callbacks, so this screen translates view-model
 * events into those calls and never navigates on its own. The view model and sheet state default
 * to the Hilt-scoped instance and a remembered AncillariesState.
 */
@Composable
fun AncillariesListScreen(
    modifier: Modifier = Modifier,
    ancillariesViewModel: AncillariesViewModel = hiltViewModel(),
    ancillariesState: AncillariesState = rememberAncillariesState(),
    onContinue: (PaymentDataBridge, PriceBreakdownProvider, Boolean) -> Unit,
    onContinueToNewPayment: (PaymentNavArgKeys) -> Unit,
    onGoToAncillary: (NavigateToAncillary) -> Unit,
    onGoToBoardingPasses: (AncillariesSummaryModel) -> Unit,
    onBackClick: (Event.GoBack) -> Unit,
) {

    val context = LocalContext.current
    // The cast throws ClassCastException if the composition's context is not an Activity, so the
    // screen must be hosted directly in an Activity.
    val activity = context as Activity
    // The client is built once per composition entry instead of on every recomposition.
    val paymentsClient = remember { GooglePayUtils.createPaymentsClient(activity) }
    // Status codes map to three view-model calls: SUCCESS passes the payment data to
    // handleGooglePayResult, CANCELED calls onGooglePayCancelled, and any other status reports
    // onGooglePayResult(null, null).
    val launcher = rememberLauncherForActivityResult(TaskResultContracts.GetPaymentDataResult()) { result ->
        when (result.status.statusCode) {
            CommonStatusCodes.SUCCESS -> ancillariesViewModel.handleGooglePayResult(result.result)
            CommonStatusCodes.CANCELED -> ancillariesViewModel.onGooglePayCancelled()
            else -> ancillariesViewModel.onGooglePayResult(null, null)
        }
    }

    // System back asks for the checked path (true). The exit alerts further down repeat the
    // request with WithChecking(false) when the user confirms.
    BackHandler { ancillariesViewModel.onBackClick(WithChecking(true)) }
    // Every lifecycle event of the host is forwarded to the view model unfiltered.
    OnLifecycleEvent { _, event -> ancillariesViewModel.handleLifeCycleEvent(event) }

    // Each new UiState value triggers recomposition of the alert, content and loading overlay
    // below.
    val uiState by ancillariesViewModel.uiState.collectAsState()
    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow. collectLatest cancels a handler still running when a newer event arrives.
    LaunchedEffect(ancillariesViewModel.event) {
        ancillariesViewModel.event.collectLatest { event ->
            when (event) {
                is Event.GoBack -> onBackClick(event)
                is Event.GotoAncillary -> when (event) {
                    is Event.GoToBaggageAncillary -> onGoToAncillary(
                        NavigateToAncillary.Baggage(
                            event.ancillariesData,
                            event.isSpecialBaggage
                        )
                    )
                    is Event.GoToSeatAncillary ->
                        onGoToAncillary(NavigateToAncillary.Seat(event.ancillariesData))
                    is Event.GoToPriorityBoardingAncillary ->
                        onGoToAncillary(NavigateToAncillary.PriorityBoarding(event.ancillariesData))
                    is Event.GoToPreorderAncillary ->
                        openUrl(context, event.url)
                    is Event.GoToMealOptions ->
                        onGoToAncillary(
                            NavigateToAncillary.MealOptions(
                                event.ancillariesData,
                                event.hasTwoOptions
                            )
                        )
                    is Event.GoToFlexibility ->
                        onGoToAncillary(NavigateToAncillary.Flexibility(event.ancillariesData))
                    is Event.GoToUpgradingBid ->
                        onGoToAncillary(
                            NavigateToAncillary.UpgradingBids(
                                event.ancillariesData
                            )
                        )
                    is Event.GoToAllianzFusion ->
                        onGoToAncillary(
                            NavigateToAncillary.AllianzFusion(
                                event.ancillariesData
                            )
                        )
                    is Event.GoToEsim ->
                        onGoToAncillary(
                            NavigateToAncillary.Esim(
                                event.ancillariesData
                            )
                        )
                }
                is Event.ShowOnHold ->
                    ancillariesState.showSheet(AncillariesState.SheetType.OnHold)
                is Event.ShowExpressCheckout -> ancillariesState.showSheet(
                    AncillariesState.SheetType.ExpressCheckout(
                        event.totalAmount,
                        event.termsAndConditions
                    )
                )
                is Event.ShowHandbagAtRisk -> ancillariesState.showSheet(
                    AncillariesState.SheetType.HandbagAtRisk(
                        event.ancillaryData,
                        event.bottomBarModel
                    )
                )
                // This event exists but needs no UI reaction.
                Event.NoMessageEvent -> Unit
                is Event.Continue -> onContinue(
                    event.paymentDataBridge,
                    event.priceBreakdownProvider,
                    event.isFreeOnHold
                )
                is Event.ContinueNewPayment -> onContinueToNewPayment(event.infoKey)
                is Event.GoToBoardingDocument -> onGoToBoardingPasses(event.ancillariesSummaryModel)
                is Event.ContinueOnCheckIn -> ancillariesViewModel.continueOnCheckIn(event.ancillaryData)
                is Event.GoToConfirmationScreen -> ancillariesViewModel.onContinue()
                is Event.PrepareGooglePay -> {
                    // The listener fires on success and on failure alike. The completed task is
                    // handed to the launcher, and the GetPaymentDataResult contract either
                    // resolves it or shows the Google Pay sheet, then reports back through the
                    // callback above.
                    paymentsClient.loadPaymentData(event.request)
                        .addOnCompleteListener {
                            launcher.launch(it)
                        }
                }
            }
        }
    }
    // Only one alert can show at a time because uiState carries a single alert value. Alert.None
    // clears the dialog.
    when (val alert = uiState.alert) {
        is Alert.Error, is Alert.ExpiredSession -> {
            // Error and ExpiredSession share one dialog. The smart cast only narrows to the shared
            // branch, so the message is read per subtype.
            CustomUiAlert(
                model = UiAlertModel(
                    message = if (alert is Alert.Error) alert.message else (alert as Alert.ExpiredSession).message
                ),
                onDismissRequest = {
                    val isExpSession = uiState.alert is Alert.ExpiredSession
                    ancillariesViewModel.dismissAlert()
                    if (isExpSession) {
                        // The alert type is read before dismissAlert changes the state. This way
                        // an expired session still restarts the flow through goToInit, while a
                        // plain error is only dismissed.
                        ancillariesViewModel.goToInit()
                    }
                },
            )
        }
        // An empty onDismissRequest means tapping outside or pressing back does not close the
        // dialog, so only the button dismisses it.
        Alert.EarlyCheckInSeat ->
            CustomUiAlert(
                model = UiAlertModel(
                    message = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_early_checkin_seat_warn)
                ),
                buttons = {
                    TextButton(
                        onClick = ancillariesViewModel::dismissAlert,
                        Modifier.weight(1f),
                    ) {}
                },
                onDismissRequest = {}
            )
        // The first button keeps the user on the screen. The second repeats the back request with
        // WithChecking(false) so the view model skips the check that raised this alert.
        Alert.ExitWithConfirmation ->
            CustomUiAlert(
                model = UiAlertModel(
                    title = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_title_info),
                    message = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_message_go_home)
                ),
                buttons = {
                    TextButton(
                        onClick = ancillariesViewModel::dismissAlert,
                        Modifier.weight(1f),
                    ) {}
                    TextButton(
                        onClick = { ancillariesViewModel.onBackClick(WithChecking(false)) },
                        Modifier.weight(1f),
                    ) {}
                },
                onDismissRequest = {}
            )
        // Same two-button exit pattern as the confirmation alert, shown when items are still
        // pending. Confirming leaves without a further check.
        Alert.ExitWithPendingItems ->
            CustomUiAlert(
                model = UiAlertModel(
                    title = UiText.StringResource(com.quanorex.android.common.common.R.string.label_ancillaries_back_with_items_header),
                    message = UiText.StringResource(com.quanorex.android.common.common.R.string.label_ancillaries_back_with_items)
                ),
                buttons = {
                    TextButton(
                        onClick = ancillariesViewModel::dismissAlert,
                        Modifier.weight(1f),
                    ) {}
                    TextButton(
                        onClick = { ancillariesViewModel.onBackClick(WithChecking(false)) },
                        Modifier.weight(1f),
                    ) {}
                },
                onDismissRequest = {}
            )
        // Nothing to draw when no alert is active.
        Alert.None -> Unit
    }
    // Express checkout hides the sheet only when its flag is true, and then calls the view model
    // either way. Standard checkout always hides the sheet before delegating.
    AncillariesListView(
        modifier = modifier,
        state = uiState,
        ancillariesState = ancillariesState,
        onBackClick = ancillariesViewModel::onBackClick,
        priceBreakdownDeleteEvent = ancillariesViewModel::onDeleteItem,
        onAncillarySelected = ancillariesViewModel::navigateToAncillary,
        onContinue = ancillariesViewModel::onContinue,
        onContinueWithNavigation = ancillariesViewModel::onContinueWithNavigation,
        onSendLinkEvent = ancillariesViewModel::sendLinkEvent,
        onPayExpressCheckout =  {
            if (it) ancillariesState.hideBottomSheet()
            ancillariesViewModel.onPayExpressCheckout(it)
        },
        onProceedToStandardCheckout = {
            ancillariesState.hideBottomSheet()
            ancillariesViewModel.onOtherPaymentMethodsClicked(it)
        }
    )

    // Placed after the content so the loading dialog draws over it while uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}

/**
 * Forwards every argument unchanged to AncillariesListContent, renaming state to uiState. No state
 * is read or transformed here, so the view model stays out of the content layer.
 */
@Composable
private fun AncillariesListView(
    modifier: Modifier = Modifier,
    state: UiState,
    ancillariesState: AncillariesState,
    onBackClick: (WithChecking) -> Unit,
    priceBreakdownDeleteEvent: (String, String, String) -> Unit,
    onAncillarySelected: (String) -> Unit,
    onContinue: () -> Unit,
    onContinueWithNavigation: () -> Unit,
    onSendLinkEvent: (Map<AnalyticsParameters, Any>) -> Unit,
    onPayExpressCheckout: (Boolean) -> Unit,
    onProceedToStandardCheckout: (Boolean) -> Unit
) {
    // The content receives plain callbacks and UiState only, which keeps it previewable without a
    // view model.
    AncillariesListContent(
        modifier = modifier,
        uiState = state,
        onBackClick = onBackClick,
        onAncillarySelected = onAncillarySelected,
        ancillariesState = ancillariesState,
        priceBreakdownDeleteEvent = priceBreakdownDeleteEvent,
        onContinue = onContinue,
        onContinueWithNavigation = onContinueWithNavigation,
        onSendLinkEvent = onSendLinkEvent,
        onPayExpressCheckout = onPayExpressCheckout,
        onProceedToStandardCheckout = onProceedToStandardCheckout
    )
}
