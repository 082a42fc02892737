/*
 * Turns a check-in state into the contact form state by keeping passengers that need contact or
 * emergency data and building one contact entry for each. It also flags whether the emergency
 * checks should show. With a logged-in user and a single selected passenger, the entry is
 * prefilled from the user's profile only when their frequent flyer numbers match. Otherwise
 * entries come from contacts already stored in the check-in state, with adults listed first.
 */
package com.quanorex.checkin.contactData.logic.state

import com.quanorex.checkin.contactData.logic.models.PassengerContactData
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.storage.UserStorageService

import javax.inject.Inject

/**
 * Builds a presenter state from a checkin state
 *
 */
class CheckinContactDataPresenterStateBuilder @Inject constructor(
    private val userStorageService: UserStorageService
) {

    fun build(state: CheckinState): CheckinContactDataPresenterState {
        // A passenger is kept if either requirement code is present; passengers needing neither
        // get no entry.
        val passengers = state.selectedPassengerList.filter { it.requiredInformation.contains(
            "CONTACT_DATA") ||
                it.requiredInformation.contains("EMERGENCY_DATA") }
        val passengerContactDataList = getPassengerContactDataList(passengers, state)

        // Scans the full selection, but the result equals a scan of the filtered list, since any
        // passenger with emergency data also passed the filter.
        val emergencyChecksShow = state.selectedPassengerList.any {
            it.requiredInformation.contains("EMERGENCY_DATA")
        }
        // The use-for-all option always starts unchecked.
        return CheckinContactDataPresenterState(passengerContactDataList, emergencyChecksShow, false)
    }

    private fun getPassengerContactDataList(
        passengers: List<CheckinPassenger>, checkinState: CheckinState
    ): MutableList<PassengerContactData> {

        // The size test is on the whole selection, so a single selected passenger who needs
        // nothing yields an empty list.
        return if (userStorageService.isUserLogged() && checkinState.selectedPassengerList.size == 1) {
            passengers.map { getContactDataIfOnlyUserIsFrequentFlyer(it, checkinState) }.toMutableList()
        } else {
            // get first the adults
            val adults = passengers.filter { it.type == "ADULT" }
            // filter keeps the original order within each group, so CHILD, ADULT, INFANT, ADULT
            // becomes ADULT, ADULT, CHILD, INFANT.
            val others = passengers.filter { it.type != "ADULT" }
            (adults + others).map { getPassengerContactData(it, checkinState) }.toMutableList()
        }
    }

    private fun getContactDataIfOnlyUserIsFrequentFlyer(checkinPassenger: CheckinPassenger,
                                                        checkinState: CheckinState
    ): PassengerContactData {
        val user = userStorageService.getUserInfo()
        // Both sides need a frequent flyer entry with equal numbers; a logged-in user without a
        // match gets blank fields.
        return if (user != null && user.frequentFlyer != null && checkinPassenger.frequentFlyer != null && user.frequentFlyer?.number == checkinPassenger.frequentFlyer!!.number) {
            // Only ever set to true here; this builder never clears it.
            checkinState.onlyUserIsFrequentFlyer = true
            // A missing user phone code becomes an empty code string; emergency fields start
            // blank, the emergency code starts null, and the name comes from the profile.
            PassengerContactData(checkinPassenger.id,  user.email , PhoneCode(user.phoneCode ?: "", ""), user.phone,
                "", "", null, checkinPassenger.requiredInformation.contains(
                    "EMERGENCY_DATA"), checkinPassenger.requiredInformation.contains(
                    "CONTACT_DATA"), user.name)
        } else if (user != null) {
            PassengerContactData(checkinPassenger.id,  "" , null, "",
                "", "", null, checkinPassenger.requiredInformation.contains(
                    "EMERGENCY_DATA"), checkinPassenger.requiredInformation.contains(
                    "CONTACT_DATA"), checkinPassenger.displayName)
        } else {
            PassengerContactData(checkinPassenger.id,  "" , null, "",
                "", "", null, checkinPassenger.requiredInformation.contains(
                    "EMERGENCY_DATA"), checkinPassenger.requiredInformation.contains(
                    "CONTACT_DATA"), checkinPassenger.displayName)
        }
    }

    private fun getPassengerContactData(checkinPassenger: CheckinPassenger, checkinState: CheckinState): PassengerContactData {

        val passengerId = checkinPassenger.id
        val additionalInformation = checkinState.getAditionalInformationForPassenger(passengerId)
        val emergencyContact = checkinState.getEmergencyContactForPassenger(passengerId)

        // Contact text fields default to empty strings, but the phone code stays null when absent.
        val email = additionalInformation?.disruptionContact?.email ?: ""
        val phoneCode = additionalInformation?.disruptionContact?.phone?.countryCode
        val phoneNumber = additionalInformation?.disruptionContact?.phone?.number ?: ""
        val emergencyName = emergencyContact?.name ?: ""
        val emergencyPhone = emergencyContact?.phone?.number ?: ""
        // Takes only the plain code string, unlike the contact phone code, which keeps the whole
        // object.
        val emergencyPhoneCode = emergencyContact?.phone?.countryCode?.code

        val emergencyRequired = checkinPassenger.requiredInformation.contains("EMERGENCY_DATA")
        val contactDataRequired = checkinPassenger.requiredInformation.contains("CONTACT_DATA")

        // Arguments are positional; dirty keeps its default of false.
        return PassengerContactData(passengerId,  email , phoneCode, phoneNumber, emergencyName,
            emergencyPhone, emergencyPhoneCode, emergencyRequired, contactDataRequired, checkinPassenger.displayName)
    }

}
