/*
 * Shows the invoice list and drives it from the view model's state and one-shot events. The
 * collected state chooses whether the bottom continue button and the loading dialog appear, and it
 * supplies the list content. Events become navigation callbacks or calls on the InvoiceListState
 * holder, which owns the snackbar and alert state read further down. Ticket results returned from
 * the request flow reach the view model on a resume, at most once for each result pair.
 */
package com.quanorex.android.features.mmb.features.invoice.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.common.R as commonR
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.features.mmb.common.CustomAlert
import com.quanorex.android.features.mmb.features.invoice.list.InvoiceListScreenViewModel.Event

import kotlinx.coroutines.flow.collectLatest

@Composable
fun InvoiceListScreen(
    viewModel: InvoiceListScreenViewModel = hiltViewModel(),
    state: InvoiceListState = rememberInvoiceListState(),
    onRequestResult: Pair<Boolean, List<InvoiceModel.TicketResult>>,
    onIssuedClick: (RequestInvoice) -> Unit,
    onContinue: (RequestInvoice, List<Country>) -> Unit,
    onBack: () -> Unit,
) {
    val items by viewModel.state.collectAsState()
    // Keyed on onRequestResult, so a new pair resets the flag to false while later resumes with
    // the same pair send nothing again.
    var requestResultHandled by remember(onRequestResult) { mutableStateOf(false) }
    OnLifecycleEvent { _, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // On the first resume with the flag set, the ticket results in the second element are
            // passed to the view model.
            if (onRequestResult.first && !requestResultHandled) {
                // The flag is set before the view model call, so the results are handled once even
                // if the call triggers another resume.
                requestResultHandled = true
                viewModel.onRequestResult(onRequestResult.second)
            }
        }
    }
    // Collection restarts only if the event flow instance changes. collectLatest cancels a handler
    // that is still running when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        // An alert event with an empty title or message falls back to the generic info title and
        // the generic error message. This means showError always receives non-empty text.
        viewModel.event.collectLatest { event ->
            when (event) {
                is Event.CustomAlert -> state.showError(
                    type = event.type,
                    title = event.title.ifEmpty { state.context.resources.getString(commonR.string.alert_title_info) },
                    message = event.msg.ifEmpty { state.context.resources.getString(commonR.string.alert_message_generic_error) },
                )

                // Navigation events pass their payloads straight to the caller's lambdas; the
                // screen keeps no navigation state of its own.
                Event.GoBack -> onBack()
                is Event.GoToRequestForm -> onContinue(
                    event.requestInvoice,
                    event.countries,
                )

                is Event.GoToIssuedInvoice -> onIssuedClick(event.requestInvoice)
                // A full success shows the success snackbar with a single message.
                Event.RequestSuccess -> state.showSnackBar(
                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                    messagesToShow = listOf(UiText.StringResource(commonR.string.label_request_invoice_success))
                )

                // A partial success uses the error snackbar type, so some requested invoices are
                // reported as failed.
                Event.RequestPartialSuccess -> state.showSnackBar(
                    type = CustomSnackBarType.ERROR_INFORMATION,
                    messagesToShow = listOf(UiText.StringResource(commonR.string.label_request_invoice_error))
                )
            }
        }
    }
    Scaffold(
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(commonR.string.title_invoices),
                    navigationIcon = {
                        BackButton(onClick = { onBack() })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            if (items.isAnyInvoiceToBeRequested) {
                // The button exists only while some invoice can still be requested, and it sits
                // above the bottom system insets.
                ColoredButton(
                    modifier = Modifier
                        .windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                        .padding(spacingRegular)
                        .fillMaxWidth(),
                    text = stringResource(id = commonR.string.button_continue),
                ) {
                    // If nothing is checked, a tap does nothing and gives no feedback.
                    if (items.isAnyInvoiceChecked) {
                        viewModel.onContinueClicked()
                    }
                }
            }
        }
    ) { paddingValues ->
        InvoiceListContent(
            modifier = Modifier.padding(paddingValues),
            viewModelState = items,
            onAction = viewModel::onActionClicked
        )
    }
    // The snackbar is composed on every pass; state.showSnackBar controls whether it shows, and
    // onFinish clears it through the state holder.
    CustomSnackBar(
        type = state.snackBar.value.type,
        showSnackBar = state.showSnackBar.value,
        durationType = state.snackBar.value.duration,
        msgToShow = state.snackBar.value.messagesToShow,
        onFinish = { state.hideSnackBar() }
    )

    // The !! operators throw if title or message is null, so show must only become true after both
    // are set, as showError does here.
    if (state.alertState.value.show) {
        CustomAlert(
            title = state.alertState.value.title!!,
            message = state.alertState.value.message!!,
            checkMessage = state.alertState.value.checkMessage,
            onDismissRequest = {
                state.resetErrorState()
            }
        )
    }

    // The loading dialog is composed last, so it draws over the scaffold, the snackbar and any
    // alert while loading is true.
    if (items.loading) {
        LoadingDialogScreen()
    }
}
