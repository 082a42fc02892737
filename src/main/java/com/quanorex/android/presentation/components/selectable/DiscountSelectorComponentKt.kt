/*
 * Renders a titled list of discount options where one label is highlighted and a tap reports the
 * tapped row's position. The caller owns the state: it passes the current selection as text and
 * gets back an index, so it must map that index into the same list to update the selection. A
 * preview function wraps a sample in the app theme.
 */
package com.quanorex.android.presentation.components.selectable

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
import com.quanorex.android.common.core_ui.components.filter.SelectableItem
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * Tapping a row does not move the highlight by itself; it changes only when the caller recomposes
 * with a new selection. If selection matches no entry, no row is highlighted, and an empty list
 * shows only the title.
 */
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
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is upper-cased and indented by spacingLarge, with spacingSmall of space before
        // the first row.
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(
                start = spacingLarge,
                bottom = spacingSmall
            ),
            style = bodySemibold.copy(
                color = ibColorGrey700,
                fontSize = fontSize2XS
            )
        )

        // Each row reports its own index. Selection is by text, so with duplicate labels every
        // copy shows as selected.
        discounts.forEachIndexed { index, discount ->
            SelectableItem(
                modifier = Modifier
                    .background(ibColorWhite)
                    .padding(horizontal = spacingRegular),
                value = discount,
                isSelected = (selection == discount),
                onSelected = { onDiscountSelected(index) }
            )
        }
    }
}

@Preview
@Composable
fun PrevDiscountsSelectorComponent() {
    IberiaTheme {
        val discounts: List<String> = listOf(
            "No soy residente",
            "Residente de Baleares",
            "Residente de Canarias")

        // Passing discounts[1] as selection highlights the second row, Residente de Baleares;
        // tapping any row reports 0, 1 or 2, which the empty handler ignores.
        DiscountsSelectorComponent(
            title = "Descuentos",
            discounts = discounts,
            selection = discounts[1],
            onDiscountSelected = { },
        )
    }
}
