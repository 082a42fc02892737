/*
 * Draws a block of price rows framed by red separators: a dashed top line, then a pending-payment
 * row shown only when on hold, then either a solid closing line or, when a second price is given,
 * a total row with its own closing line. The private row helper places an uppercase label and its
 * price at opposite edges, and the last function shows the full layout with sample values.
 */
package com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun PendingPaymentOnHold(
    onHold: Boolean,
    totalPendingPrice: String,
    totalDccPrice: String?
) {
    // The top dashed line is always drawn, so with onHold false and a null second price it is the
    // only thing shown.
    DashLineSeparator(
        modifier = Modifier
            .background(ibColorWhite)
            .padding(horizontal = spacingSemiRegular)
            .padding(top = spacingLarge),
        color = ibColorPrimaryRed500
    )
    if (onHold) {
        PendingPaymentInfo(
            stringResource(R.string.label_pending_payment).uppercase(), totalPendingPrice
        )
    }
    // A null second price closes the block only when the pending row was shown; a non-null one
    // always adds its total row, whatever onHold is.
    when (totalDccPrice) {
        null -> if (onHold) LineSeparator(color = ibColorPrimaryRed500)
        else -> {
            // The grey dashed divider is drawn only when there is a pending row above it to
            // separate from the total row.
            if (onHold)
                DashLineSeparator(
                    modifier = Modifier
                        .background(ibColorWhite)
                        .padding(horizontal = spacingSemiRegular),
                    color = ibColorGrey500
                )
            PendingPaymentInfo(stringResource(R.string.label_total).uppercase(), totalDccPrice)
            LineSeparator(color = ibColorPrimaryRed500)
        }
    }
}

@Composable
private fun PendingPaymentInfo(label: String, totalPrice: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingSemiRegular, vertical = spacingRegular),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label, modifier = Modifier,
            style = headlineMedium
        )
        // weight(1f) gives the price all the width the label leaves, so TextAlign.End keeps it
        // flush right even when it wraps.
        Text(
            text = totalPrice, modifier = Modifier
                .weight(1f)
                .padding(top = spacingTiny),
            style = headlineMedium, textAlign = TextAlign.End
        )
    }
}

/**
 * Passing true and a non-null price draws every element: top line, pending row, grey divider,
 * total row and red closing line.
 */
@Composable
fun PendingPaymentOnHoldPrev() {
    IberiaTheme {
        PendingPaymentOnHold(
            true, "$250.50", "$250.50"
        )
    }
}
