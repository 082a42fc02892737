/*
 * Draws a status badge for an invoice request: a dot colored by the status, followed by an
 * uppercased label, in a row centered vertically. The label is picked by a when expression over
 * the status values. Because its result is used as a value, it must be exhaustive, so adding a
 * status to the enum breaks compilation here until a branch is added.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.misc.CircleShape
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenMedium
import com.quanorex.android.presentation.theme.ibColorGrey500
import com.quanorex.android.presentation.theme.labelSmall
import com.quanorex.android.presentation.theme.spacingSmall

@Composable
fun RequestStatusBlock(
    modifier: Modifier = Modifier,
    status: InvoiceRequestStatus,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // The dot's color is read from the status itself, so this function only maps statuses to
        // label resources.
        CircleShape(size = dimenMedium, color = status.color)
        val labelRes = when (status) {
            InvoiceRequestStatus.ISSUED -> R.string.label_invoice_sent
            InvoiceRequestStatus.REQUESTED -> R.string.label_invoice_requested
            // ON_CONFIRMATION and NONE both resolve to label_travel, so their text is identical.
            InvoiceRequestStatus.ON_CONFIRMATION -> R.string.label_travel
            InvoiceRequestStatus.NONE -> R.string.label_travel
            InvoiceRequestStatus.ERROR -> R.string.label_invoice_error
        }
        // uppercase() without arguments is locale-invariant. The start padding keeps the label
        // apart from the dot.
        Text(
            text = stringResource(labelRes).uppercase(),
            modifier = Modifier.padding(start = spacingSmall),
            style = labelSmall.copy(color = ibColorGrey500)
        )        }
}

@Preview("RequestStatusBlock")
@Composable
fun RequestStatusBlockPRev() {
    IberiaTheme {
    }
}
