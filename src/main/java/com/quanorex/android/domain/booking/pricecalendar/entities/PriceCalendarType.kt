/*
 * Lists the three price-calendar kinds as plain enum constants.
 */
package com.quanorex.android.domain.booking.pricecalendar.entities

enum class PriceCalendarType {
    BEST_COMB,
    ONE_WAY,
    DEPARTURE
}
