/*
 * Renders the footer of a price breakdown. A red dashed separator is always drawn. Only when
 * onHold is true does it add a row that pairs an uppercased pending-payment label with the total,
 * followed by a solid red line. The composable holds no state: the caller decides onHold and
 * supplies totalPrice already formatted.
 */
package com.quanorex.android.presentation.components.bottomsheet.pricebreakdown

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quanorex.android.presentation.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingTiny
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.IberiaTheme
import java.util.Locale

@Composable
fun PendingPaymentOnHold(
    onHold: Boolean,
    totalPrice: String
) {
    // Drawn regardless of onHold, so a false flag leaves only this dashed line. The two padding
    // calls stack: a horizontal inset first, then extra space above.
    DashLineSeparator(
        modifier = Modifier
            .background(ibColorWhite)
            .padding(horizontal = spacingSemiRegular, vertical = 0.dp)
            .padding(top = spacingLarge),
        color = ibColorPrimaryRed500
    )

    if (onHold) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingSemiRegular, vertical = spacingRegular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Uppercasing with Locale.ROOT keeps the label's casing independent of the device's
            // locale rules.
            Text(
                text = stringResource(R.string.label_pending_payment).uppercase(Locale.ROOT),
                modifier = Modifier,
                style = headlineMedium
            )
            // weight(1f) gives the price all width left after the label, so TextAlign.End pins it
            // to the right edge; spacingTiny adds a small top offset.
            Text(
                text = totalPrice,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = spacingTiny),
                textAlign = TextAlign.End,
                style = headlineMedium
            )
        }

        LineSeparator(
            color = ibColorPrimaryRed500
        )
    }
}

@Preview
@Composable
fun PendingPaymentOnHoldPrev() {
    IberiaTheme {
        // Passing true shows the full on-hold layout; the price string is displayed exactly as
        // given, with no formatting applied here.
        PendingPaymentOnHold(true, "852,54 €")
    }
}
