/*
 * Draws a full-width row of tabs from label and optional colour pairs. The tab whose index equals
 * tabSelected is highlighted, and a click reports that tab's index through onTabSelected. No
 * selection state is kept here, so the highlight moves only when the caller passes the new index
 * back in.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun TabsMultiPurpose(
    modifier: Modifier = Modifier,
    tabs: List<Pair<String, Color?>>,
    tabSelected: Int,
    onTabSelected: (Int) -> Unit
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = spacingSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Every tab gets the same weight, so the tabs split the width evenly: three tabs get a
        // third each. A null colour falls back to the theme red. An out-of-range tabSelected
        // leaves every tab unhighlighted.
        tabs.forEachIndexed { index, tab ->
            TabItem(
                modifier = Modifier.weight(0.5f),
                name = tab.first,
                onFocus = tabSelected == index,
                onFocusColor = tab.second ?: ibColorPrimaryRed500,
                onClick = { onTabSelected(index) }
            )
        }
    }
}

@FontScalePreviews
@Composable
fun PreviewTabsAvailabilityProvider() {
    IberiaTheme {
    }
}
