/*
 * Draws one header row for a product option: the title in upper case on the left, then an optional
 * price and a radio button pushed to the right edge. The caller passes in all the state and the
 * composable keeps none. No click callback is passed to the radio button here, so changing the
 * selection has to be handled outside this row.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.quanorex.android.common.core_ui.components.selectables.IberiaRadioButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun AllianzProductHeader(
    modifier: Modifier = Modifier,
    title: String,
    price: String,
    showPrice: Boolean,
    selected: Boolean
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular, vertical = spacingSemiRegular),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        // The title takes 70% of the row's width inside the padding, so 210 of 300 units. It wraps
        // onto at most three lines, and longer text ends in an ellipsis.
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(0.7f),
            style = labelLarge,
            color = ibColorGrey700,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )

        // Row measures its children one after another, so this inner row only gets the width the
        // title left over (about 30%). Arrangement.End pushes the price and the radio button
        // against the right edge of that space.
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.End,
            Alignment.CenterVertically
        ) {
            // When showPrice is false, the price string is ignored and the radio button stands
            // alone at the right.
            if (showPrice) {
                Text(
                    modifier = Modifier.padding(horizontal = spacingMedium),
                    text = price,
                    style = titleMedium,
                    color = ibColorGrey700
                )
            }
            IberiaRadioButton(enabled = true, selected = selected)
        }
    }
}

/**
 * Renders three cases at each preview font scale: not priced and selected, not priced and
 * unselected, and priced and selected.
 */
@FontScalePreviews
@Composable
private fun AllianzProductHeaderPreviews() {
    IberiaTheme {
        Column {
            AllianzProductHeader(
                title = "Très Grand Voyage",
                price = "49,99 €",
                showPrice = false,
                selected = true
            )
            AllianzProductHeader(
                title = "Très Grand Voyage",
                price = "49,99 €",
                showPrice = false,
                selected = false
            )
            AllianzProductHeader(
                title = "Très Grand Voyage",
                price = "49,99 €",
                showPrice = true,
                selected = true
            )
        }
    }
}
