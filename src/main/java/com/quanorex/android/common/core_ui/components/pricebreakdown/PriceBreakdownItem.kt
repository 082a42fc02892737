/*
 * Renders one row of a price breakdown: on the left an optional quantity, the item's concept and
 * an optional extra line, and on the right the price plus, for deletable items, a delete button.
 * The composable holds no state and draws only from the model passed in. A delete tap is reported
 * upward through onDeleteClicked with the item's id, so the caller must drop the item for the row
 * to disappear. A private preview stacks four typical combinations.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.theme.bodySmallSpaced
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.dimenSemiLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * The caller's modifier comes first in the chain, so the full width and the horizontal and
 * vertical insets added after it always apply on top of whatever the caller passes.
 */
@Composable
fun PriceBreakdownItem(
    modifier: Modifier = Modifier,
    model: PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem,
    onDeleteClicked: (itemId: String) -> Unit = {}
) {

    // Alignment.Top keeps the price level with the first line of the concept when the left text
    // wraps or the extra line is shown.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacingSemiRegular)
            .padding(vertical = spacingTiny),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The 0.6 and 0.4 weights split the padded width. For example, 300dp gives 180dp to the
        // text and 120dp to the price, so a long concept wraps inside its share instead of pushing
        // the price aside.
        Row(
            modifier = Modifier.weight(0.6f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column() {
                Row {
                    // The quantity and its end spacing are drawn only when the resolved text is
                    // non-empty. The preview's last two items pass an empty quantity, so their
                    // concept starts at the left edge.
                    val quantity = model.quantity.asComposableString()
                    if (!quantity.isNullOrEmpty()) {
                        Text(
                            text = quantity,
                            modifier = Modifier.padding(end = spacingSmall),
                            style = bodySmallSpaced
                        )
                    }
                    Text(
                        text = model.itemConcept.asComposableString(),
                        style = bodySmallSpaced
                    )
                }
                // The extra line is drawn beneath the quantity and concept only when
                // itemConceptExtra is non-null, in the smaller bold label style.
                model.itemConceptExtra?.let { text ->
                    Text(
                        text = text.asComposableString(),
                        style = labelSmallBoldMid
                    )
                }
            }

        }
        Row(
            modifier = Modifier.weight(0.4f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The price colour signals inclusion: grey600 when isIncluded is false, secondary
            // green when it is true.
            Text(
                text = model.price.asComposableString(),
                style = bodySmallSpaced.copy(
                    color = if (!model.isIncluded) ibColorGrey600
                    else ibColorSecondaryGreen
                )
            )
            // The button exists only for deletable items, and the callback receives model.itemId
            // so the parent can tell which row was tapped. With the default empty lambda, the
            // button shows but a tap has no effect.
            if (model.deletable) {
                IconButton(
                    onClick = { onDeleteClicked(model.itemId) },
                    modifier = Modifier.size(dimenSemiLarge),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_action_delete),
                            contentDescription = "Delete",
                            tint = ibColorGrey800
                        )
                    }
                )
            }
        }
    }

}

@FontScalePreviews
@Composable
private fun PriceBreakDownSectionPreview() {
    Column(modifier = Modifier.background(ibColorGrey100)) {
        // Deletable, not included: grey price with the delete icon.
        PriceBreakdownItem(
            modifier = Modifier.fillMaxWidth(),
            model = PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                quantity = UiText.DynamicString("2"),
                itemConcept = UiText.DynamicString("Maletas"),
                price = UiText.DynamicString("10€"),
                deletable = true,
            ),
            onDeleteClicked = {}
        )
        // Marked included, so the price is green. The omitted arguments take the model's defaults.
        PriceBreakdownItem(
            modifier = Modifier.fillMaxWidth(),
            model = PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                quantity = UiText.DynamicString("2"),
                itemConcept = UiText.DynamicString("Maletas"),
                isIncluded = true,
                price = UiText.DynamicString("10€"),
            )
        )
        // Empty quantity with an extra line: the concept carries the count itself and the label
        // appears below it.
        PriceBreakdownItem(
            modifier = Modifier.fillMaxWidth(),
            model = PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                quantity = UiText.DynamicString(""),
                itemConcept = UiText.DynamicString("2 Maletas"),
                itemConceptExtra = UiText.DynamicString("Extra info"),
                price = UiText.DynamicString("10€"),
            )
        )
        // A long concept wraps within its 60% share, while the wider price stays right-aligned in
        // the remaining 40%.
        PriceBreakdownItem(
            modifier = Modifier.fillMaxWidth(),
            model = PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                quantity = UiText.DynamicString(""),
                itemConcept = UiText.DynamicString("2 Large description lore ipsum dolor sit amet"),
                itemConceptExtra = UiText.DynamicString("Extra info"),
                price = UiText.DynamicString("1200€"),
            )
        )
    }
}
