/*
 * Draws a full-width row of cabin tabs, one TabItem per FareTab. The caller owns the selection:
 * the tab equal to tabSelected is drawn as selected, and a tap passes the tapped FareTab back
 * through onTabSelected. The highlight only moves when the caller supplies a new tabSelected.
 */
package com.quanorex.android.presentation.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingSmall

@Composable
fun TabsAvailabilityFare(
  tabs: List<FareTab>,
  tabSelected: FareTab,
  onTabSelected: (FareTab) -> Unit
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = spacingSmall),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {

    // Every tab gets weight 1f, so the tabs share the row width equally. With three tabs, each
    // takes a third. The label is the cabin name in upper case.
    tabs.forEach { tab ->
      TabItem(
        modifier = Modifier
          .weight(1f)
          .padding(top = spacingLarge),
        onClick = { onTabSelected(tab) },
        text = tab.cabinName.uppercase(),
        selected = tab == tabSelected,
        color = tab.color
      )
    }
  }
}

@Preview
@Composable
fun PreviewTabsAvailabilityCabin() {
  IberiaTheme {
    // Builds a single tab that is also the selected one, so the preview shows the selected state.
    val businessTab = FareTab(cabinType = "BUSINESS", cabinName = "Business", color = ibColorPrimaryRed500, priority = 1)
    TabsAvailabilityFare(
      tabs = listOf(businessTab),
      tabSelected = businessTab,
      onTabSelected = {}
    )
  }
}
