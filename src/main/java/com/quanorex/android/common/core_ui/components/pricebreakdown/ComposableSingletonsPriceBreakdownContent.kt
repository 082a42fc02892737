/*
 * Holds two stored composable lambdas used as lazy list item content: one draws a grey dashed
 * separator with a centred uppercase heading beneath it, and the other adds an empty gap. Both
 * take a LazyItemScope receiver, so they can only run inside a lazy list item builder.
 */
package com.quanorex.android.common.core_ui.components.pricebreakdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium

import java.util.Locale

internal object `ComposableSingletons$PriceBreakdownContentKt` {
  /**
   * The separator is emitted before the heading so the heading sits below it, and fillMaxWidth
   * lets TextAlign.Center centre the text across the whole row; Locale.ROOT keeps uppercasing the
   * same on every device locale.
   */
  val `lambda$811762272`:
      @Composable LazyItemScope.() -> Unit = {
      DashLineSeparator(
          modifier = Modifier.padding(spacingSmall, spacingSmall),
          color = ibColorGrey700,
      )
      Text(
          modifier = Modifier.padding(top = spacingRegular, bottom = spacingMedium).fillMaxWidth(),
          text = stringResource(R.string.label_associated_info_booking)
          .uppercase(Locale.ROOT),
          style = titleMedium,
          textAlign = TextAlign.Center,
      )
  }

  /**
   * Padding on an empty Spacer makes it twice spacingMedium wide and tall.
   */
  val `lambda$220836282`: @Composable LazyItemScope.() -> Unit =
      {
          Spacer(modifier = Modifier.padding(spacingMedium))
      }
}
