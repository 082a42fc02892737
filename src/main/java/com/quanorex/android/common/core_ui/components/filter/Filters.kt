/*
 * Declares the five filter categories, from STOPOVER through DISCOUNTS, as enum constants.
 */
package com.quanorex.android.common.core_ui.components.filter

enum class Filters {
    STOPOVER,
    DEPARTURE_TIME,
    ARRIVAL_TIME,
    PRICE,
    DISCOUNTS
}
