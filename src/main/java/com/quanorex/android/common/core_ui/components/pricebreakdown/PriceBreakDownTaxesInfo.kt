/*
 * Shows taxes as a collapsible section titled with the operator-taxes label. The section lists
 * each tax as one row, with its description on the left and its amount aligned to the right.
 * Expansion is handled by ExpandableListBox. A preview renders two sample rows already expanded.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.expandable.ExpandableListBox
import com.quanorex.android.common.core_ui.model.pricebreakdown.TaxItemModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString

/**
 * initExpanded only sets the starting state handed to ExpandableListBox. An empty taxesItems still
 * shows the titled box, just with no rows inside.
 */
@Composable
fun TaxesInfoExpandable(
    modifier: Modifier = Modifier,
    taxesItems: List<TaxItemModel>,
    initExpanded: Boolean = false
) {
    // The arguments are passed by position, so they must stay in ExpandableListBox's order:
    // modifier, initial expansion, then title.
    ExpandableListBox(
        modifier,
        initExpanded,
        UiText.StringResource(R.string.label_operator_taxes),
    ) {
        // The column pads only the top and end. The left inset comes from each row's start padding
        // instead.
        Column(
            modifier = Modifier
                .padding(top = spacingRegular, end = spacingRegular),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Emits one row per tax item, in list order.
            taxesItems.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingRegular, bottom = spacingSmall),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both texts have weight 1f, so each takes exactly half the row width and
                    // wraps within it. This leaves no spare space for SpaceEvenly to share out.
                    Text(
                        text = it.description.asComposableString(),
                        modifier = Modifier.weight(1f),
                        style = bodySmall
                    )
                    // End alignment keeps the amounts flush with the row's right edge, so they
                    // line up from row to row.
                    Text(
                        text = it.amount.asComposableString(),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.End,
                        style = bodySmall
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun BreakdownPreview() {
    Column(
        modifier = Modifier.background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Setting initExpanded to true makes both sample rows visible in the preview without a
        // click.
        TaxesInfoExpandable(
            taxesItems = listOf(
                TaxItemModel(description = UiText.DynamicString("tax"), amount = UiText.DynamicString("230€")),
                TaxItemModel(
                    description = UiText.DynamicString("description"),
                    amount = UiText.DynamicString("230€")
                )
            ),
            initExpanded = true
        )
    }
}
