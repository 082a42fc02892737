/*
 * Holds one passenger's contact form fields for display, with nullable emergency contact fields
 * and flags for data sharing, the emergency form and the checked state.
 */
package com.quanorex.checkin.contactData.logic.viewModels

import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

class CheckinPassengerInfoViewModel(
    val passengerId: String,
    val passengerName: String,
    val email: TextFieldViewModel,
    val phoneNumber: TextFieldViewModel,
    val phoneCode: PickerFieldViewModel,

    val emergencyName: TextFieldViewModel?,
    val emergencyPhoneNumber: TextFieldViewModel?,
    val emergencyPhoneCode: PickerFieldViewModel?,


    val showDataSharing: Boolean,
    val showEmergencyContactForm: Boolean,
    val isChecked: Boolean
) {
    /**
     * Equality looks only at passengerId, so two instances for the same passenger compare equal
     * even when their fields differ. A null argument or one of another type gives false.
     */
    override fun equals(other: Any?): Boolean {
        return passengerId == (other as? CheckinPassengerInfoViewModel)?.passengerId
    }

    /**
     * Combines the hash of every property, multiplying the running value by 31 before each
     * addition and using 0 for an absent emergency field.
     */
    override fun hashCode(): Int {
        var result = passengerId.hashCode()
        result = 31 * result + passengerName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + phoneCode.hashCode()
        result = 31 * result + (emergencyName?.hashCode() ?: 0)
        result = 31 * result + (emergencyPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (emergencyPhoneCode?.hashCode() ?: 0)
        result = 31 * result + showDataSharing.hashCode()
        result = 31 * result + showEmergencyContactForm.hashCode()
        result = 31 * result + isChecked.hashCode()
        return result
    }
}
