/*
 * Shows the invoice confirmation screen: a list of the requested invoices with their status and
 * details, then the invoice data form, an optional copy-by-email field and a continue button. The
 * view model's state flow drives what is drawn. Its one-off event flow is turned into navigation
 * callbacks, or into an alert raised through the remembered screen state. The confirmation status
 * chooses the top-bar title, the button label and whether the email field appears. The alert and
 * the loading dialog are drawn inside the same Box after the main column, so they cover it.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.invoice.RequestItemDetail
import com.quanorex.android.presentation.components.invoice.RequestStatusBlock
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorGrey700
import com.quanorex.android.presentation.theme.ibColorGrey800
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.theme.subtitleMedium
import kotlinx.coroutines.flow.collectLatest

/**
 * The view model and screen state default to a Hilt-provided instance and a remembered one.
 * onContinue gets the successful ticket results after an issue request, or null after a duplicated
 * request. onBack serves both the top-bar back arrow and the GoBack event.
 */
@Composable
fun InvoiceConfirmationScreen(model: InvoiceConfirmationScreenViewModel = hiltViewModel(),
                              state: InvoiceConfirmationState = rememberInvoiceConfirmationState(),
                              onContinue: (invoicesSuccessRequest: List<InvoiceModel.TicketResult>?) -> Unit,
                              onBack: () -> Unit) {

    // Collecting the state flow as Compose state makes each new emission recompose the parts of
    // the screen that read uiState.
    val uiState by model.state.collectAsState()

    // Keying the effect on the event flow starts the collector once and restarts it only if a
    // different flow instance is returned. It is cancelled when the screen leaves composition.
    LaunchedEffect(model.event) {
        // With collectLatest, handling of an earlier event is cancelled if a newer one arrives
        // first. Each branch here only calls a callback or updates state.
        model.event.collectLatest {
            when (it) {
                is InvoiceConfirmationScreenViewModel.Event.OnInvoiceIssueRequest -> {
                    // The ticket list is nullable by its type and is forwarded as is. The caller
                    // must accept null, as it also does for duplicates.
                    onContinue(it.invoicesSuccessRequest)
                }

                is InvoiceConfirmationScreenViewModel.Event.OnDuplicatedRequested -> { onContinue(null) }

                is InvoiceConfirmationScreenViewModel.Event.CustomAlert -> {
                    // An empty title or message from the view model is replaced with a generic
                    // resource string. For example, an empty title shows alert_title_info and an
                    // empty msg shows alert_message_generic_error, so the alert below never
                    // receives blank text from this path.
                    state.showError(
                        type = it.type,
                        title = it.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                        message = it.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) })
                }

                // GoBack is matched by equality rather than by type check, so it is a single
                // object, unlike the other events.
                InvoiceConfirmationScreenViewModel.Event.GoBack -> {
                    onBack()
                }
            }
        }
    }

    // Children of the Box are layered in order, so the alert and loading dialog declared after the
    // Column draw on top of it.
    Box(modifier = Modifier
        .background(ibColorGrey100)
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart ) {

        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Any status other than the two named ones falls back to the request title, the same
            // title as ON_CONFIRM_REQUESTED_INVOICE.
            CustomTopBar(Modifier, title = stringResource(id = when (uiState.invoiceRequestConfirmationStatus) {
                    InvoiceRequestConfirmationStatus.ON_CONFIRM_REQUESTED_INVOICE -> R.string.label_invoice_request_title
                    InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE -> R.string.label_invoice_check_data_title
                    else -> R.string.label_invoice_request_title
                }),
                style = CustomTopBarStyle.FlatGray,
                true,
                onBackPressed = onBack)

            Text(text = stringResource(id = R.string.label_invoice_check_data_info),
                modifier = Modifier
                    .padding(spacingRegular)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall)

            LazyColumn {

                // requestInvoice may still be null when this first composes; no items are shown
                // until it is set.
                itemsIndexed(uiState.requestInvoice?.invoices.orEmpty()) { index, it ->

                    if (index == 0) {
                        // Every row adds a separator after itself, so only the first row adds one
                        // above. Each card then sits between single lines without doubling.
                        LineSeparator()
                    }

                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorWhite)
                        .padding(vertical = spacingRegular),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                        // The status block and item detail use different start paddings, so the
                        // detail is indented further than the status.
                        RequestStatusBlock(status = it.status,
                            modifier = Modifier.padding(start = spacingSmall))

                        RequestItemDetail(modifier = Modifier.padding(start = spacingRegular),
                            invoiceRequestItem = it.invoiceRequestItem)
                    }

                    LineSeparator()
                }

                // The form title and data block form one lazy item placed after all invoice rows.
                // They appear even when the invoice list is empty.
                item {

                    Text(text = stringResource(id = R.string.label_invoice_request_form_title),
                        modifier = Modifier
                            .padding(top = spacingRegular, bottom = spacingMedium)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = subtitleMedium.copy(color = ibColorGrey800))

                    // The data block only displays uiState.invoiceData and has no callback, so
                    // this screen does not edit it.
                    InvoiceConfirmationDataBlock(modifier = Modifier
                        .padding(horizontal = spacingRegular)
                        .border(BorderStroke(dimenMinimum, ibColorGrey200)),
                        invoiceData = uiState.invoiceData)

                }

                item {

                    // The copy-by-email field appears only for ON_CONFIRM_ISSUED_INVOICE. For a
                    // requested invoice, only the button is shown in this item.
                    if (uiState.invoiceRequestConfirmationStatus == InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE) {

                        Text(text = stringResource(id = R.string.label_invoice_request_copy).uppercase(),
                            modifier = Modifier
                                .background(ibColorGrey100)
                                .padding(horizontal = spacingRegular)
                                .padding(top = spacingRegular, bottom = spacingMedium)
                                .fillMaxWidth(),
                            style = labelSmall.copy(color = ibColorGrey700))

                        // The field shows uiState.emailToSend and sends every edit to the view
                        // model. Typed text appears only once the view model emits the updated
                        // state.
                        FormField(entry = uiState.emailToSend,
                            modifier = Modifier.background(ibColorWhite),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, capitalization = KeyboardCapitalization.None),
                            onValueChange = {
                                model.onUpdateEmailToSend(it)
                            })
                    }

                    // The button label follows the same status rule as the title. Issued invoices
                    // show the send-copy label, and every other status shows continue.
                    ColoredButton(modifier = Modifier
                        .padding(spacingRegular)
                        .fillMaxWidth(), text = stringResource(id = when (uiState.invoiceRequestConfirmationStatus) {
                        InvoiceRequestConfirmationStatus.ON_CONFIRM_REQUESTED_INVOICE -> R.string.button_continue
                        InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE -> R.string.label_invoice_request_send_copy
                        else -> R.string.button_continue
                    })) {

                        // The click only notifies the view model. Navigation or an alert follows
                        // through the event flow handled at the top.
                        model.onContinueClicked()
                    }

                }

            }

        }

        // alertState holds a CustomAlertState, and its show flag alone decides whether the alert
        // is drawn.
        if ((state.alertState.value as CustomAlertState).show) {
            // Title and message are forced non-null, so any code that sets show to true must also
            // set both. Tapping outside or pressing back dismisses the alert only when there is no
            // checkMessage.
            CustomAlert(title = (state.alertState.value as CustomAlertState).title!!,
                message = (state.alertState.value as CustomAlertState).message!!,
                checkMessage = (state.alertState.value as CustomAlertState).checkMessage,
                dismissOnClickOutsideOrBack = (state.alertState.value as CustomAlertState).checkMessage == null) {
                // Dismissing clears the alert state, which removes the alert on the next
                // recomposition.
                state.resetErrorState()
            }
        }

        // The loading dialog is drawn last, above both the content and any alert, while loading is
        // true.
        if (uiState.loading) {
            LoadingDialog()
        }

    }
}

/**
 * The preview applies the theme with no content inside it, so it renders an empty themed surface.
 */
@Composable
@Preview( showBackground = true, showSystemUi = true)
fun InvoiceConfirmationScreenPrev() {
    IberiaTheme {
    }
}
