/*
 * Shows a titled price between a dashed line above and a solid primary-red line below, with the
 * title on the left and the price on the right of one row. Both strings are resolved from UiText
 * while composing, and a themed preview renders the component.
 */
package com.quanorex.android.common.core_ui.components.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText

@Composable
fun PriceFlatLabel(modifier: Modifier = Modifier, title: UiText, price: UiText) {
    Column(modifier) {
        DashLineSeparator()
        Row(
            Modifier.padding(horizontal = spacingLarge, vertical = spacingRegular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is uppercased with Kotlin's locale-invariant uppercase(). Weight 1f gives
            // it whatever width the price leaves, so a long title wraps rather than pushing the
            // price out. The end padding keeps a gap between the two texts.
            Text(
                title.asComposableString().uppercase(),
                Modifier
                    .weight(1f)
                    .padding(end = spacingMedium),
                style = headlineMedium
            )
            // With no weight, the price is measured first at its natural width, and the title
            // fills the rest of the row.
            Text(
                price.asComposableString(),
                Modifier,
                style = headlineMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The red line closes the block. No separator is drawn between stacked labels, so each
        // label carries its own top and bottom lines.
        LineSeparator(color = ibColorPrimaryRed500)
    }
}

@FontScalePreviews
@Composable
private fun PriceFlatLabelPrev() {
    IberiaTheme {
        Column {
            // The preview passes a long price string to show how the row behaves when the price
            // needs more width.
            PriceFlatLabel(
                title = "Baggage fees".asUiText(),
                price = "PAx1 $99 PAx2 $75".asUiText()
            )
        }
    }
}
