/*
 * Holds the title and subtitle text shown by one carousel entry.
 */
package com.quanorex.android.presentation.components.carousel

data class CarouselAvailabilityCalendarItem(
  val title: String,
  val subtitle: String
)
