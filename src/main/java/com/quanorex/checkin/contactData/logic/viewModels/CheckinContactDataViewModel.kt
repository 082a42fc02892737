/*
 * Carries the contact screen's display state: per-passenger form models, two emergency checkboxes
 * with their show flag, and the US checkbox flag.
 */
package com.quanorex.checkin.contactData.logic.viewModels

import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel

class CheckinContactDataViewModel(
    val passengerInfoViewModelList: List<CheckinPassengerInfoViewModel>,
    val emergencyCheckBoxShow: Boolean,
    val emergencyCheckBox1: CheckboxFieldViewModel,
    val emergencyCheckBox2: CheckboxFieldViewModel,
    val showUSACheckBox: Boolean
)
