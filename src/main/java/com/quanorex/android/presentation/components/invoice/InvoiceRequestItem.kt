/*
 * Renders one full-width white row for an invoice request: a status block and item details on the
 * left, a trailing control on the right, and a separator underneath. The `status` drives both the
 * trailing control and whether tapping the row does anything. The checkbox state is hoisted, so
 * the caller owns `checked` and must feed back the value from `onCheckedChange`.
 */
package com.quanorex.android.presentation.components.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.checkbox.IberiaCheckBox
import com.quanorex.android.presentation.components.invoice.InvoiceRequestStatus.ISSUED
import com.quanorex.android.presentation.components.invoice.InvoiceRequestStatus.NONE
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall
import com.quanorex.android.presentation.utils.extension.noRippleClickable

@Composable
fun InvoiceRequestItem(
    modifier: Modifier = Modifier,
    invoiceRequestItem: InvoiceRequestItemModel,
    status: InvoiceRequestStatus = InvoiceRequestStatus.NONE,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    onIssuedClick: () -> Unit
) {
    Box(
        modifier = modifier
            .background(ibColorWhite)
            .fillMaxWidth()
            .noRippleClickable {
                if (status == ISSUED)
                    onIssuedClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The end padding leaves a gap between the trailing icon or checkbox and the right
            // edge. The left column's content supplies its own start padding instead.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = spacingRegular)
                    .padding(end = spacingRegular),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `weight(1f)` gives the text column all the width the trailing control doesn't
                // use, so long details wrap rather than push the icon or checkbox off-screen.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The status block is inset less (`spacingSmall`) than the details
                    // (`spacingRegular`), so the two lines don't start at the same x.
                    RequestStatusBlock(Modifier.padding(start = spacingSmall),status)
                    RequestItemDetail(Modifier.padding(start = spacingRegular), invoiceRequestItem)
                }
                // Only `ISSUED` (arrow) and `NONE` (checkbox) get a trailing control; every other
                // status shows nothing.
                when (status) {
                    ISSUED -> {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = ibColorPrimaryRed500
                        )
                    }
                    NONE -> {
                        IberiaCheckBox(
                            checked = checked,
                            onCheckedChange = { isChecked -> isChecked?.let(onCheckedChange) },
                        )
                    }
                    else -> {
                        /** no icon */
                    }
                }
            }
            // The separator sits inside the outer `Column` but outside the padded `Row`, so it
            // spans the full width of the box.
            LineSeparator()
        }
    }
}

@Preview
@Composable
fun InvoiceRequestItemPrev() {
    IberiaTheme {
        // The preview uses `ISSUED`, so it shows the arrow rather than the checkbox.
        InvoiceRequestItem(
            invoiceRequestItem = InvoiceRequestItemModel(
                "Request 1",
                "21-Jan-2023",
                "100",
            ),
            status = ISSUED,
            checked = false,
            onCheckedChange = {},
            onIssuedClick = {}
        )
    }
}
