/*
 * Stacks an invoice item's title, description and total in a column aligned top and start, and
 * adds an empty preview.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium

@Composable
fun RequestItemDetail(modifier: Modifier = Modifier, invoiceRequestItem: InvoiceRequestItemModel) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All three lines share headlineMedium, so none is set apart by style; the caller's
        // modifier goes only to the Column.
        Text(text = invoiceRequestItem.title, style = headlineMedium)
        Text(text = invoiceRequestItem.description, style = headlineMedium)
        Text(text = invoiceRequestItem.total, style = headlineMedium)
    }
}

@Preview
@Composable
fun RequestItemDetailPrev() {
    // The theme wrapper has no content, so this preview draws nothing.
    IberiaTheme {

    }
}
