/*
 * Composes the search screen. It collects the view model's state and forwards each one-shot event
 * from SearchViewModel to a new SearchScreenEventHandler that holds the navigation callbacks. The
 * scaffold sits inside a modal bottom sheet layout. The top bar, bottom bar and body all read both
 * the view model and the remembered SearchState, which also holds sheet visibility and the error
 * and confirmation dialog state. The alerts and the loading dialog are composed after the
 * scaffold, inside the same sheet content.
 */
package com.quanorex.android.presentation.screens.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomModalBottomSheetLayout
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.screens.trips.TripsViewModel
import com.quanorex.android.presentation.theme.dimenSemiRegular
import kotlinx.coroutines.flow.collectLatest

/**
 * Both view models default to instances from hiltViewModel(), and the state holder defaults to a
 * remembered one, so a caller can pass its own SearchState to control the sheet and dialogs.
 */
@ExperimentalMaterialApi
@Composable
fun SearchScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    tripsViewModel: TripsViewModel = hiltViewModel(),
    state: SearchState = rememberSearchState(),
    goToCheckIn: (CheckInInfoModel, PassengerFreeInformation?, Boolean) -> Unit,
    goToPayment: (paymentDataBridge: PaymentDataBridge) -> Unit,
    openWebView: (url: String) -> Unit,
    onInvoiceRequestClicked: (invoiceModel: List<InvoiceModel.InvoiceDetailModel>, baggageLegend: String?) -> Unit,
) {
    // The State object is kept rather than its value, so the top bar and the loading check read
    // the current value wherever they use it.
    val viewModelState = viewModel.state.collectAsState()
    // Back closes the modal sheet when it is open
    BackHandler(enabled = state.isModalSheetVisible()) {
        if (state.isModalSheetVisible()) {
            state.hideModalSheet()
        }
    }

    // Keyed on the event flow, so collection restarts only if that flow instance changes;
    // collectLatest cancels any event handling still running when a new event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            SearchScreenEventHandler(
                state,
                goToCheckIn,
                viewModel,
                goToPayment,
                tripsViewModel,
                openWebView,
                onInvoiceRequestClicked,
            ).handle(event)
        }
    }

    CustomModalBottomSheetLayout(
        sheetState = state.modalSheetState,
        sheetShape = RoundedCornerShape(dimenSemiRegular, dimenSemiRegular),
        bottomSheetContent = {
        },
        content = {
            Scaffold(
                topBar = {
                    SearchScreenTopBar(
                        viewModelState,
                        viewModel,
                        state
                    )()
                },
                bottomBar = {
                    BottomNavBarContent(viewModel = viewModel, searchState = state)()
                },
                content = { paddingValues ->
                    SearchScaffoldContent(
                        searchState = state,
                        viewModel = viewModel,
                        tripsViewModel = tripsViewModel,
                        paddingValues = paddingValues
                    )
                })

            if (state.errorState.value.show) {
                // Title and message are force-unwrapped, so an error state with show set must
                // carry both or this throws a NullPointerException.
                state.errorState.value.let {
                    CustomAlert(
                        title = it.title!!,
                        message = it.message!!,
                        onDismiss = ResetErrorStateAction(state),
                    )
                }
            }

            if (state.confirmationState.value.first.show) {
                // Only the first element of the confirmation pair drives this alert; it has the
                // same non-null title and message requirement, and its buttons come from
                // ConfirmationDialogContent.
                state.confirmationState.value.first.let {
                    CustomAlert(
                        title = it.title!!,
                        message = it.message!!,
                        buttons = { ConfirmationDialogContent(state, viewModel, openWebView) },
                        onDismiss = ResetConfirmationStateAction(state)
                    )
                }
            }

            if (viewModelState.value.loading) {
                // Shown whenever the view model's loading flag is true, independent of which
                // dialog is open.
                LoadingDialog()
            }
        }
    )
}
