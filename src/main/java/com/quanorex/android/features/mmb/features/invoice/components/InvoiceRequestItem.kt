/*
 * Renders one row of an invoice request list: a status block and the item details on the left,
 * then a trailing control chosen by status. Taps on the whole row are forwarded only for issued
 * requests, and the checkbox reports changes to the caller. The caller owns the selection through
 * checked and onCheckedChange.
 */
package com.quanorex.android.features.mmb.features.invoice.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.checkbox.IberiaCheckBox
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * An explicit null status still shows the NONE status block, but it falls into the else branch at
 * the trailing control, so neither the arrow nor the checkbox appears.
 */
@Composable
fun InvoiceRequestItem(
    modifier: Modifier = Modifier,
    invoiceRequestItem: InvoiceRequestItemModel,
    status: InvoiceRequestStatus? = InvoiceRequestStatus.NONE,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    onIssuedClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .background(color = ibColorWhite)
            .fillMaxWidth()
            .noRippleClickable {
                // Rows in any other status ignore taps, and the click shows no ripple in either
                // case.
                if (status == InvoiceRequestStatus.ISSUED) {
                    onIssuedClick.invoke()
                }
            }
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacingRegular)
                    .padding(end = spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the left column all width not used by the trailing icon or
                // checkbox, which keeps that control pinned to the right edge.
                Column(modifier = Modifier.weight(weight = 1f)) {
                    RequestStatusBlock(Modifier.padding(start = spacingSmall), status ?: InvoiceRequestStatus.NONE)
                    RequestItemDetail(Modifier.padding(start = spacingRegular), invoiceRequestItem)
                }

                when (status) {
                    InvoiceRequestStatus.ISSUED -> Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        tint = ibColorPrimaryRed500
                    )
                    // The checkbox callback value is nullable; null values are dropped, so
                    // onCheckedChange only ever receives true or false.
                    InvoiceRequestStatus.NONE -> IberiaCheckBox(checked = checked, onCheckedChange = { if (it != null) onCheckedChange.invoke(it) })
                    else -> {}
                }

            }
            // Sits below the content row inside the outer column, so each item ends with its own
            // full-width divider.
            LineSeparator()
        }
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun InvoiceRequestItemPrev() {
    IberiaTheme {

    }
}
