/*
 * Shows the passenger-details step of a booking flow as a Compose screen. It collects the view
 * model's state and one-shot events, and turns each event into a navigation callback or an alert
 * stored in PassengersState. One bottom sheet shows flight info, price breakdown or partner
 * selection, picked by an integer index. A separate frequent-passenger sheet is driven by a
 * nullable pair holding a passenger id and its candidate list. A login launcher is registered on
 * the host activity; a successful result reloads user info, and the launcher is unregistered on
 * destroy.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.entities.associate.AssociatesModel
import com.quanorex.android.presentation.components.bottomsheet.flightinfo.BottomSheetFlightInfo
import com.quanorex.android.presentation.components.bottomsheet.partnerselection.BottomSheetPartnerSelection
import com.quanorex.android.presentation.components.bottomsheet.pricebreakdown.BottomSheetPriceBreakDown
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.misc.OnLifecycleEvent
import com.quanorex.android.presentation.components.misc.PriceFooter
import com.quanorex.android.presentation.components.topbar.TopBarWithLoginIcon
import com.quanorex.android.presentation.screens.booking.AvailabilityFlowType
import com.quanorex.android.presentation.screens.booking.passengers.frequentpassenger.FrequentPassengerSheet
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenSemiRegular
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.utils.extension.getActivity
import com.quanorex.android.presentation.utils.extension.registerActivityResultLauncher
import com.quanorex.android.presentation.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Both model and state have defaults, so callers usually pass only the flow type and callbacks.
 * When goToAncillaries or goToLoginFromBKI is null, its action does nothing.
 */
