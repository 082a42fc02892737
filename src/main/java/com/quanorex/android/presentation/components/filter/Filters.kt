package com.quanorex.android.presentation.components.filter

/**
 * Enum class for the different filters available
 */
enum class Filters {
    /**
     * One constant per filter category, so each category appears once.
     */
    STOPOVER,
    DEPARTURE_TIME,
    ARRIVAL_TIME,
    PRICE,
    DISCOUNTS
}
