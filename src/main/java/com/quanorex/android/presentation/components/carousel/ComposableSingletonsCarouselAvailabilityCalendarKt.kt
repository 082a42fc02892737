/*
 * Keeps composable lambdas as fields of one internal object, so each lambda instance is created
 * once and reused wherever it is referenced. Two of them draw the same arrow drawable at
 * dimenRegular width with the theme's primary tint and differ only in rotation. The third builds
 * three items from LocalDate.now() formatted as WEEK_DAY_DAY_MONTH_COMMA_SEPARATED. It passes
 * startingIndex = 1, which is the position of today's item, and a click handler that ignores the
 * index. remember keeps that handler as the same instance across recompositions. The dates are
 * recomputed each time the lambda composes, so they follow the device clock.
 */
package com.quanorex.android.presentation.components.carousel

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.theme.dimenRegular

import java.time.LocalDate

// Shared composable lambdas used by the availability calendar carousel.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsCarouselAvailabilityCalendarKt {

  // Left arrow: the right arrow icon rotated by 180 degrees.
  internal val `lambda$1438770174`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.width(dimenRegular).rotate(degrees = 180f),
        tint = MaterialTheme.colorScheme.primary
    )
  }

  /**
   * Right arrow: the same icon, width and tint as the left arrow but without rotation, so the
   * drawable is drawn in its own direction.
   */
  internal val `lambda$405759655`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = Modifier.width(dimenRegular),
        tint = MaterialTheme.colorScheme.primary
    )
  }

  // Sample carousel with yesterday, today and tomorrow.
  internal val `lambda$-1864023435`: @Composable () -> Unit = {
    CarouselAvailabilityCalendar(
        carouselList = listOf(
            CarouselAvailabilityCalendarItem(
                title = LocalDate.now().minusDays(1).toSelectedFormat(format = DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED),
                subtitle = "3000"
            ),
            CarouselAvailabilityCalendarItem(
                title = LocalDate.now().toSelectedFormat(format = DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED),
                subtitle = "3001"
            ),
            CarouselAvailabilityCalendarItem(
                title = LocalDate.now().plusDays(1).toSelectedFormat(format = DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED),
                subtitle = "3002"
            ),
        ),
        startingIndex = 1,
        onItemClick = remember {
          { index: Int ->
          }
        }
    )
  }
}
