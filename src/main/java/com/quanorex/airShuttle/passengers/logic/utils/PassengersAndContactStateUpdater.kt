/*
 * Applies form edits from the passengers-and-contact screen to a mutable presenter state.
 * `updateState` routes a field id to the right object, casts the value to that field's expected
 * type and writes it. It then recomputes the dirty flag of the currently selected form index, not
 * of the index belonging to `passengerId`. Passengers are found by id in `passengerInfoList`, and
 * the id "ALL" stands for the order-level contact. `updateToggleState` separately records which
 * cards of the current passenger are open.
 */
package com.quanorex.airShuttle.passengers.logic.utils

import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.airShuttle.passengers.logic.state.PassengersAndContactPresenterState
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import javax.inject.Inject

class PassengersAndContactStateUpdater @Inject constructor() {

    /**
     * Each branch casts `value` unchecked, so a wrong type throws `ClassCastException`. An unknown
     * `fieldId` throws `IllegalArgumentException`.
     */
    fun updateState(presenterState: PassengersAndContactPresenterState, passengerId: String, fieldId: String, value: Any) {
        when (fieldId) {
            "ffCompanyCodeField" -> {
                // `value` here is a `FrequentFlyerType`, which is neither String nor Boolean, so
                // the following dirty update leaves the flag unchanged.
                getFrequentFlyerInfoFor(passengerId, presenterState).company = (value as FrequentFlyerType).iataCompanyCode
                updateDirtyState(presenterState, value)
            }
            "ffCompanyNumberField" -> {
                getFrequentFlyerInfoFor(passengerId, presenterState).number = value as String
                updateDirtyState(presenterState, value)
            }
            "ffIsValidField" -> {
                val passengerInfo = getPassengerInfoFor(passengerId, presenterState)
                // Throws if no passenger has this id.
                passengerInfo!!.setFfConfirmed(value as Boolean)
                updateDirtyState(presenterState, value)
            }
            "contactPhoneNumberField" -> {
                // `passengerId` "ALL" writes to the order's contact instead of a passenger's.
                getContactInfoFor(passengerId, presenterState).phoneNumber = value as String
                updateDirtyState(presenterState, value)
            }
            "contactEmailField" -> {
                getContactInfoFor(passengerId, presenterState).email = value as String
                updateDirtyState(presenterState, value)
            }
            "contactIsValidField" -> {
                // `passengerId` is ignored; the verified flag lives on the order, not on a
                // passenger.
                presenterState.tripOrderInfo.setVerified(value as Boolean)
                updateDirtyState(presenterState, value)
            }
            else -> throw  IllegalArgumentException("Field update not captured, for pax $passengerId field: $fieldId")
        }
    }

    fun updateToggleState(presenterState: PassengersAndContactPresenterState, toggleableCardViewModel: ToggleableCardViewModel<*>, opened: Boolean) {
        // Nothing happens when no passenger form is current, for example while the contact form is
        // selected.
        presenterState.currentPassengerInfo?.let {
            if (opened) {
                it.setCardOpen(toggleableCardViewModel.type)
            } else {
                it.setCardClosed(toggleableCardViewModel.type)
            }
        }
    }

    private fun updateDirtyState(presenterState: PassengersAndContactPresenterState, value: Any?) {
        // A null value, or one of any type other than String or Boolean, changes nothing. A
        // non-empty string marks the form dirty at once. An empty string or a Boolean makes the
        // whole form be re-checked, since clearing one field may leave the form empty.
        value?.let {
            when (it) {
                is String -> {
                    when (it.isNotEmpty()) {
                        true -> presenterState.setCurrentIndexAsDirty()
                        false -> checkIfCurrentFormIsEmptyAndUpdateDirtyState(presenterState)
                    }
                }
                is Boolean -> {
                    checkIfCurrentFormIsEmptyAndUpdateDirtyState(presenterState)
                }
            }
        }
    }

    private fun checkIfCurrentFormIsEmptyAndUpdateDirtyState(presenterState: PassengersAndContactPresenterState) {
        // The form after the last passenger is the contact form
        if (presenterState.selectedFormIndex == presenterState.passengerInfoList.size) {
            // The contact form counts as clean only when every passenger's contact and the order
            // contact are all empty.
            when (allContactInfoIsEmpty(presenterState)) {
                true -> presenterState.setCurrentIndexAsClean()
                false -> presenterState.setCurrentIndexAsDirty()
            }
        } else if (presenterState.currentPassengerInfo != null && presenterState.currentPassengerInfo!!.frequentFlyer.isEmpty()) {
            presenterState.setCurrentIndexAsClean()
        } else {
            presenterState.setCurrentIndexAsDirty()
        }
    }

    private fun allContactInfoIsEmpty(presenterState: PassengersAndContactPresenterState): Boolean {
        // Returns false at the first passenger with non-empty contact info; the order contact is
        // checked only after all passengers pass.
        presenterState.passengerInfoList.forEach {
            if (!it.contactInfo.isEmpty) {
                return false
            }
        }
        return presenterState.tripOrderInfo.contactInfo.isEmpty
    }

    private fun getPassengerInfoFor(id: String, presenterState: PassengersAndContactPresenterState): TripPassengerInfo? {
        // Returns the first match when ids repeat, and null when none matches.
        return presenterState.passengerInfoList.firstOrNull { it.id == id }
    }

    private fun getFrequentFlyerInfoFor(id: String, presenterState: PassengersAndContactPresenterState): FrequentFlyerInfo {
        val passengerInfo = getPassengerInfoFor(id, presenterState)
        // `!!` throws for an unknown passenger id.
        return passengerInfo!!.frequentFlyer
    }

    private fun getContactInfoFor(id: String, presenterState: PassengersAndContactPresenterState): ContactInfo {
        return when (id) {
            "ALL" -> presenterState.tripOrderInfo.contactInfo
            else -> getPassengerInfoFor(id, presenterState)!!.contactInfo
        }
    }
}
