/*
 * Builds the contact-information screen model for one check-in passenger, combining an optional
 * emergency-contact block and a disruption-contact block with the passenger's own view model.
 * build derives flags from the whole passenger list and the presenter state, then delegates the
 * disruption block to a helper that reads the presenter's stored disruption values.
 * getDisruptionViewModelFromUserInfo is a separate public entry point that fills the same kind of
 * disruption block from a user profile instead. Phone-prefix pickers in both paths list every
 * supplied phone code and preselect the first one whose code matches a stored prefix.
 */
package com.quanorex.checkin.ui.viewModels.factories

import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.presenters.ContactInfoPresenterState
import com.quanorex.checkin.results.logic.CheckinPassengerViewModelBuilder
import com.quanorex.checkin.ui.requiredFields.viewModels.DisruptionContactViewModel
import com.quanorex.checkin.ui.requiredFields.viewModels.EmergencyContactViewModel
import com.quanorex.checkin.ui.viewModels.ContactInfoViewModel
import com.quanorex.core.models.UserInfo
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel

import javax.inject.Inject

class ContactInfoViewModelFactory @Inject constructor(
    val checkinPassengerViewModelBuilder: CheckinPassengerViewModelBuilder
) {

    fun build(
        passengers: List<CheckinPassenger>,
        passenger: CheckinPassenger,
        phoneCodes: List<PhoneCode>,
        presenterState: ContactInfoPresenterState,
        requiresEmergencyContactInApis: Boolean,
        isUserLogged: Boolean
    ): ContactInfoViewModel {
        // The passenger view model is built with a null second argument.
        val checkinPassengerViewModel = checkinPassengerViewModelBuilder.build(passenger, null)

        // True when every passenger lists "CONTACT_DATA" among its optional information, or when
        // the list is empty. For example, two passengers that both list it give true, but if
        // either one lacks it the result is false.
        val requiresOptionalInformation =
            passengers.isEmpty() || passengers.all { passengerRequiresOptionalInfo(it) }

        // Always the inverse of the APIS flag, so the emergency block below is null exactly when
        // showEmergencyContact is false.
        val requiresContactData = !requiresEmergencyContactInApis

        val hasTwoOrMorePassengers = passengers.size > 1

        val emergencyContactViewModel = if(requiresEmergencyContactInApis) {
            null
        }else {
            val contactNameViewModel = TextFieldViewModel(
                "",
                value = presenterState.contactName,
                enabled = true,
                dirty = false
            )

            // Preselects the first phone code equal to the presenter's phonePrefix and leaves it
            // null when none matches, while offering all codes in their given order.
            val viewModel = PickerFieldViewModel(
                "",
                value =
                phoneCodes.filter { it.code == presenterState.phonePrefix }
                    .firstOrNull()
                    ?.toPickerSelectable(),
                valueList =
                phoneCodes.map { it.toPickerSelectable() },
                enabled = true
            )

            val contactPhoneNumberViewModel = TextFieldViewModel(
                id = "",
                value = presenterState.contactPhoneNumber,
                enabled = true,
                dirty = false
            )

            // Only true with at least two passengers who all need contact data. A single passenger
            // always gives false here, even if that passenger lists "CONTACT_DATA".
            val emergencyContactRequiresForAll =
                hasTwoOrMorePassengers && requiresOptionalInformation

             EmergencyContactViewModel(
                 contactNameViewModel,
                 viewModel,
                 contactPhoneNumberViewModel,
                 emergencyContactRequiresForAll,
                 true,
                 true,
                 true
             )
        }

        val disruptionContactViewModel =
            getDisruptionContactViewModel(phoneCodes, presenterState, isUserLogged)

        return ContactInfoViewModel(
            showEmergencyContact = requiresContactData,
            checkinPassengerViewModel = checkinPassengerViewModel,
            emergencyContactViewModel = emergencyContactViewModel,
            disruptionContactViewModel = disruptionContactViewModel
        )
    }

    private fun passengerRequiresOptionalInfo(checkinPassenger: CheckinPassenger): Boolean {
        // Requires optionalInformation to be non-null for every passenger passed to build, because
        // the !! operator throws otherwise.
        return checkinPassenger.optionalInformation!!.contains("CONTACT_DATA")
    }

    private fun getDisruptionContactViewModel(
        phoneCodes: List<PhoneCode>,
        presenterState: ContactInfoPresenterState,
        isUserLogged: Boolean
    ): DisruptionContactViewModel {
        // The email and phone fields are created disabled, while the prefix picker below stays
        // enabled.
        val emailViewModel =
            TextFieldViewModel(
                id = "email", value = presenterState.disruptionEmail, enabled = false, dirty = false
            )

        val viewModel1 = TextFieldViewModel(
            id = "phone",
            value = presenterState.disruptionPhoneNumber, enabled = false, dirty = false
        )
        // Matches disruptionPhonePrefix exactly, with no "+" stripping, unlike the profile-based
        // builder.
        val viewModel = PickerFieldViewModel(
            id = "",
            value =
            phoneCodes.filter { it.code == presenterState.disruptionPhonePrefix }
                .firstOrNull()
                ?.toPickerSelectable(),
            valueList =
            phoneCodes.map { it.toPickerSelectable() },
            enabled = true
        )

        // The fourth argument is true only for users who are not logged in, and the fifth is
        // always true. The last two arguments come straight from the presenter state.
        return DisruptionContactViewModel(
            viewModel1,
            viewModel,
            emailViewModel,
            !isUserLogged,
            true,
            presenterState.allPassengers,
            presenterState.shouldRejectNewsletter
        )
    }

     /**
      * Builds the disruption contact block from the logged user's profile.
      */
     fun getDisruptionViewModelFromUserInfo(
        userInfo: UserInfo,
        showUseForAllPassengersCheck: Boolean,
        phoneCodes: List<PhoneCode>,
        isUserLogged: Boolean
    ): DisruptionContactViewModel {
        // Both text fields are disabled, so profile data is shown read-only.
        val emailViewModel =
            TextFieldViewModel(
                id = "email",
                value = userInfo.email,
                enabled = false,
                dirty = false
            )

        // The phone number comes from the profile's phone entity rather than from the phoneCode
        // field used for the prefix.
        val viewModel = TextFieldViewModel(
            id = "email",
            value = userInfo.getPhoneEntity().number,
            enabled = false,
            dirty = false
        )

        // The preselected prefix is the code matching the profile's prefix (a stored "+34" matches
        // "34"); if none matches, nothing is preselected.
        val viewModel1 = PickerFieldViewModel("phoneCode",
            value = phoneCodes.firstOrNull { it.code == userInfo.phoneCode?.replace("+", "") }?.toPickerSelectable(),
            valueList = phoneCodes.map { it.toPickerSelectable() }
        )

        // Argument order differs from the presenter-based helper: the fourth and sixth are fixed
        // at false, and the last is true only for users who are not logged in.
        return DisruptionContactViewModel(
            viewModel,
            viewModel1,
            emailViewModel,
            false,
            showUseForAllPassengersCheck,
            false,
            !isUserLogged
        )
    }
}
