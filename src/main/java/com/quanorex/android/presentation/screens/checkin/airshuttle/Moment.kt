/*
 * Enumerates three time-of-day options: all day, morning and afternoon.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

enum class Moment {
    ALL_DAY,
    MORNING,
    AFTERNOON
}
