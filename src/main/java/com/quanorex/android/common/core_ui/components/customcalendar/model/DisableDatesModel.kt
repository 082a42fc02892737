/*
 * Bounds outside which days are disabled; the lower one defaults to today.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.model

import java.time.LocalDate

data class DisableDatesModel(
    val disableBefore: LocalDate = LocalDate.now(),
    val disableAfter: LocalDate? = null,
)
