/*
 * Renders one selectable currency choice as a full-width row: a radio item showing the option's
 * currency and price in uppercase. The composable holds no state, so the radio mark follows only
 * model.selected, and a tap just calls onClick until the caller passes an updated model.
 */
package com.quanorex.android.features.payment.screens.creditCard.components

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
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.payment.screens.creditCard.DCCOptions

@Composable
fun PaymentOption(
    modifier: Modifier = Modifier,
    model: DCCOptions.DCCOption,
    onClick: () -> Unit,
) {
    // Padding covers start, top and bottom only, so the row adds no end inset; the minimum height
    // keeps short rows at least dimenXLarge tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = dimenRegular, top = dimenRegular, bottom = dimenRegular)
            .defaultMinSize(minHeight = dimenXLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 0.2 is this item's share of the outer row.
        CustomRadioButtonItem(
            modifier = Modifier
                .weight(0.2f)
                .padding(start = dimenSmall),
            selected = model.selected,
            onSelected = onClick,
        ) {
            // The two texts split the item's content by weight 0.6 to 0.5, so the currency gets
            // about 55% and the price about 45% of the space left.
            Text(
                modifier = Modifier
                    .weight(0.6f)
                    .padding(end = dimenMedium),
                text = model.currency.asComposableString().uppercase(),
                style = labelSmallBoldMid.copy(color = ibColorGrey700)
            )
            // End alignment places the price at the far edge of its own weighted box.
            Text(
                modifier = Modifier.weight(0.5f),
                text = model.price.asComposableString().uppercase(),
                style = headlineMedium.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.End,
            )
        }
    }
}
