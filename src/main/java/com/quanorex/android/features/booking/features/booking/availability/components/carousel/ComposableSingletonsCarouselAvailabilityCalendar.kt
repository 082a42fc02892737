/*
 * Supplies fixed composable lambdas for the availability calendar carousel: a pair of
 * primary-tinted arrow icons and a sample calendar. Both arrows draw the same right-arrow drawable
 * at dimenRegular width, and the left one differs only by its 180-degree rotation. The sample
 * builds three items from LocalDate.now() minus one, plus zero and plus one day, each formatted
 * with WEEK_DAY_DAY_MONTH_COMMA_SEPARATED. It passes startingIndex 1, so the middle item, today,
 * starts selected, and its click handler does nothing.
 */
package com.quanorex.android.features.booking.features.booking.availability.components.carousel

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.theme.dimenRegular

import java.time.LocalDate

/**
 * The members are vals on an object, so each lambda is created once and the same instance is
 * reused by every caller in the module.
 */
object ComposableSingletonsCarouselAvailabilityCalendarKt {

  // Left arrow: the right arrow icon rotated by 180 degrees
  internal val `lambda$2133036701`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_arrow_right),
      contentDescription = null,
      modifier = Modifier.width(dimenRegular).rotate(180f),
      tint = MaterialTheme.colorScheme.primary,
    )
  }

  /**
   * Right arrow: the unrotated twin of the left arrow. Its contentDescription is null, so
   * accessibility services treat it as decorative.
   */
  internal val `lambda$1556555526`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_arrow_right),
      contentDescription = null,
      modifier = Modifier.width(dimenRegular),
      tint = MaterialTheme.colorScheme.primary,
    )
  }

  // Sample calendar with yesterday, today and tomorrow, today selected
  internal val `lambda$-1766813868`: @Composable () -> Unit = {
        val items: List<CarouselAvailabilityCalendarItem> =
            listOf<CarouselAvailabilityCalendarItem>(CarouselAvailabilityCalendarItem(title =
                LocalDate.now().minusDays(1).toSelectedFormat(
                DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED), subtitle = "3000"),
                CarouselAvailabilityCalendarItem(title =
                LocalDate.now().toSelectedFormat(
                DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED), subtitle = "3001"),
                CarouselAvailabilityCalendarItem(title =
                LocalDate.now().plusDays(1).toSelectedFormat(
                DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED), subtitle = "3002"))
        CarouselAvailabilityCalendar(
            carouselList = items,
            startingIndex = 1,
            onItemClick = { }
        )
  }
}
