/*
 * Holds the bottom bar's display texts, with currency defaulting to UiText.Empty while both dates
 * default to null.
 */
package com.quanorex.android.features.booking.features.pricecalendar.model

import com.quanorex.android.common.core_ui.utils.UiText

data class CalendarBottomBarInfoUiModel(
    val currency: UiText? = UiText.Empty,
    val departureDate: UiText? = null,
    val returnDate: UiText? = null,
    val isRoundTrip: Boolean = false
)
