/*
 * Holds one shared constant, SHORT_DAY_OF_WEEK, set to three.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

object Calendar {
    const val SHORT_DAY_OF_WEEK = 3
}
