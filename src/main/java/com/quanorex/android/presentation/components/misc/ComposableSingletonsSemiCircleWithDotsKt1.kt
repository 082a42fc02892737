/*
 * Draws a grey-outlined white semicircle, then a row of three red dots, both as children of the
 * caller's BoxWithConstraints. The Canvas is half as tall as it is wide, and each arc uses a
 * bounding box twice the canvas height, so only the top half of the ellipse lands inside it.
 * Canvas and Row are siblings, so the box's own alignment decides how the dots overlap the arc.
 */
package com.quanorex.android.presentation.components.misc

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.quanorex.android.presentation.theme.dimen2XLarge
import com.quanorex.android.presentation.theme.dimenMinimum
import com.quanorex.android.presentation.theme.dimenSmall
import com.quanorex.android.presentation.theme.ibColorGrey200
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingSemiRegular
import com.quanorex.android.presentation.theme.spacingTiny

internal object `ComposableSingletons$SemiCircleWithDotsKt` {
  /**
   * With a dimen2XLarge of 48dp, for example, the canvas is 48 by 24dp and each arc box is 48 by
   * 48dp. Sweeping 180° from -180° covers that upper half. The fill is drawn after the stroke, so
   * it hides the inner half of the outline.
   */
  internal var lambda_1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Canvas(
        modifier = Modifier.size(dimen2XLarge, dimen2XLarge / 2), onDraw = {
          // Upper half of an ellipse twice the canvas height: outline first, then white fill
          drawArc(ibColorGrey200, startAngle = -180f, sweepAngle = 180f, useCenter = false,
              size = Size(width = size.width, height =
              size.height * 2),
              style = Stroke(width = dimenMinimum.toPx(), cap = StrokeCap.Round))
          drawArc(ibColorWhite, startAngle = -180f, sweepAngle = 180f, useCenter = true,
              size = Size(width = size.width, height =
              size.height * 2),
              style = Fill)
        })
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
      // Each call passes top padding spacingSemiRegular and end padding spacingTiny, along with
      // dimenSmall and the red colour.
      repeat(3) {
        CircleShape(Modifier.padding(top = spacingSemiRegular, end =
            spacingTiny), dimenSmall, ibColorPrimaryRed500)
      }
    }
  }
}
