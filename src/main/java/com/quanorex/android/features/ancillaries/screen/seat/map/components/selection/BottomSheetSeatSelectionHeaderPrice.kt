/*
 * Draws the price block of the seat selection header: a red vertical line beside a column that
 * holds an uppercased label above the price in large bold red type. The caller's modifier goes on
 * the outer row, and in the header that modifier sets the height that the line can follow.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingTiny

@Composable
fun BottomSheetSeatSelectionHeaderPrice(
    modifier: Modifier = Modifier,
    price: String,
) {
    // Centering vertically keeps the line and the text column aligned on their middles when their
    // heights differ.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The line gets no size here, so its extent depends on VerticalLine itself and on the
        // height constraint the caller sets on the row.
        VerticalLine(
            modifier = Modifier,
            color = ibColorPrimaryRed500,
        )

        // The start padding keeps the text apart from the line, and the vertical padding adds a
        // small gap above the label and below the price.
        Column(
            modifier = Modifier
                .padding(start = spacingMedium)
                .padding(vertical = spacingTiny),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label resource is uppercased at runtime using Kotlin's locale-independent
            // uppercase(), so the resource text need not be stored in capitals.
            Text(
                text = stringResource(R.string.label_for).uppercase(),
                style = bodySmall.copy(color = ibColorGrey500),
            )

            // The price is shown exactly as passed in, so the caller must format it, currency
            // included.
            Text(
                text = price,
                style = headlineBigBold.copy(color = ibColorPrimaryRed500),
            )
        }
    }
}

/**
 * Preview only: it renders the block inside the app theme with a sample price.
 */
@Preview
@Composable
fun BottomSheetSeatSelectionHeaderPricePrev() {
    IberiaTheme {
        BottomSheetSeatSelectionHeaderPrice(
            price = "20 EUR",
        )
    }
}
