/*
 * Lists three price levels: LOW, MEDIUM and HIGH.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

enum class CalendarPriceStatus {
    LOW, MEDIUM, HIGH
}
