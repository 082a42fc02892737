/*
 * Shows one invoice request item as three stacked text lines (title, description, total), all in
 * the headlineMedium style, plus a themed preview entry.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.headlineMedium

@Composable
fun RequestItemDetail(
    modifier: Modifier = Modifier,
    invoiceRequestItem: InvoiceRequestItemModel
) {
    // The caller's modifier is applied to the Column, so size and padding affect the whole block
    // rather than each line.
    Column(modifier = modifier) {
        Text(text = invoiceRequestItem.title, style = headlineMedium)
        Text(text = invoiceRequestItem.description, style = headlineMedium)
        Text(text = invoiceRequestItem.total, style = headlineMedium)
    }
}

@Preview("RequestBlockItemDetail")
@Composable
fun RequestItemDetailPrev() {
    IberiaTheme {
    }
}
