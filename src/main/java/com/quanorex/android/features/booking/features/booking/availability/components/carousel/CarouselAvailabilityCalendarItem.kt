package com.quanorex.android.features.booking.features.booking.availability.components.carousel

/**
 * Immutable title and subtitle pair for one carousel calendar entry.
 */
data class CarouselAvailabilityCalendarItem(
    val title: String,
    val subtitle: String,
)
