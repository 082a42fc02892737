/*
 * Renders the invoice request list as a Compose screen. Data flows down from model.state into the
 * rows, the check-all box and the loading dialog, and user actions flow back up through model
 * methods such as onInvoiceChecked, onCheckAll and onContinueClicked. The model answers through
 * its one-shot model.event flow, which is collected here and turned into navigation callbacks,
 * snackbars or an alert held in InvoiceListState. A request result passed in by the caller is
 * handed to the model once, on resume.
 */
package com.quanorex.android.presentation.screens.invoice.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.checkbox.IberiaCheckBox
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.invoice.InvoiceRequestItem
import com.quanorex.android.presentation.components.misc.InfoBlockClickable
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.components.misc.OnLifecycleEvent
import com.quanorex.android.presentation.components.snackbar.CustomSnackBar
import com.quanorex.android.presentation.components.snackbar.CustomSnackBarType
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.spacingRegular
import kotlinx.coroutines.flow.collectLatest

/**
 * Only a first value of true in onRequestResult delivers its ticket list to the model; false or
 * null leave the list untouched.
 */
@Composable
fun InvoiceListScreen(
    model: InvoiceListScreenViewModel = hiltViewModel(),
    state: InvoiceListState = rememberInvoiceListState(),
    onRequestResult: Pair<Boolean?, List<InvoiceModel.TicketResult>>,
    openWebView: (url: String) -> Unit,
    onIssuedClick: (RequestInvoice) -> Unit,
    onContinue: (RequestInvoice, List<Country>) -> Unit,
    onBack: () -> Unit
) {
    // Each emission of model.state recomposes this screen, so the rows, the check-all box and the
    // loading flag are always read from the latest value through .value.
    val viewModelState = model.state.collectAsState()

    // On the first resume with first set to true, the tickets are passed to the model.
    var requestResultHandled by remember(onRequestResult) { mutableStateOf(false) }
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && onRequestResult.first == true && !requestResultHandled) {
            requestResultHandled = true
            model.onRequestResult(onRequestResult.second)
        }
    }

    // Collection restarts only if the model.event flow instance changes. collectLatest would
    // cancel an unfinished handler when a newer event arrives, but every branch here is a quick
    // synchronous call.
    LaunchedEffect(model.event) {
        model.event.collectLatest { event ->
            when (event) {
                is InvoiceListScreenViewModel.Event.CustomAlert -> {
                    // An empty title or message from the model is replaced by generic resource
                    // strings, so the alert never shows blank text; non-empty values pass through
                    // unchanged.
                    state.showError(
                        event.type,
                        event.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                        event.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) }
                    )
                }

                is InvoiceListScreenViewModel.Event.GoToIssuedInvoice -> {
                    onIssuedClick(event.requestInvoice)
                }

                is InvoiceListScreenViewModel.Event.GoToRequestForm -> {
                    onContinue(event.requestInvoice, event.countries)
                }

                is InvoiceListScreenViewModel.Event.RequestPartialSuccess -> {
                    state.showSnackBar(
                        CustomSnackBarType.ERROR_INFORMATION,
                        messagesToShow = listOf(state.context.getString(R.string.label_request_invoice_error))
                    )
                }

                // This branch and GoBack match by equality rather than by type with is, so they
                // compare against single values.
                InvoiceListScreenViewModel.Event.RequestSuccess -> {
                    state.showSnackBar(
                        CustomSnackBarType.SUCCESS_INFORMATION,
                        messagesToShow = listOf(state.context.getString(R.string.label_request_invoice_success))
                    )
                }

                InvoiceListScreenViewModel.Event.GoBack -> onBack()
            }
        }
    }

    Box(Modifier
        .background(ibColorGrey100)
        .fillMaxSize()) {
        Column {
            CustomTopBar(
                Modifier,
                stringResource(R.string.title_invoices),
                CustomTopBarStyle.FlatGray,
                true,
                onBackPressed = onBack
            )
            Column {
                Text(
                    text = stringResource(id = R.string.label_invoice_request_select_instructions),
                    modifier = Modifier
                        .padding(spacingRegular)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )
                LineSeparator()
                // The check-all header row appears only while the model reports something still to
                // request. The same call also hides the continue button below. As a plain function
                // call, it is re-evaluated only when this composable recomposes.
                if (model.isAnyInvoiceToBeRequested()) {
                    Row(
                        modifier = Modifier
                            .padding(spacingRegular)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.label_invoice_request_select_items),
                            style = bodySmall
                        )
                        IberiaCheckBox(
                            checked = viewModelState.value.checkAllStatus,
                            onCheckedChange = {
                                model.onCheckAll(it == true)
                            }
                        )
                    }
                    LineSeparator()
                }
            }
            LazyColumn(
                modifier = Modifier.background(ibColorGrey100),
            ) {
                // Rows come straight from the state list. A null checked value is shown as
                // unchecked, and each row's callbacks pass the row item back to the model.
                items(viewModelState.value.invoices) { item ->
                    InvoiceRequestItem(
                        invoiceRequestItem = item.invoiceRequestItem,
                        status = item.status,
                        checked = item.checked == true,
                        onCheckedChange = {
                            model.onInvoiceChecked(
                                it,
                                item
                            )
                        },
                        onIssuedClick = {
                            model.onContinueWithIssuedInvoice(item)
                        }
                    )
                }
                // For info
                item {
                    // The help URL comes from a string resource and is opened through the caller's
                    // openWebView rather than inside this screen.
                    InfoBlockClickable(
                        modifier = Modifier.padding(spacingRegular),
                        text = stringResource(R.string.label_invoice_request_help),
                        clickableText = stringResource(R.string.label_know_more),
                        onClick = {
                            openWebView(state.context.getString(R.string.url_invoice_request_help))
                        }
                    )
                }
                // This list item is always present, even when the button inside it is hidden, so
                // it then renders as empty.
                item {
                    if (model.isAnyInvoiceToBeRequested()) {
                        // Tapping continue with nothing checked does nothing and shows no message;
                        // onContinueClicked runs only when at least one invoice is checked.
                        ColoredButton(
                            text = stringResource(R.string.button_continue),
                            modifier = Modifier
                                .padding(spacingRegular)
                                .fillMaxWidth(),
                            onClick = {
                                if (model.isAnyInvoiceChecked()) {
                                    model.onContinueClicked()
                                }
                            }
                        )
                    }
                }
            }
        }

        // Placed after the Column inside the Box, so the snackbar draws over the list. onFinish
        // clears it through the screen state.
        CustomSnackBar(
            type = state.snackBar.value.type,
            showSnackBar = state.showSnackBar.value,
            durationType = state.snackBar.value.duration,
            msgToShow = state.snackBar.value.messagesToShow,
            onFinish = { state.hideSnackBar() }
        )

        // Title and message are read with !!, so show must only become true once both are set; the
        // showError call above passes non-empty values for both.
        if (state.alertState.value.show) {
            CustomAlert(
                title = state.alertState.value.title!!,
                message = state.alertState.value.message!!,
                checkMessage = state.alertState.value.checkMessage,
                onDismiss = {
                    state.resetErrorState()
                }
            )
        }

        // Drawn last in the Box, so the loading dialog sits above the list, the snackbar and the
        // alert.
        if (viewModelState.value.loading) {
            LoadingDialog()
        }
    }
}

/**
 * The preview wraps an empty theme block and renders no screen content.
 */
@Preview
@Composable
fun InvoiceListScreenPrev() {
    IberiaTheme {
    }
}
