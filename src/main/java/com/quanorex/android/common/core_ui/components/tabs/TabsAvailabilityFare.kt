/*
 * Lays out a row of fare tabs, one TabItem per entry, and passes taps back to the caller. The
 * caller owns the selection: it passes in tabSelected and updates it from onTabSelected, so this
 * composable only shows that state. A tab is highlighted when it equals tabSelected. If no entry
 * is equal, no tab is highlighted, and if several entries are equal, all of them are. weight(1f)
 * gives each tab an equal share of the row, so five tabs each take a fifth.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The list order sets the tabs from left to right, and an empty list gives an empty row.
 */
@Composable
fun TabsAvailabilityFare(
    tabs: List<FareTab>,
    tabSelected: FareTab,
    onTabSelected: (FareTab) -> Unit,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacingSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // Each label is the uppercased cabinName. Each tab uses its own color when focused, so
        // each cabin can highlight in a different colour.
        tabs.forEach { tabName ->
            TabItem(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = spacingLarge),
                name = tabName.cabinName.uppercase(),
                onFocus = tabName == tabSelected,
                onFocusColor = tabName.color,
                onClick = { onTabSelected(tabName) },
            )
        }
    }
}

/**
 * Some preview names contain line breaks. TabItem shows only one line, so only the text before the
 * break can appear.
 */
@FontScalePreviews
@Composable
fun PreviewTabsAvailabilityCabin() {
    IberiaTheme {
        // tabSelected is a separate instance from the list entries. It shows as focused only if
        // FareTab's equality matches it to one of them.
        TabsAvailabilityFare(
            tabs = listOf(
                FareTab(
                    cabinName = "Clase Turista",
                    cabinType = "1", priority = 1,
                    color = Color.Cyan,
                ),
                FareTab(
                    cabinName = "Clase Turista Flexible ahora se\n llama clase turista plus",
                    cabinType = "1", priority = 1,
                    color = Color.Gray,
                ),
                FareTab(cabinName = "Clase Turista Plus", cabinType = "1", priority = 1, color = Color.Gray),
                FareTab(
                    cabinName = "Clase Ejecutiva según las\n condiciones del cliente",
                    cabinType = "2", priority = 2,
                    color = Color.Black,
                ),
                FareTab(
                    cabinName = "Clase Primera según las\n condiciones del cliente",
                    cabinType = "3", priority = 3,
                    color = Color.Red,
                ),
            ),
            tabSelected = FareTab(
                cabinName = "Clase Ejecutiva",
                cabinType = "2", priority = 2,
                color = Color.Black,
            ),
            onTabSelected = { _ -> },
        )
    }
}
