/*
 * Renders the passenger-details step of a booking flow and connects a Hilt-provided view model, a
 * remembered PassengersState holder and the caller's navigation callback. Data flows down from
 * model.uiState into the top bar, the price footer, the modal sheets and the content, while user
 * input goes back through model.onAction. One-shot events collected from model.event become either
 * local UI changes on PassengersState (sheets, the frequent-flyer list, alerts, the keyboard) or
 * BkiPassengerScreenAction values handed to onAction for navigation. The back key, the sheets and
 * the alerts all read and reset the same PassengersState, so the order in which they are dismissed
 * matters.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.button.topbar.LoginButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.isKeyboardVisible
import com.quanorex.android.presentation.screens.booking.passengers.component.frequentpassenger.FrequentPassengerSheet
import com.quanorex.android.presentation.screens.booking.passengers.component.largefamily.BottomSheetLargeFamilyFormatNumberInfo
import com.quanorex.android.presentation.screens.booking.passengers.component.partnerselection.BottomSheetPartnerSelection
import kotlinx.coroutines.flow.collectLatest

/**
 * Both model and state have defaults, so callers normally pass only onAction, but a test or
 * preview can supply its own instances of either.
 */
@Composable
fun BkiPassengerScreen(
    model: BkiPassengerViewModel = hiltViewModel(),
    state: PassengersState = rememberPassengersState(),
    onAction: (BkiPassengerScreenAction) -> Unit
) {
    // collectAsState keeps reading the view model's state, so every recomposition below sees the
    // latest uiState snapshot, for example the userInfo that decides whether the login button
    // shows.
    val uiState by model.uiState.collectAsState()

    // The launcher is created here and handed to the caller inside NavigateToLogin so that the
    // caller can start the login activity. Only a RESULT_OK result tells the view model that the
    // user logged in, and a cancelled login changes nothing.
    val loginNavigation = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (it.resultCode == Activity.RESULT_OK) {
                model.onAction(BkiPassengerAction.OnUserLoggedIn)
            }
        }
    )

    // Back presses unwind the innermost layer first: an open modal sheet closes before the
    // frequent-passenger list does, and only when neither is showing does the screen ask the
    // caller to go back. Reordering these branches would let back leave the screen while a sheet
    // is still on top.
    BackHandler {
        when {
            state.isModalSheetVisible() -> {
                state.hideModalSheet()
            }

            state.showFrequentPassengerList.value -> {
                state.hideFrequentFlyersList()
            }

            else -> {
                onAction(BkiPassengerScreenAction.GoBack)
            }
        }
    }

    // Store the keyboard visibility whenever it changes
    val isKeyboardVisible = isKeyboardVisible()
    // This effect also runs once on first composition, so the stored flag is set at entry as
    // well as on every later visibility change.
    LaunchedEffect(key1 = isKeyboardVisible) {
        state.isKeyboardVisible.value = isKeyboardVisible
    }

    // The effect is keyed on the event flow itself, so collection starts once and restarts only if
    // the view model exposes a different flow instance. collectLatest cancels the handling of one
    // event if a newer event arrives while a suspending handler is still running.
    LaunchedEffect(model.event) {
        model.event.collectLatest { event ->
            when (event) {
                BkiPassengerViewModel.Event.GoBack -> {
                    onAction(BkiPassengerScreenAction.GoBack)
                }

                // Flight info, large-family format info and partner selection all reuse the single
                // modal sheet. They differ only in the PassengerModalSheet type stored in state,
                // which the sheet content below switches on.
                BkiPassengerViewModel.Event.ShowFlightInfoClick -> state.showModalSheet(PassengersState.PassengerModalSheet.FlightInfo)
                is BkiPassengerViewModel.Event.ShowFrequentFlyersSelection -> state.showFrequentFlyersList(
                    event.uiModel
                )

                is BkiPassengerViewModel.Event.ShowLargeFamilyInfoClick -> state.showModalSheet(
                    PassengersState.PassengerModalSheet.LargeFamilyNumberInfo(event.communityNumberFormat)
                )

                is BkiPassengerViewModel.Event.ShowPartnersBottomSheet -> state.showModalSheet(
                    PassengersState.PassengerModalSheet.PartnerSelection(event.partners)
                )

                is BkiPassengerViewModel.Event.ShowAlert -> state.showAlert(
                    uiAlertModel = event.uiModel,
                )

                is BkiPassengerViewModel.Event.ShowWarningBeforeContinue -> state.showAlert(
                    uiAlertModel = event.uiModel,
                    onHoldOption = event.onHoldOption,
                    orderRequest = event.orderRequest,
                    orderModel = event.orderModel,
                )

                is BkiPassengerViewModel.Event.NavigateToAncillaries -> {
                    onAction(BkiPassengerScreenAction.NavigateToAncillaries(event.ancillariesData))
                }

                is BkiPassengerViewModel.Event.NavigateToPaymentScreen -> {
                    // Payment navigation passes the on-hold flag, the notification model and the
                    // payment data bridge from the event unchanged; the isOnHold2Hs parameter
                    // receives event.isOnHold2Hours.
                    onAction(
                        BkiPassengerScreenAction.NavigateToPayment(
                            isOnHold2Hs = event.isOnHold2Hours,
                            onHoldNotificationModel = event.onHoldNotificationModel,
                            paymentDataBridge = event.paymentDataBridge,
                        )
                    )
                }

                is BkiPassengerViewModel.Event.ContinueToNewPayment -> {
                    // Unlike NavigateToPayment, this route carries only an info key from the
                    // event.
                    onAction(
                        BkiPassengerScreenAction.NavigateToNewPayment(event.infoKey)
                    )
                }

                // keyboardController is nullable, so the hide request is skipped when no
                // controller is available.
                BkiPassengerViewModel.Event.HideKeyboard -> {
                    state.keyboardController?.hide()
                }
            }
        }
    }


    // The scaffold gives its content the safeDrawing insets, while the footer applies the
    // bottom-bar insets and imePadding itself so that it stays above the keyboard. Its continue
    // button hides the keyboard before sending OnContinueClicked.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_passenger_info),
                    navigationIcon = {
                        BackButton(onClick = { onAction(BkiPassengerScreenAction.GoBack) })
                    },
                    actions = {
                        if (uiState.userInfo == null) {
                            // The login button shows only while uiState.userInfo is null, and it
                            // disappears on the next recomposition once the state carries user
                            // info.
                            LoginButton {
                                onAction(
                                    BkiPassengerScreenAction.NavigateToLogin(
                                        loginNavigation
                                    )
                                )
                            }
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatWhite
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier
                    .windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                    .imePadding(),
                model = uiState.priceFooterModel,
                onArrowClick = {
                    state.showModalSheet(PassengersState.PassengerModalSheet.PriceBreakDown)
                },
                onButtonClick = {
                    state.keyboardController?.hide()
                    model.onAction(BkiPassengerAction.OnContinueClicked)
                },
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPaddings ->
        CustomBottomSheet(
            modifier = Modifier.padding(
                top = innerPaddings.calculateTopPadding(),
            ),
            sheetState = state.modalSheetState,
            bottomSheetContent = {
                when (val modalSheetType = state.modalSheetType.value) {
                    is PassengersState.PassengerModalSheet.LargeFamilyNumberInfo -> {
                        // The large-family sheet takes its number format from the sheet type,
                        // which was captured when the event fired, rather than from uiState.
                        BottomSheetLargeFamilyFormatNumberInfo(
                            communityNumberFormat = modalSheetType.communityNumberFormat,
                            onAcceptClick = {
                                state.hideModalSheet()
                            }
                        )
                    }

                    PassengersState.PassengerModalSheet.FlightInfo -> {
                        // Flight info and price breakdown read uiState at render time, and nothing
                        // is drawn inside the sheet when the matching model is null.
                        with(uiState.flightInfoDetails) {
                            if (this != null) {
                                FlightInfoBottomSheet(
                                    uiModel = this,
                                    onCloseClick = { state.hideModalSheet() }
                                )
                            }
                        }
                    }

                    PassengersState.PassengerModalSheet.PriceBreakDown -> {
                        with(uiState.priceBreakDownUiModel) {
                            if (this != null) {
                                PriceBreakdownContent(
                                    model = this,
                                    onHideClick = { state.hideModalSheet() },
                                )
                            }
                        }
                    }

                    is PassengersState.PassengerModalSheet.PartnerSelection -> {
                        // Selecting a partner closes the sheet first and then reports the choice
                        // to the view model.
                        BottomSheetPartnerSelection(
                            partners = modalSheetType.partners
                        ) {
                            state.hideModalSheet()
                            model.onAction(BkiPassengerAction.OnPartnerSelected(it))
                        }
                    }

                    // A null sheet type means no sheet has been chosen yet, so the sheet body
                    // stays empty.
                    null -> Unit
                }

            },
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular,
            ),
            onDismissBottomSheet = {
                state.hideModalSheet()
            }
        ) {
            // The content receives the whole uiState and sends its input straight to
            // model.onAction, bypassing the screen's onAction callback.
            BkiPassengerContent(
                modifier = Modifier
                    .padding(innerPaddings)
                    .fillMaxSize()
                    .background(ibColorGrey100),
                state = uiState,
                onAction = model::onAction,
            )
        }

    }

    // onSelected reads the current selection from frequentPassengerUiModel before the list is
    // hidden, so the action carries the selection context the list was opened with. Back from the
    // list only hides it and sends nothing to the view model.
    FrequentPassengerSheet(
        visible = state.showFrequentPassengerList.value,
        uiModel = state.frequentPassengerUiModel.value,
        onSelected = {
            model.onAction(
                BkiPassengerAction.OnFrequentFlyerSelected(
                    it,
                    state.frequentPassengerUiModel.value?.selection
                )
            )
            state.hideFrequentFlyersList()
        },
        onBack = {
            state.hideFrequentFlyersList()
        }
    )

    // The loading dialog shows whenever uiState.loading is true, regardless of whether sheets or
    // alerts are open.
    if (uiState.loading) LoadingDialogScreen()

    // A BKI_WARNING alert gets two custom buttons, and every other alert type passes null buttons.
    // The warning event stores the on-hold option, order request and order model next to the alert
    // model, which lets the accept button use them after the event has been handled.
    if (state.showAlert.value) {
        val buttons: (@Composable RowScope.() -> Unit)? =
            if (state.alertUiModel.value?.type == UiAlertType.BKI_WARNING) {
                {
                    // Cancel dismisses the alert, then sends the cached order's id, which is null
                    // when no order model or order is cached.
                    TextButton(
                        onClick = {
                            state.onDismissAlert()
                            val orderId = state.orderModelCache?.order?.id
                            model.onAction(BkiPassengerAction.OnCancelChangedPrice(orderId))
                        },
                        modifier = Modifier.weight(0.5f)
                    ) {
                        Text(
                            stringResource(R.string.btn_cancel),
                            maxLines = 1
                        )
                    }

                    // Accept sends OnAcceptChangedPrice only when both the cached request and the
                    // cached order model are present; otherwise the alert simply closes. The
                    // on-hold option is passed as cached, even when it is null.
                    TextButton(
                        onClick = {
                            state.onDismissAlert()

                            val request = state.orderRequestCache
                            val orderModel = state.orderModelCache

                            if (request != null && orderModel != null) {
                                model.onAction(
                                    BkiPassengerAction.OnAcceptChangedPrice(
                                        state.onHoldOptionCache,
                                        request,
                                        orderModel
                                    )
                                )
                            }
                        },
                        modifier = Modifier.weight(0.5f)
                    ) {
                        Text(
                            stringResource(R.string.warn_bki_price_change_accept_new_price),
                            maxLines = 1
                        )
                    }
                }
            } else null

        // A null alertUiModel makes return exit the whole composable for this composition, and
        // because this is the last call, the only effect is that no alert is drawn. Outside taps
        // and back do not dismiss the alert. onDismissRequest clears the alert and sends the user
        // back to search only when the type it then reads is EXPIRED_SESSION.
        CustomUiAlert(
            model = state.alertUiModel.value ?: return,
            dismissOnClickOutsideOrBack = false,
            buttons = buttons,
            onDismissRequest = {
                state.onDismissAlert()
                if (state.alertUiModel.value?.type == UiAlertType.EXPIRED_SESSION)
                    onAction(BkiPassengerScreenAction.BackToSearch)
            }
        )
    }
}
