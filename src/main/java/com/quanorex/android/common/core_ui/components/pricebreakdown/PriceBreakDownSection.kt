/*
 * Renders a white card with a centered title, a grey separator, and then each sub-section's
 * optional heading followed by its items in list order, with a gap after every sub-section.
 * Deletion is not handled here: each item's delete click is passed to onItemDeleted with the
 * owning sub-section's id and the item's id, so the caller must update the list it passes back in.
 * A preview builds one sub-section holding a single item.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownSection
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

/**
 * onItemDeleted defaults to a no-op, so without a callback, delete clicks have no effect.
 */
@Composable
fun PriceBreakDownSection(
    modifier: Modifier = Modifier,
    title: String,
    subSections: List<PriceBreakdownSection.PriceBreakdownSubSectionModel>,
    onItemDeleted: (subSectionId: String, itemUID: String) -> Unit = { _, _ -> Unit }
) {
    // The two padding calls stack: horizontal spacingSemiRegular, then top spacingSemiLarge and
    // bottom spacingRegular; the vertical 0.dp adds nothing.
    Column(
        modifier = modifier
            .background(ibColorWhite)
            .padding(horizontal = spacingSemiRegular, vertical = 0.dp)
            .padding(top = spacingSemiLarge, bottom = spacingRegular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(modifier = Modifier.fillMaxWidth(), text = title, textAlign = TextAlign.Center, style = headlineBig)
        LineSeparator(modifier = Modifier
            .padding(bottom = spacingRegular),
            color = ibColorGrey700)
        // An empty subSections list leaves only the title and the separator.
        subSections.forEach { subSection ->
            val subSectionTitle = subSection.subSectionTitle.asAnnotatedString()
            if (subSectionTitle.isNotEmpty()) {
                //si no tiene title no pintamos nada
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacingMedium, bottom = spacingTiny),
                    text = subSectionTitle,
                    textAlign = TextAlign.Start,
                    style = headlineMedium
                )
            }
            // Each lambda captures its own subSection and item, so a click on the second item of
            // sub-section "A" reports ("A", that item's itemId).
            subSection.itemsList.forEach { item ->
                PriceBreakdownItem(modifier = Modifier
                    .fillMaxWidth(), model = item, onDeleteClicked = { onItemDeleted(subSection.subSectionId, item.itemId) })
            }
            // The Spacer has no size of its own; its bottom padding of spacingMedium makes the gap
            // after each sub-section, including the last one.
            Spacer(modifier = Modifier.padding(bottom = spacingMedium))
        }
    }
}

@FontScalePreviews
@Composable
private fun PriceBreakdownSectionPreview() {
    // One sub-section titled "MAD-BIO" with one item, whose values are passed by position in
    // constructor order.
    val list = listOf(
        PriceBreakdownSection.PriceBreakdownSubSectionModel(
            UiText.DynamicString("MAD-BIO"), listOf(
                PriceBreakdownSection.PriceBreakdownSubSectionModel.PriceBreakdownItem(
                    UiText.DynamicString("2"), UiText.DynamicString("Maletas"), null, false, UiText.DynamicString("10€"), "", false)
            )
        )
    )
    // No onItemDeleted is passed, so the preview uses the no-op default.
    PriceBreakDownSection(title = "Maletas", subSections = list)
}
