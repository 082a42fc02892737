/*
 * Maps a field id of this form to localized error text used by the view model builder.
 */
package com.quanorex.user.aviosNotAnnotated.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController

/**
 * Ignores the receiver's contents and T. Only FLIGHTNUMBER maps to a message, and every other id
 * yields an empty string.
 */
fun <T> ValidationResult<T>.getErrorString(
    id: NewAviosNotAnnotatedViewController.Id,
    localizationUtils: LocalizationUtils
): String {
    return when (id) {
        NewAviosNotAnnotatedViewController.Id.FLIGHTNUMBER -> localizationUtils.get(R.string.alert_invalid_operator_avios_claim)
        else -> ""
    }
}
