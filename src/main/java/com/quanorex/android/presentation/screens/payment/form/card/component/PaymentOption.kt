/*
 * Draws one selectable payment row with a radio item, a label and a right-aligned total. The
 * composable keeps no state: the caller passes selected and receives onClick when the radio item
 * reports a selection, so the row only changes when the caller supplies a new selected value.
 */
package com.quanorex.android.presentation.screens.payment.form.card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.components.selectables.CustomRadioButtonItem
import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid

@Composable
fun PaymentOption(
    modifier: Modifier = Modifier,
    labelOption: String,
    totalOption: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Padding comes before defaultMinSize, so the minimum height applies inside it: total height
    // is at least dimenXLarge plus two dimenRegular. The end side gets no padding, letting the
    // total reach the edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimenRegular,
                top = dimenRegular,
                bottom = dimenRegular
            )
            .defaultMinSize(minHeight = dimenXLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes a 0.2 weight share of this Row. Its trailing lambda holds both texts, so their
        // weights apply in whatever scope CustomRadioButtonItem gives its content.
        CustomRadioButtonItem(
            modifier = Modifier
                .weight(0.2f)
                .padding(start = dimenSmall),
            selected = selected,
            onSelected = { onClick() }
        ) {
            // If both texts share one weighted scope, 0.6 and 0.5 sum to 1.1, giving the label
            // 6/11 and the total 5/11 of the free width.
            Text(
                text = labelOption,
                modifier = Modifier
                    .weight(0.6f)
                    .padding(end = dimenMedium),
                style = labelSmallBoldMid.copy(color = ibColorGrey700)
            )
            // TextAlign.End keeps the amount flush right inside its share, whatever length the
            // formatted price has.
            Text(
                text = totalOption,
                modifier = Modifier
                    .weight(0.5f),
                textAlign = TextAlign.End,
                style = headlineMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}