@Composable
fun PassengersScreen(
    model: PassengersViewModel = hiltViewModel(),
    state: PassengersState = rememberPassengersState(),
    availabilityFlowType: AvailabilityFlowType,
    navigateToUrl: (String) -> Unit,
    goToPaymentScreen: (PaymentDataBridge) -> Unit,
    goToAncillaries: (() -> Unit)? = null,
    goToLoginFromBKI: ((ActivityResultLauncher<Intent>?) -> Unit)? = null,
    onBackClick: () -> Unit
) {

    // The context from PassengersState is used both to find the host activity and to read alert
    // strings.
    val context = state.context
    val analyticsHelper = LocalAnalyticsHelper.current

    // This is null when no activity can be reached from the context, and the login callback then
    // gets null. The callback reloads user info only on RESULT_OK, so a cancelled login changes
    // nothing.
    val launcher =
        context.getActivity()?.registerActivityResultLauncher(
            contract = ActivityResultContracts.StartActivityForResult(),
            callback = {
                if (it.resultCode == Activity.RESULT_OK) {
                    model.getUserInfo()
                }
            }
        )

    // Every read of viewModelState.value below subscribes this composition, so any state change
    // redraws the screen.
    val viewModelState = model.state.collectAsState()

    // Picks the content of the shared bottom sheet: 0 is flight info, 1 is price breakdown and 2
    // is partner selection. Each opener sets it before calling showModalSheet so the sheet shows
    // the matching content.
    val onOpenModalSheet: MutableState<Int> = remember { mutableStateOf(0) }
    // Null keeps the frequent-passenger sheet hidden. Otherwise first is the passenger id and
    // second is the associates offered for that passenger, each paired with an optional id.
    val showFrequentPassengerList = remember { mutableStateOf<Pair<String, List<Pair<AssociatesModel.AssociateModel, String?>>>?>(null) }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Runs on every resume, so returning from login or another screen sends the event
            // again. Redemption flows send a named view event, and all other flows send the fixed
            // availability event.
            Lifecycle.Event.ON_RESUME -> {
                if (availabilityFlowType == AvailabilityFlowType.REDEMPTION) {
                    analyticsHelper.sendViewEvent("pasajeros logado")
                } else {
                    analyticsHelper.sendEventWithOutParams(IBAnalyticsManagerInterface.AvailabilityEvents.AVAILABILITY_PASSENGER.value)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The launcher was registered by hand against the activity, so it is released
                // here.
                launcher?.unregister()
            }
            else -> Unit
        }
    }

    // Keyed on the flow object, so collection restarts only if the view model exposes a different
    // flow.
    LaunchedEffect(key1 = model.event) {
        model.event.collectLatest { event ->

            when (event) {
                is PassengersViewModel.Event.ErrorCustomAlert -> {
                    state.showErrorState(
                        title = event.title.ifEmpty {
                            state.context.resources.getString(R.string.alert_title_info)
                        },
                        message = event.msg.ifEmpty {
                            state.context.resources.getString(R.string.alert_message_generic_error)
                        }
                    )
                }
                is PassengersViewModel.Event.OnGoToPaymentScreen -> goToPaymentScreen(event.paymentDataBridge)
                is PassengersViewModel.Event.OnGoToAncillaries -> goToAncillaries?.invoke()
                // Missing passenger data always shows fixed texts, whatever the event carries.
                PassengersViewModel.Event.MissingInfo -> {
                    state.showErrorState(
                        title = state.context.resources.getString(R.string.alert_title_info),
                        message = state.context.resources.getString(R.string.alert_message_some_passenger_invalid)
                    )
                }
                is PassengersViewModel.Event.CustomAlert -> {
                    // Keeps the event's alert type. When it is FYI, dismissing the alert calls
                    // onGoToNextScreen. Only the title gets a fallback; the message is shown as
                    // sent.
                    state.showErrorState(
                        type = event.type,
                        title = event.title.ifEmpty {
                            state.context.resources.getString(R.string.alert_title_info)
                        },
                        message = event.msg
                    )
                }
            }

        }
    }

    // Re-runs whenever the partners list changes. The selection sheet opens only for more than one
    // partner; null, empty or single-partner lists leave the sheet closed.
    LaunchedEffect(key1 = viewModelState.value.partners) {
        val partners = viewModelState.value.partners
        if (partners != null) {
            if (partners.count() > 1) {
                onOpenModalSheet.value = 2
                state.showModalSheet(PassengersState.PassengerModalSheet.PartnerSelection(partners))
            }
        }
    }


    // Enabled only while a sheet is visible, so back presses close the sheet first and otherwise
    // reach the normal back handling.
    BackHandler(state.isModalSheetVisible()) {
        if (state.isModalSheetVisible()) {
            state.hideModalSheet()
        }
    }




    val bottomSheetRoundedCornerShape = RoundedCornerShape(dimenSemiRegular, dimenSemiRegular)

    CustomBottomSheet(
        bottomSheetContent = {
            when (onOpenModalSheet.value) {
                0 -> BottomSheetFlightInfo(list = viewModelState.value.model?.flightInfo) {
                    state.hideModalSheet()
                }
                // If either the model or its price breakdown is null, the sheet has no content.
                1 -> viewModelState.value.model?.priceBreakDownModel?.let { model ->
                    BottomSheetPriceBreakDown(priceBreakDownModel = model) {
                        state.hideModalSheet()
                    }
                }
                // The sheet closes first. A null partner means the user dismissed it without
                // choosing, so the fare is left unchanged.
                2 -> BottomSheetPartnerSelection(partners = viewModelState.value.partners){ partner ->
                    state.hideModalSheet()
                    if (partner != null){
                        model.updateFareResultWithPartner(partner)
                    }
                }
            }
        },
        sheetState = state.modalSheetState,
        sheetShape = bottomSheetRoundedCornerShape

    ) {
        Column(
            modifier = Modifier.background(ibColorGrey100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The login icon is shown only while userInfo is null. Tapping it passes the launcher,
            // possibly null, so the login result can come back to the callback above.
            TopBarWithLoginIcon(
                screenTitle = stringResource(id = R.string.title_passenger_info),
                showLoginIcon = viewModelState.value.userInfo == null,
                onClickLogin = {
                    goToLoginFromBKI?.invoke(launcher)
                },
                onBackPressed = onBackClick
            )

            // Remembered on the state holder, so the same lambda survives recompositions. A null
            // list is stored as an empty list, which still opens the sheet because the pair itself
            // is non-null.
            val onFrequentPassengerListChanged: (String, List<Pair<AssociatesModel.AssociateModel, String?>>?) -> Unit = remember(
                key1 = showFrequentPassengerList
            ) {
                { id: String, list: List<Pair<AssociatesModel.AssociateModel, String?>>? ->
                    showFrequentPassengerList.value = id to list.orEmpty()
                }
            }

            // Pre-booking calls validateInfo(true, it), while the footer button calls
            // validateInfo() with its defaults. The outcome of both comes back through
            // model.event.
            PassengersContent(
                modifier = Modifier.weight(1f),
                viewModelState.value,
                onClickFrequentPassenger = onFrequentPassengerListChanged,
                deselectFrequentPassenger = model::deselectFrequentPassenger,
                onSelectIDoTravel = model::onSelectIDoTravel,
                cleanPassengerInfo = model::onCleanPassengerInfo,
                updatePassengerInfo = model::updatePassengerInfo,
                onUpdateContactInfo = model::onUpdateContactInfo,
                onNewsletterSwitched = model::onNewsletterSwitched,
                navigateToUrl = navigateToUrl,
                onPreBookingClick = { model.validateInfo(true, it) },
                onUpBtnPressed = { onOpenModalSheet.value = 0; state.showModalSheet(PassengersState.PassengerModalSheet.FlightInfo) }
            )

            val continueString = stringResource(R.string.button_continue)
            // Falls back to an empty price string when the model or its price breakdown is
            // missing.
            val totalToPay = viewModelState.value.model?.priceBreakDownModel?.totalToShow.orEmpty()
            PriceFooter(
                onButtonClick = { model.validateInfo() },
                onArrowClick = { onOpenModalSheet.value = 1; state.showModalSheet(PassengersState.PassengerModalSheet.PriceBreakDown) },
                price = totalToPay,
                text = continueString
            )
        }

        if (viewModelState.value.loading) {
            LoadingDialog()
        }

        // On dismiss, the alert type is checked before resetErrorState clears it, so an FYI alert
        // moves to the next screen.
        if (state.errorState.value.show) {
            CustomAlert(
                state.errorState.value.title!!,
                state.errorState.value.message!!,
                onDismiss = {
                    if (state.errorState.value.type == CustomAlertType.FYI) {
                        model.onGoToNextScreen()
                    }
                    state.resetErrorState()
                }
            )
        }
        FrequentPassengerSheet(
            visible = showFrequentPassengerList.value != null,
            listOfFrequentPassengers = showFrequentPassengerList.value?.second ?: emptyList(),
            passengerId = showFrequentPassengerList.value?.first,
            selectedIndex = showFrequentPassengerList.value?.second?.indexOfFirst { it.second == showFrequentPassengerList.value?.first }.takeIf { it != -1 },
            onSelected = { selected ->
                showFrequentPassengerList.value?.let {
                    // The choice is applied to the passenger id stored when the sheet opened. The
                    // pair is then cleared, which hides the sheet.
                    model.selectedFrequentPassenger(it.first, selected)
                }
                showFrequentPassengerList.value = null
            },
            onBack = remember(key1 = showFrequentPassengerList) { { showFrequentPassengerList.value = null } }
        )

    }

}

/**
 * Preview using the redemption flow and no-op callbacks; the trailing lambda is onBackClick.
 */
@Preview
@Composable
fun PreviewPassengersScreen() {
    IberiaTheme {
        PassengersScreen(
            availabilityFlowType = AvailabilityFlowType.REDEMPTION,
            navigateToUrl = {},
            goToPaymentScreen = {}
        ) {}
    }
}
