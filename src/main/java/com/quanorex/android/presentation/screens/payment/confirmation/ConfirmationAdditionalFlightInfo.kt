/*
 * Builds a white flight-info card on the payment confirmation screen: a red heading, a grey
 * separator and a spacer, followed by whatever rows the caller supplies. The list overload fills
 * that card with one two-column row per key/value pair. The preview feeds it a short pair and an
 * overlong label to show how rows wrap.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall

@Composable
fun ConfirmationAdditionalFlightInfo(
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters here. The first padding sits outside the white background and leaves
    // a gap to the screen edges, while the second padding insets the content inside the white
    // area. Swapping them would paint white out to the edges.
    Column(
        modifier = Modifier
            .padding(horizontal = spacingRegular)
            .background(Color.White)
            .padding(spacingRegular)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.label_flight_info),
            modifier = Modifier
                .padding(bottom = spacingMedium),
            style = headlineMedium.copy(color = ibColorPrimaryRed500)
        )

        LineSeparator(color = ibColorGrey700)

        VSpacer(height = spacingMedium)

        // The content runs in this Column's scope, so its children stack below the spacer and are
        // centered unless they fill the width, as the item rows do.
        content()
    }
}

@Composable
fun ConfirmationAdditionalFlightInfo(
    info: List<Pair<String, String>>
) {
    ConfirmationAdditionalFlightInfo {
        // An empty list leaves only the heading, separator and spacer. Pairs render in list order,
        // and duplicates are kept.
        info.forEach { (key, value) ->
            ConfirmationAdditionalFlightInfoItem(
                leftText = key,
                rightText = value
            )
        }
    }
}

@Composable
fun ConfirmationAdditionalFlightInfoItem(
    leftText: String,
    rightText: String
) {
    // Bottom alignment lines the value up with the last line of a label that has wrapped.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives the label only the width left after the unweighted value is measured,
        // so a long label wraps within that share. wrapContentWidth keeps a short label flush
        // left.
        Text(
            text = leftText,
            modifier = Modifier
                .padding(vertical = spacingMedium)
                .padding(end = spacingSmall)
                .weight(1f)
                .wrapContentWidth(Alignment.Start),
            style = labelSmallBoldMid.copy(fontWeight = FontWeight.Normal)
        )

        Text(
            text = rightText,
            modifier = Modifier
                .padding(vertical = spacingMedium)
                .wrapContentWidth(Alignment.End),
            style = labelSmallBoldMid.copy(
                color = ibColorGrey500,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

@Preview
@Composable
fun ConfirmationAdditionalFlightInfoPreview() {
    // The second pair is long enough to force the label to wrap beside a short value.
    ConfirmationAdditionalFlightInfo(
        info = listOf(
            "A" to "B",
            "Very very long text that may not fit into a single line to see what would happen" to "Whatever"
        )
    )
}
