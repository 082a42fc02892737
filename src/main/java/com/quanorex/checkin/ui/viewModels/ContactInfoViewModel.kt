/*
 * Bundles one passenger's contact view models and answers whether the entered contact applies to
 * every passenger, reading the emergency contact when it is shown and the disruption contact
 * otherwise.
 */
package com.quanorex.checkin.ui.viewModels

import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.ui.requiredFields.viewModels.DisruptionContactViewModel
import com.quanorex.checkin.ui.requiredFields.viewModels.EmergencyContactViewModel

class ContactInfoViewModel(
    val showEmergencyContact: Boolean,
    val checkinPassengerViewModel: CheckinPassengerViewModel,
    val emergencyContactViewModel: EmergencyContactViewModel?,
    val disruptionContactViewModel: DisruptionContactViewModel
) {

    fun useForAllPassengers() : Boolean =
        if (showEmergencyContact) {
            // Without an emergency contact view model the answer is false, even when the emergency
            // contact is shown.
            emergencyContactViewModel?.isUseForAllPassengers ?: false
        } else {
            disruptionContactViewModel.isUseForAllPassengers
        }
}
