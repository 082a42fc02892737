/*
 * Draws a full-width row of text tabs that are identified by list position rather than by object.
 * The caller owns the selected index, and a tap reports the tapped index through onTabSelected. If
 * tabSelected lies outside 0 until tabs.size, no tab is drawn as selected.
 */
package com.quanorex.android.presentation.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.spacingSmall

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
    tabs.forEachIndexed { index, tab ->
      val text = tab.first
      // A null colour falls back to ibColorPrimaryRed500. Both preview tabs use this fallback.
      val color = tab.second ?: ibColorPrimaryRed500
      // Weights are relative, so .5f on every tab still splits the row evenly. Two tabs take half
      // each, and four take a quarter each.
      TabItem(
        modifier = Modifier.weight(.5f),
        onClick = { onTabSelected(index) },
        text = text,
        selected = index == tabSelected,
        color = color
      )
    }
  }
}

@Preview
@Composable
fun PreviewTabsAvailabilityProvider() {
  IberiaTheme {
    TabsMultiPurpose(
      tabs = listOf(Pair("First Class", null), Pair("Business", null)),
      tabSelected = 0,
      onTabSelected = {}
    )
  }
}
