/*
 * Shows an invoice confirmation step whose top-bar title and bottom-button label both depend on
 * the view model's confirmation status, with the body drawn from the same view state. View state
 * flows in through a collected state flow, while one-shot events are collected separately and
 * turned into an alert or a navigation callback. The bottom button only calls onContinueClicked;
 * leaving the screen happens later, when the view model emits an event. Alert visibility lives in
 * the separate state holder: showError opens it and dismissing calls resetErrorState.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R as Rs
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.features.mmb.common.CustomAlert
import com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE
import com.quanorex.android.features.mmb.features.invoice.confirmation.InvoiceRequestConfirmationStatus.ON_CONFIRM_REQUESTED_INVOICE
import kotlinx.coroutines.flow.collectLatest

/**
 * onContinue gets null after a duplicated request and the ticket results after a successful issue
 * request.
 */
@Composable
fun InvoiceConfirmationScreen(
    viewModel: InvoiceConfirmationScreenViewModel = hiltViewModel(),
    state: InvoiceConfirmationState = rememberInvoiceConfirmationState(),
    onContinue: (List<InvoiceModel.TicketResult>?) -> Unit,
    onBack: () -> Unit
) {

    val viewState by viewModel.state.collectAsState()
    // The effect is keyed on the event flow, so collection restarts only if that flow object
    // changes; collectLatest cancels handling of an earlier event if a newer one arrives first.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                is InvoiceConfirmationScreenViewModel.Event.CustomAlert -> {
                    // Blank fields fall back to generic resources. For example, an event with an
                    // empty title and message "X" shows the info title above "X".
                    val title = it.title.ifEmpty { state.context.resources.getString(Rs.string.alert_title_info) }
                    val msg = it.msg.ifEmpty { state.context.resources.getString(Rs.string.alert_message_generic_error) }
                    state.showError(it.type, title, msg)
                }

                is InvoiceConfirmationScreenViewModel.Event.OnDuplicatedRequested -> onContinue(null)
                is InvoiceConfirmationScreenViewModel.Event.OnInvoiceIssueRequest -> onContinue(it.invoicesSuccessRequest)
                is InvoiceConfirmationScreenViewModel.Event.GoBack -> onBack()
            }
        }
    }

    // The content gets innerPadding so it clears both bars, while the bottom button applies its
    // own bottom-bar and keyboard insets, so it moves up when the keyboard opens.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(
                        resId = when (viewState.invoiceRequestConfirmationStatus) {
                            // Any status other than these two, including the else branch, uses the
                            // request title.
                            ON_CONFIRM_REQUESTED_INVOICE -> Rs.string.label_invoice_request_title
                            ON_CONFIRM_ISSUED_INVOICE -> Rs.string.label_invoice_check_data_title
                            else -> Rs.string.label_invoice_request_title
                        }
                    ),
                    navigationIcon = {
                        BackButton(onClick = onBack)
                    }
                ), style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            ColoredButton(
                modifier = Modifier
                    .windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                    .imePadding()
                    .padding(spacingRegular)
                    .fillMaxWidth(),
                text = stringResource(
                    id = when (viewState.invoiceRequestConfirmationStatus) {
                        // The label mirrors the title mapping, and the else branch again falls
                        // back to the request case.
                        ON_CONFIRM_REQUESTED_INVOICE -> Rs.string.button_continue
                        ON_CONFIRM_ISSUED_INVOICE -> Rs.string.label_invoice_request_send_copy
                        else -> Rs.string.button_continue
                    }
                ),
                onClick = {
                    viewModel.onContinueClicked()
                }
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        InvoiceConfirmationContent(
            modifier = Modifier
                .padding(innerPadding)
            , viewModelState = viewState
            , onUpdateEmailToSend = viewModel::onUpdateEmailToSend
        )
    }

    // The non-null assertions require title and message to be set whenever show is true; otherwise
    // composing this alert throws.
    if (state.alertState.value.show)
        with(state.alertState.value) {
            CustomAlert(
                title = title!!,
                message = message!!,
                checkMessage = checkMessage,
                onDismissRequest = { state.resetErrorState() }
            )
        }

    // This is composed after the scaffold and alert and appears only while the view state reports
    // loading.
    if(viewState.loading)
        LoadingDialogScreen()
}
