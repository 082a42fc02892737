/*
 * Draws one status row: a colored circle followed by an uppercased label. The color comes from the
 * InvoiceRequestStatus value itself, while the label is picked in the when block, so a status's
 * look is set in two places.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingSmall

@Composable
fun RequestStatusBlock(modifier: Modifier = Modifier, status: InvoiceRequestStatus) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleShape(color = status.color, size = dimenMedium)
        // Shadows the parameter: the caller's modifier stays on the Row, and this one only adds
        // start padding between circle and text.
        val modifier = Modifier.padding(start = spacingSmall)
        // The when has no else branch, so adding a status without a label branch fails to compile.
        val labelRes = when (status) {
            InvoiceRequestStatus.ISSUED -> R.string.label_invoice_sent
            InvoiceRequestStatus.REQUESTED -> R.string.label_invoice_requested
            InvoiceRequestStatus.ON_CONFIRMATION -> R.string.label_travel
            InvoiceRequestStatus.NONE -> R.string.label_travel
            InvoiceRequestStatus.ERROR -> R.string.label_invoice_error
        }
        Text(
            text = stringResource(labelRes).uppercase(),
            modifier = modifier,
            style = labelSmallBoldMid.copy(color = ibColorGrey500)
        )
    }
}

@Preview
@Composable
fun RequestStatusBlockPRev() {
    IberiaTheme {

    }
}
