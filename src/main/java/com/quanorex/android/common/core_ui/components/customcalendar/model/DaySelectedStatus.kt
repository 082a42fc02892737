/*
 * The states a calendar day cell can take, including padding and disabled.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

enum class DaySelectedStatus {
    NoSelected,
    Selected,
    Disable,
    SelectionFrom,
    SelectionTo,
    OutOfRange,
}
