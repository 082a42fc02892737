/*
 * Shows an upper-cased header above one row per discount and reports which row was tapped. The
 * caller owns the selection: it passes the chosen index in and gets the tapped index back through
 * the callback, so the highlighted row changes only when the caller recomposes with a new value.
 * Each row shows its discount's description after asComposableString converts it. The preview
 * shows only the header, because it passes an empty list.
 */
package com.quanorex.android.common.core_ui.components.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.components.discount.DiscountContentModel
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.fontSize2XS
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * Selection is by list position, so at most one row gets true as its selected flag. A selection of
 * -1, or any index past the end, selects no row. With three discounts and a selection of 1, only
 * the second row is selected.
 */
@Composable
fun DiscountsSelectorComponent(
    modifier: Modifier = Modifier,
    title: String,
    discounts: List<DiscountContentModel.DiscountModel>,
    selection: Int,
    onDiscountSelected: (index: Int) -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        // The title is upper-cased on every composition, so a title of "Plus" shows as "PLUS".
        Text(
            text = title.uppercase(),
            modifier = Modifier.padding(
                start = spacingLarge,
                bottom = spacingSmall
            ),
            style = bodySemibold.copy(color = ibColorGrey700, fontSize = fontSize2XS)
        )
        // Rows keep the order of discounts, and an empty list leaves only the header.
        discounts.forEachIndexed { index, model ->

            SelectableItem(
                Modifier
                    .background(color = ibColorWhite)
                    .padding(horizontal = spacingRegular),
                model.description.asComposableString(),
                selection == index
            ) {
                // The row's own index is reported, so entries that compare equal stay
                // distinct.
                onDiscountSelected(index)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PrevDiscountsSelectorComponent() {
    IberiaTheme {
        DiscountsSelectorComponent(
            modifier = Modifier,
            title = "IBERIA PLUS",
            discounts = emptyList(),
            selection = 0,
            onDiscountSelected = {})
    }

}
