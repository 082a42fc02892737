/*
 * Renders the invoice request screen from a view model state and sends every user interaction back
 * through the single onAction callback, keeping no state of its own. A fixed header shows
 * instructions and, when the state says some invoice can still be requested, a select-all row.
 * Below it a lazy list draws one row per invoice, followed by a help block that opens a web page.
 * Checkbox changes and taps on issued invoices become InvoiceListAction values, so ticks only
 * change when the caller supplies a new state.
 */
package com.quanorex.android.features.mmb.features.invoice.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlockClickable
import com.quanorex.android.common.core_ui.components.checkbox.IberiaCheckBox
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestItem
import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestItemModel
import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestStatus

@Composable
fun InvoiceListContent(
    modifier: Modifier = Modifier,
    viewModelState: InvoiceListScreenViewModel.State,
    onAction: (action: InvoiceListAction) -> Unit,
) {
    // The context is read here, during composition, because the help block's onClick runs later,
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(modifier = modifier) {
        // The header sits in its own Column outside the LazyColumn, so the instructions and
        // select-all row stay fixed while the invoices scroll beneath them.
        Column {
            Text(
                text = stringResource(R.string.label_invoice_request_select_instructions),
                modifier = Modifier
                    .padding(spacingRegular)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )

            LineSeparator()

            // When isAnyInvoiceToBeRequested is false, the select-all row and its separator are
            // skipped, and the header ends at the first separator.
            if (viewModelState.isAnyInvoiceToBeRequested) {
                Row(
                    modifier = Modifier
                        .padding(spacingRegular)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.label_invoice_request_select_items),
                        style = bodySmall,
                    )
                    // The box shows checkAllStatus from the state rather than a local value. The
                    // `checked == true` comparison turns anything other than true into false, so
                    // OnCheckAll always receives a plain Boolean.
                    IberiaCheckBox(
                        checked = viewModelState.checkAllStatus,
                        onCheckedChange = { checked ->
                            onAction.invoke(InvoiceListAction.OnCheckAll(checked == true))
                        },
                    )
                }

                LineSeparator()
            }
        }

        // The grey background covers both the invoice rows and the trailing help block, since both
        // live inside this list.
        LazyColumn(
            modifier = Modifier
                .background(ibColorGrey100),
        ) {
            // With key set to null, Compose keys each row by its position, not by the invoice id.
            items(
                items = viewModelState.invoices,
                key = null,
            ) { item ->
                val model = item.invoiceRequestItem
                val status = item.status
                // Only a checked value of exactly true draws the row ticked; any other value shows
                // it unchecked.
                val checked = item.checked == true

                // Both callbacks pass the whole InvoiceDetail, not just its id. The check action
                // also carries the new value reported by the row.
                InvoiceRequestItem(
                    invoiceRequestItem = model,
                    status = status,
                    checked = checked,
                    onCheckedChange = {
                        onAction.invoke(
                            InvoiceListAction.OnInvoiceChecked(
                                check = it,
                                invoice = item,
                            ),
                        )
                    },
                    onIssuedClick = {
                        onAction.invoke(
                            InvoiceListAction.OnContinueWithIssuedInvoice(
                                invoice = item,
                            ),
                        )
                    },
                )
            }

            // The help block is one extra item after the invoices, so it scrolls with the list and
            // still appears when the invoice list is empty.
            item {
                val helpLabel = stringResource(R.string.label_invoice_request_help)
                val helpLinkLabel = stringResource(R.string.label_know_more)
                // The help URL is looked up from resources only when the link is tapped, using the
                // captured context, and is opened with WebInteractionLevel.DEEP.
                InfoBlockClickable(
                    modifier = Modifier.padding(spacingRegular),
                    text = helpLabel,
                    clickableText = helpLinkLabel,
                    onClick = {
                        context.openUrl(
                            url = context.getString(R.string.url_invoice_request_help),
                            WebInteractionLevel.DEEP,
                        )
                    },
                )
            }
        }
    }
}

/**
 * The preview covers both row states: invoice 1 is ISSUED and ticked, invoice 2 is NONE and
 * unticked, and select-all is off.
 */
@FontScalePreviews
@Composable
private fun InvoiceListContentPrev() {
    IberiaTheme {
        InvoiceListContent(
            modifier = Modifier.fillMaxWidth(),
            viewModelState = InvoiceListScreenViewModel.State(
                invoices = listOf(
                    InvoiceDetail(
                        id = "1",
                        invoiceRequestItem = InvoiceRequestItemModel(
                            title = "Departur airport - Arrival airport",
                            description = "OrderNumber",
                            total = "Total",
                    ),
                        status = InvoiceRequestStatus.ISSUED,
                        checked = true,
                    ),
                    InvoiceDetail(
                        id = "2",
                        invoiceRequestItem = InvoiceRequestItemModel(
                            title = "Departur airport",
                            description = "OrderNumber",
                            total = "Total",
                        ),
                        status = InvoiceRequestStatus.NONE,
                        checked = false,
                    ),
                ),
                checkAllStatus = false,
            ),
            onAction = {},
        )
    }
}
