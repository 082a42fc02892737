/*
 * Renders the invoice confirmation screen from a state snapshot owned by
 * InvoiceConfirmationScreenViewModel, with a preview that uses a stub state. A centred info text
 * sits above a lazy list with three parts: one row per requested invoice, then the form title and
 * data block, then an optional copy-email field. The composable holds no state of its own. Email
 * edits go back to the caller through onUpdateEmailToSend, and the field shows what arrives in
 * emailToSend.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.subtitleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.mmb.features.invoice.components.RequestItemDetail
import com.quanorex.android.features.mmb.features.invoice.components.RequestStatusBlock

/**
 * Stateless content: every value shown is read from viewModelState, and the only way out is the
 * email callback, so the caller must feed updated state back for changes to appear.
 */
@Composable
internal fun InvoiceConfirmationContent(
    modifier: Modifier = Modifier,
    viewModelState: InvoiceConfirmationScreenViewModel.State,
    onUpdateEmailToSend: (String) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .padding(spacingRegular)
                .fillMaxWidth(),
            text = stringResource(id = R.string.label_invoice_check_data_info),
            style = bodySmall, textAlign = TextAlign.Center,
        )
        // The lazy list scrolls on its own under the fixed info text, and its item order sets the
        // on-screen order: invoice rows, then form block, then email section.
        LazyColumn {
            // requestInvoice may still be null here; no items are shown until it is set.
            itemsIndexed(viewModelState.requestInvoice?.invoices.orEmpty()) { index, invoiceRequest ->
                if (index == 0) {
                    LineSeparator()
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ibColorWhite)
                        .padding(vertical = spacingRegular)
                ) {
                    // Status and item detail are stacked in one white, vertically padded column,
                    // so each invoice reads as a single card between separators.
                    RequestStatusBlock(
                        modifier = Modifier
                            .padding(start = spacingSmall),
                        status = invoiceRequest.status
                    )
                    RequestItemDetail(
                        modifier = Modifier
                            .padding(start = spacingRegular),
                        invoiceRequestItem = invoiceRequest.invoiceRequestItem
                    )
                }
                LineSeparator()
            }
            // Title and data block share one item, so they are laid out and scrolled together as a
            // unit after the last invoice row.
            item {
                Text(
                    modifier = Modifier
                        .padding(top = spacingRegular, bottom = spacingMedium)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.label_invoice_request_form_title),
                    style = subtitleMedium.copy(color = ibColorGrey800),
                    textAlign = TextAlign.Center
                )
                // The border is added after the horizontal padding, so it hugs the block's content
                // and is inset from the screen edges.
                InvoiceConfirmationDataBlock(
                    modifier = Modifier
                        .padding(horizontal = spacingRegular)
                        .border(
                            BorderStroke(dimenMinimum, ibColorGrey200)
                        ),
                    invoiceData = viewModelState.invoiceData
                )
            }
            // This item is always emitted but draws nothing unless the status is
            // ON_CONFIRM_ISSUED_INVOICE, so the copy label and field appear only in that state.
            item {
                if (viewModelState.invoiceRequestConfirmationStatus == InvoiceRequestConfirmationStatus.ON_CONFIRM_ISSUED_INVOICE) {
                    Text(
                        modifier = Modifier
                            .background(ibColorGrey100)
                            .padding(horizontal = spacingRegular)
                            .padding(top = spacingRegular, bottom = spacingMedium)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.label_invoice_request_copy).uppercase(),
                        style = labelSmallBoldMid.copy(color = ibColorGrey700),

                        )
                    // The field's entry comes from viewModelState.emailToSend, and each edit goes
                    // to onUpdateEmailToSend. The email keyboard with capitalization off keeps
                    // typed addresses from being auto-capitalized.
                    FormField(
                        modifier = Modifier.background(ibColorWhite),
                        entry = viewModelState.emailToSend,
                        onValueChange = { onUpdateEmailToSend(it) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            capitalization = KeyboardCapitalization.None
                        )
                    )
                }
            }
        }
    }
}

/**
 * Preview shows the first stub state at several font scales. Its no-op callback means typing in
 * the field updates nothing.
 */
@FontScalePreviews
@Composable
private fun InvoiceConfirmationContentPrev() = IberiaTheme {
    InvoiceConfirmationContent(
        viewModelState = InvoiceConfirmationScreenViewModel.StubState1().values.first(),
        onUpdateEmailToSend = {}
    )
}
