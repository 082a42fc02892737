/*
 * Draws a titled column of discount options, with one selectable row per label. Each row's
 * selected state comes from comparing its label to the caller's selection string. Taps are
 * reported upward as the row's index, not its label, so the caller must map the index back to a
 * label and pass a new selection before any highlight changes.
 */
package com.quanorex.android.presentation.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.components.selectable.SelectableItem
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySemibold
import com.quanorex.android.presentation.theme.fontSize2XS
import com.quanorex.android.presentation.theme.grayDarker
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSmall

@Composable
fun DiscountsSelectorComponent(
    modifier: Modifier = Modifier,
    title: String,
    discounts: List<String>,
    selection: String,
    onDiscountSelected: (Int) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is upper-cased here, so callers may pass it in any case; a title of abc is
        // shown as ABC.
        Text(
            title.uppercase(),
            modifier = Modifier.padding(start = spacingLarge, bottom = spacingSmall),
            style = bodySemibold.copy(color = grayDarker, fontSize = fontSize2XS)
        )
        // Rows follow list order, and withIndex gives each row its position; with an empty list
        // only the title is drawn.
        for ((index, discount) in discounts.withIndex()) {
            // Each row reports its own index. With duplicate labels all copies show as selected.
            SelectableItem(
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(horizontal = spacingRegular),
                value = discount,
                isSelected = (selection == discount),
                onSelected = {
                    onDiscountSelected(index)
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PrevDiscountsSelectorComponent(){
    // The selection matches the third label, so the preview shows that row selected and the other
    // two unselected.
    IberiaTheme {
        DiscountsSelectorComponent(
            modifier = Modifier,
            title = "Santander",
            discounts = listOf("Bonificado", "Sin iberBonus", "Todos"),
            selection = "Todos",
            onDiscountSelected = {}
        )
    }
}
