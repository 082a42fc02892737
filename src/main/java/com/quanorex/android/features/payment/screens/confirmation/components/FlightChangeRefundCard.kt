/*
 * Draws a bordered card that shows a refund's name, code and amount, taken from a
 * FlightChangeRefundModel. Each fixed label comes from a string resource in a small grey style.
 * Each value is a UiText resolved during composition in the headline style. The code and amount
 * share one row, with the code taking the leftover width.
 */
package com.quanorex.android.features.payment.screens.confirmation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

@Composable
fun FlightChangeRefundCard(
    modifier: Modifier = Modifier,
    uiModel: FlightChangeRefundModel
) {
    // Border comes before padding, so the grey line sits at the card's outer edge and
    // spacingRegular insets the content inside it; swapping the two would put the gap outside the
    // border.
    Column(
        modifier = modifier
            .border(
                border = BorderStroke(
                    width = dimenMinimum,
                    color = ibColorGrey200
                )
            )
            .padding(all = spacingRegular)
    ) {
        Text(
            text = stringResource(R.string.label_name),
            style = labelSmallBoldMid.copy(color = ibColorGrey600)
        )
        // The model's UiText is resolved here, whether it holds a resource or a dynamic string.
        Text(
            text = uiModel.name.asComposableString(),
            style = headlineMedium
        )
        // The top spacing separates the code section from the name block above it.
        Text(
            modifier = Modifier
                .padding(
                    top = spacingMedium
                ),
            text = stringResource(R.string.label_bonuses_code_v2),
            style = labelSmallBoldMid.copy(color = ibColorGrey600)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // weight(1f) gives the code only the width left after the unweighted amount is
            // measured, so a long code wraps while the amount keeps its full width at the right.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = uiModel.refundCode.asComposableString(),
                style = headlineMedium
            )
            // Only this value is bold, which sets the amount apart from the code beside it.
            Text(
                modifier = Modifier,
                text = uiModel.refundAmount.asComposableString(),
                style = headlineMedium.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Preview with sample dynamic strings, filled to full width so the row layout shows.
 */
@FontScalePreviews
@Composable
private fun FlightChangeRefundCardPrev() {
    IberiaTheme {
        FlightChangeRefundCard(
            modifier = Modifier
                .fillMaxWidth(),
            uiModel = FlightChangeRefundModel(
                name = UiText.DynamicString("John Doe"),
                refundCode = UiText.DynamicString("00000109089099"),
                refundAmount = UiText.DynamicString("540 €")
            )
        )
    }
}
