/*
 * Renders a titled, scrollable list of selectable rows for a bottom sheet, with a green tick
 * beside the row whose id matches the current selection. Items arrive as pairs of display text and
 * id, and tapping a row hands its id to the callback. The caller owns the selection, so the tick
 * moves only when the caller recomposes this with a new selectedItemId. A preview shows the sheet
 * inside the app theme with one selected item.
 */
package com.quanorex.android.common.core_ui.components.selectors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodyLarge
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.accessibilityBtnRole

/**
 * Holds no state of its own. A null selectedItemId shows no tick, and if ids repeat, every
 * matching row is ticked and each one reports the same id.
 */
@Composable
fun SelectorBottomSheet(
    title: String,
    items: List<Pair<String, String>>,
    selectedItemId: String?,
    onItemSelected: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacingRegular)
    ) {
        LazyColumn() {
            // The title is the first lazy item, so it scrolls away with the rows instead of
            // staying pinned above them.
            item {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingRegular),
                    textAlign = TextAlign.Center,
                    style = headlineBigBold
                )
            }
            // Each pair destructures as first equals shown text and second equals id, so
            // Pair("anItem", "anItemId") displays "anItem" and reports "anItemId". With no key
            // given, rows are tracked by position.
            items(items) { (text, id) ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemSelected(id) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The whole Column is the click target, so tapping the divider strip also
                    // selects the row. The vertical padding sits on the Row, which lets the
                    // divider span the full width.
                    Row(
                        modifier = Modifier
                            .padding(vertical = spacingRegular),
                        horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight of 1f gives the label all width left over after the tick, so
                        // long labels wrap rather than pushing the icon off the end.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .accessibilityBtnRole(),
                            text = text,
                            color = ibColorGrey700,
                            style = bodyLarge
                        )
                        // Selection is matched by string equality on the id, never on the
                        // displayed text.
                        if (id == selectedItemId) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_tick_green),
                                contentDescription = null,
                                tint = ibColorSecondaryGreen
                            )
                        }
                    }
                    HorizontalDivider(
                        color = ibColorGrey200
                    )
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun SelectorBottomSheetContentPreview() {
    IberiaTheme {
        // The preview selects its only item's id, so the tick shows at every previewed font scale.
        SelectorBottomSheet(
            title = "Test title",
            items = listOf(Pair("anItem", "anItemId")),
            selectedItemId = "anItemId",
            onItemSelected = { }
        )
    }
}
