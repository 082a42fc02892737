/*
 * Holds the state for a disruption contact form: optional phone and email field models, a
 * phone-code picker, and flags for the newsletter checkbox, the use-for-all-passengers row and
 * newsletter rejection.
 */
package com.quanorex.checkin.ui.requiredFields.viewModels

import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

class DisruptionContactViewModel(
    val phone: TextFieldViewModel?,
    val phoneCodes: PickerFieldViewModel,
    val email: TextFieldViewModel?,
    val isNewsletterCheckboxVisible: Boolean = false, private val showUseForAllPassengersCheck: Boolean = false, val isUseForAllPassengers: Boolean, private val rejectNewsletter: Boolean
) {
    fun shouldShowUseForAllPassengersCheck(): Boolean = showUseForAllPassengersCheck

    fun shouldRejectNewsletter(): Boolean = rejectNewsletter
}
