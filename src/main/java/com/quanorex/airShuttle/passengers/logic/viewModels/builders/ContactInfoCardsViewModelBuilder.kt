/*
 * Turns passenger contact data and a validation result into contact cards. There is one card per
 * passenger, keyed by passenger id, plus a shared card keyed "ALL" whenever the passenger count is
 * not exactly one. Each card holds an email field and a phone number field. Their builder ids are
 * the keys the validator emits, so a field shows as invalid exactly when its key is in the list
 * stored under that card's id.
 */
package com.quanorex.airShuttle.passengers.logic.viewModels.builders

import com.quanorex.airShuttle.passengers.logic.models.PassengerAndContactsValidationResult
import com.quanorex.airShuttle.passengers.logic.models.TripPassengerInfo
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.booking.passengers.logic.models.ContactInfo
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel
import com.quanorex.core.ui.viewModels.ToggleableCardViewModel.CardType
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import javax.inject.Inject

class ContactInfoCardsViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils) {

    fun build(
        passengerInfoList: List<TripPassengerInfo>,
        allPassengerContactInfo: ContactInfo,
        validationResult: PassengerAndContactsValidationResult
    ): List<ToggleableCardViewModel<List<FieldViewModel<*>>>> {
        var contactInfoCardsViewModelList = passengerInfoList.map {
            getPassengerContactInfoCardViewModel(it, validationResult)
        }

        // A single passenger gets no shared card, matching the validator, which stores only a
        // verification flag under "ALL" in that case. An empty passenger list yields just the
        // shared card.
        if(passengerInfoList.size != 1) {
            // Assigning a mutable copy lets the compiler smart-cast the local var so add compiles.
            // The shared card always ends up last.
            contactInfoCardsViewModelList = contactInfoCardsViewModelList.toMutableList()
            contactInfoCardsViewModelList.add(getContactInfoForAllPassengersCardViewModel(
                getContactFieldViewModels(allPassengerContactInfo, validationResult.getInvalidFieldsForPassenger(
                    "ALL"))))
        }

        return contactInfoCardsViewModelList
    }

    protected fun getPassengerContactInfoCardViewModel(
        tripPassengerInfo: TripPassengerInfo,
        validationResult: PassengerAndContactsValidationResult
    ): ToggleableCardViewModel<List<FieldViewModel<*>>> =
        ToggleableCardViewModel<List<FieldViewModel<*>>>(tripPassengerInfo.id, CardType.ContactInfo,
            tripPassengerInfo.name,
            getContactFieldsForPassenger(
                tripPassengerInfo, validationResult.getInvalidFieldsForPassenger(tripPassengerInfo.id)))


    /**
     * The fixed id "ALL" pairs this card with the validator's shared-contact entry, and a
     * localized label replaces a passenger name as the title.
     */
    private fun getContactInfoForAllPassengersCardViewModel(contactFieldViewModels: List<TextFieldViewModel>) =
        ToggleableCardViewModel<List<FieldViewModel<*>>>("ALL", CardType.ContactInfo,
            localizationUtils[R.string.label_booking_contact_info], contactFieldViewModels)

    private fun getContactFieldsForPassenger(
        tripPassengerInfo: TripPassengerInfo,
        validationResult: List<String>
    ): List<TextFieldViewModel> {
        val contactInfo = tripPassengerInfo.contactInfo
        return getContactFieldViewModels(contactInfo, validationResult)
    }

    /**
     * Email comes first, then phone number. contactIsValidField is never read here, so that key
     * marks neither field invalid.
     */
    private fun getContactFieldViewModels(
        contactInfo: ContactInfo,
        validationResult: List<String>
    ): List<TextFieldViewModel> =
        listOf(getEmailFieldViewModel(contactInfo.email, validationResult),
            getPhoneNumberFieldViewModel(contactInfo.phoneNumber, validationResult))

    private fun getPhoneNumberFieldViewModel(
        phoneNumber: String?,
        validationResult: List<String>
    ) = TextFieldViewModelBuilder("contactPhoneNumberField")
        .setValid(!validationResult.contains("contactPhoneNumberField"))
        .setValue(phoneNumber)
        .setEraseIcon(true)
        .build()

    private fun getEmailFieldViewModel(
        email: String?,
        validationResult: List<String>
    ) = TextFieldViewModelBuilder("contactEmailField")
        .setValid(!validationResult.contains("contactEmailField"))
        .setValue(email)
        .setEraseIcon(true)
        .build()
}
