/*
 * Renders a centered stopover detail card: a dashed separator, a banner image, a title, a large
 * image, centered description text and a tappable row with a label and arrow icon. All text and
 * images come from string and drawable resources, so the card takes no data. The caller supplies
 * only an optional modifier and the click callback, which fires only when the bottom row is
 * tapped. A preview wraps the card in the app theme with an empty callback.
 */
package com.quanorex.android.presentation.components.stopover

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium

/**
 * The caller's modifier is applied first, so any size or padding it sets wraps outside the
 * horizontal and top spacing added below.
 */
@Composable
fun StopOverDetailComponent(
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // Children stack from the top and each is centered horizontally; no bottom padding is added, so
  // spacing below the last row is left to the caller.
  Column(
    modifier = modifier
      .padding(horizontal = spacingRegular)
      .padding(top = spacingMedium),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The separator gets its own horizontal inset on top of the column's padding, so it ends short
    // of the content edges.
    DashLineSeparator(
      modifier = Modifier.Companion.padding(
        horizontal = spacingRegular
      ),
      color = ibColorGrey500
    )

    // Height is fixed while width fills the column, so the drawable is scaled to fit that box; a
    // null contentDescription marks it as decorative for accessibility.
    Image(
      painter = painterResource(R.drawable.ic_stopover_madrid),
      contentDescription = null,
      modifier = Modifier.Companion
        .padding(spacingMedium)
        .height(dimen2XLarge)
        .fillMaxWidth()
    )

    Text(
      text = stringResource(R.string.label_stopover_madrid_chosen_v2),
      modifier = Modifier.Companion.padding(top = spacingMedium),
      style = headlineBig.copy(color = ibColorGrey800)
    )

    // No height is set, so the layout derives this image's height from the drawable itself at full
    // width.
    Image(
      painter = painterResource(R.drawable.ic_stopover_madrid_large),
      contentDescription = null,
      modifier = Modifier.Companion
        .padding(top = spacingMedium)
        .fillMaxWidth()
    )

    // Only this text sets center alignment, so its wrapped lines are centered too; the other texts
    // rely on the column's centering.
    Text(
      text = stringResource(R.string.label_stopover_madrid_desc_v2),
      modifier = Modifier.Companion.padding(top = spacingMedium),
      textAlign = TextAlign.Center,
      style = bodySmall
    )

    // The whole full-width row is the tap target, not just the label; noRippleClickable forwards
    // the tap to onClick, the only place the callback is invoked.
    Row(
      modifier = Modifier.Companion
        .padding(top = spacingMedium)
        .fillMaxWidth()
        .noRippleClickable { onClick() },
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = stringResource(R.string.label_see_activities),
        style = titleMedium.copy(color = ibColorGrey800)
      )

      // The arrow sits after the label with a small start gap; it is decorative, so screen readers
      // announce only the label.
      Image(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.Companion.padding(start = spacingSmall)
      )
    }
  }
}

/**
 * Wraps the card in IberiaTheme with an empty callback, so it can be rendered in the preview tool
 * without any app wiring.
 */
@Preview
@Composable
private fun StopOverDetailComponentPrev() {
  IberiaTheme { StopOverDetailComponent(onClick = {}) }
}
