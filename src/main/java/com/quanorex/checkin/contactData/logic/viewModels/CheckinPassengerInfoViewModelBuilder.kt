/*
 * Builds the view models for the check-in contact-data screen from the presenter state and the
 * per-passenger validation results. build either makes one view model per passenger or, when the
 * use-for-all option is checked, a single one from the first passenger's data. Private helpers
 * each build one field: text fields for email, phone, emergency name and emergency phone, and
 * pickers for the phone codes taken from checkinState.phoneCodes. Each field helper dereferences
 * the validation result with !!, so build needs a result whose passengerId matches every passenger
 * it builds a view model for.
 */
package com.quanorex.checkin.contactData.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.checkin.contactData.logic.models.PassengerContactData
import com.quanorex.checkin.contactData.logic.models.PassengerValidationResult
import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterState
import com.quanorex.checkin.contactData.ui.CheckinContactDataViewController
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.Lists
import javax.inject.Inject

/**
 * Strings come from localizationUtils, the phone code list from checkinState, and error messages
 * from validationUtils.
 */
class CheckinPassengerInfoViewModelBuilder @Inject constructor(private val localizationUtils: LocalizationUtils,
                                                               private val checkinState: CheckinState,
                                                               private val validationUtils: ValidationUtils) {


    /**
     * In per-passenger mode the result has one element per passenger, and an empty passenger list
     * gives an empty result. In use-for-all mode the result always has exactly one element, and an
     * empty passenger list throws at the [0] access. The last constructor argument is false or
     * true to mark which mode produced the view model.
     */
    fun build(presenterState: CheckinContactDataPresenterState,
              validationResults: List<PassengerValidationResult>): List<CheckinPassengerInfoViewModel> {

        val passengerContactDataList = presenterState.passengerContactDataList
        val useForAllChecked = presenterState.useForAllChecked


        //Si no esta marcada la opcion de usar los mismos datos para todos
        return if (!useForAllChecked) {
            //Creamos un VM para cada uno de los pasajeros con todos sus TextFields

            passengerContactDataList.map { pax ->
                val paxValidationResult = validationResults.firstOrNull { it.passengerId == pax.passengerId }

                val paxId = pax.passengerId
                // passengerName must be non-null here, or the !! throws.
                val paxName = pax.passengerName!!

                //EMAIL
                val emailField = getEmailField(pax, paxValidationResult)
                // PHONE NUMBER
                val phoneNumberViewModel = getPhoneNumberField(pax, paxValidationResult)
                // PHONE CODE
                val phoneCodeViewModel = getPhoneCodeField(pax, paxValidationResult)

                //Emergency name
                val emergencyNameViewModel = getEmergencyNameField(pax, paxValidationResult)
                //Emergency phone
                val emergencyPhoneNumberViewModel = getEmergencyPhoneNumberField(pax, paxValidationResult)
                // Country phone code for emergency
                val emergencyPhoneCodeViewModel = getEmergencyPhoneCodeField(pax, paxValidationResult)

                // This is true only for the first passenger of a list of two or more. With three
                // passengers, index 0 gets true and the other two get false.
                val shouldShowDataSharing = shouldShowDataSharing(passengerContactDataList, pax)
                // In this mode the emergency fields are built for every passenger whether or not
                // they are required. The name and phone text fields hide themselves through
                // setVisible, but the phone code picker sets no visibility.
                val isEmergencyViewModel = pax.emergencyContactRequired

                CheckinPassengerInfoViewModel(paxId, paxName,
                        emailField, phoneNumberViewModel, phoneCodeViewModel,
                        emergencyNameViewModel, emergencyPhoneNumberViewModel,
                        emergencyPhoneCodeViewModel, shouldShowDataSharing, isEmergencyViewModel, false)
            }
        } else {
            //Creamos un VM unico con todos sus TextFields

            val firstInPax = passengerContactDataList[0];

            // The first passenger's result is used for all fields of the single view model, and a
            // missing result makes the helpers throw.
            val paxValidationResult = Lists.find(validationResults) { it.passengerId == firstInPax.passengerId }

            val shouldShowDataSharing = shouldShowDataSharing(passengerContactDataList, firstInPax)
            val paxId = firstInPax.passengerId
            // firstInPax is the element at index 0, so this is true exactly when there are two or
            // more passengers. With two passengers, the card shows the localized booking-contact
            // label. With one, it shows that passenger's name.
            val paxName = if (shouldShowDataSharing)
                localizationUtils.get(R.string.label_booking_contact_info) else firstInPax.passengerName!!

            //EMAIL
            val emailField = getEmailField(firstInPax, paxValidationResult )
            // PHONE NUMBER
            val phoneNumberViewModel = getPhoneNumberField(firstInPax, paxValidationResult)
            // PHONE CODE
            val phoneCodeViewModel = getPhoneCodeField(firstInPax, paxValidationResult)

            // Unlike the per-passenger branch, these stay null when no emergency contact is
            // required, so the view model carries no emergency fields at all.
            var emerqencyNameViewModel: TextFieldViewModel? = null
            var emergencyPhoneNumberViewModel: TextFieldViewModel? = null
            var emergencyPhoneCodeViewModel: PickerFieldViewModel? = null

            //Comprobamos si se requiere contacto de emergencia para incluir sus campos.
            if (firstInPax.emergencyContactRequired) {
                //Emergency name
                emerqencyNameViewModel = getEmergencyNameField(firstInPax, paxValidationResult)
                //Emergency phone
                emergencyPhoneNumberViewModel = getEmergencyPhoneNumberField(firstInPax, paxValidationResult)
                // Country phone code for emergency
                emergencyPhoneCodeViewModel = getEmergencyPhoneCodeField(firstInPax, paxValidationResult)
            }
            val shouldShowDataSharing2 = shouldShowDataSharing(passengerContactDataList, firstInPax)
            val isEmergencyViewModel = firstInPax.emergencyContactRequired

            listOf(CheckinPassengerInfoViewModel(paxId, paxName,
                    emailField, phoneNumberViewModel, phoneCodeViewModel,
                    emerqencyNameViewModel, emergencyPhoneNumberViewModel,
                    emergencyPhoneCodeViewModel, shouldShowDataSharing2, isEmergencyViewModel, true))
        }
    }

    private fun getPhoneNumberField(passenger: PassengerContactData,
                                    passengerValidationResult: PassengerValidationResult?): TextFieldViewModel {
        // The field is marked invalid when invalidFields lists PHONE_NUMBER. The error lambda
        // returns null while passenger.dirty is false, so validatePhone produces a message only
        // once the passenger is dirty.
        return TextFieldViewModelBuilder("")
                .setValid(!passengerValidationResult!!.invalidFields.contains(CheckinContactDataViewController.ContactDataFields.PHONE_NUMBER))
                .setValue(passenger.phoneNumber)
                .setError( { value -> if(passenger.dirty) validationUtils.validatePhone(value).getErrorString(localizationUtils) else null })
                .setEraseIcon(true)
                .build()
    }

    private fun getEmergencyPhoneNumberField(passenger: PassengerContactData,
                                             passengerValidationResult: PassengerValidationResult?): TextFieldViewModel  {

        // The field is visible only when an emergency contact is required. Its validity comes from
        // EMERGENCY_CONTACT_PHONE, and its error text uses the same phone validation as the main
        // number.
        return TextFieldViewModelBuilder("")
                .setVisible(passenger.emergencyContactRequired)
                .setValid(!passengerValidationResult!!.invalidFields.contains(CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_PHONE))
                .setValue(passenger.emergencyPhone)
                 .setError( { value -> if(passenger.dirty) validationUtils.validatePhone(value).getErrorString(localizationUtils) else null })
                .setEraseIcon(true)
                .build()
    }

    private fun getEmergencyNameField(passenger: PassengerContactData,
                                      passengerValidationResult: PassengerValidationResult?): TextFieldViewModel {
        // Validity is taken from EMERGENCY_CONTACT_NAME, and errors come from validateFullName,
        // again only once the passenger is dirty.
        return TextFieldViewModelBuilder("")
                .setVisible(passenger.emergencyContactRequired)
                .setValid(!passengerValidationResult!!.invalidFields.contains(CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_NAME))
                .setError( { value -> if(passenger.dirty) validationUtils.validateFullName(value).getErrorString(localizationUtils) else null })
                .setValue(passenger.emergencyName)
                .setEraseIcon(true)
                .build()
    }

    private fun getEmergencyPhoneCodeField(passenger: PassengerContactData,
                                           passengerValidationResult: PassengerValidationResult?): PickerFieldViewModel  {
        // When checkinState.phoneCodes is null, both the value list and the selected value passed
        // to the picker are null.
        val phoneCodeList = checkinState.phoneCodes
                ?.map(PhoneCode::toPickerSelectable)

        val emergencyPhoneCodeValue = passenger.emergencyPhoneCode
        // The selection is matched by comparing each selectable's id with emergencyPhoneCode, not
        // by the code comparison used for the main phone code picker.
        val emergencyPhoneCodeViewModelValue = phoneCodeList?.firstOrNull { it.id == emergencyPhoneCodeValue }

        return PickerFieldViewModelBuilder("")
                .setValid(!passengerValidationResult!!.invalidFields.contains(CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_PHONE_CODE))
                .setValueList(phoneCodeList)
                .setValue(emergencyPhoneCodeViewModelValue)
                .build()
    }

    private fun getEmailField(passenger: PassengerContactData,
                              passengerValidationResult: PassengerValidationResult?): TextFieldViewModel {
        // Validity is keyed on EMAIL. The error lambda runs validateEmail only when the passenger
        // is dirty and returns null otherwise.
        return TextFieldViewModelBuilder("")
                .setValid(!passengerValidationResult!!.invalidFields.contains(CheckinContactDataViewController.ContactDataFields.EMAIL))
                .setValue(passenger.email)
                .setEraseIcon(true)
                .setError( { value -> if(passenger.dirty) validationUtils.validateEmail(value).getErrorString(localizationUtils) else null })
                .build()
    }

    private fun getPhoneCodeField(passenger: PassengerContactData,
                                  passengerValidationResult: PassengerValidationResult?): PickerFieldViewModel {
        val phoneCodeList = checkinState.phoneCodes
                ?.map(PhoneCode::toPickerSelectable)

        val phoneCodeValue = passenger.phoneCode
        // This matches the selectable whose originalReference, read as a PhoneCode, has the same
        // code as the passenger's phoneCode. When the passenger has no phoneCode, the comparison
        // is against null, so only an entry with a null code would be selected.
        val phoneCodeViewModelValue = phoneCodeList
                ?.firstOrNull { (it.originalReference as PhoneCode).code == phoneCodeValue?.code }
        return PickerFieldViewModelBuilder("")
                .setValid(!passengerValidationResult!!.invalidFields.contains(CheckinContactDataViewController.ContactDataFields.PHONE_CODE))
                .setValueList(phoneCodeList)
                .setValue(phoneCodeViewModelValue)
                .build()
    }

    /**
     * indexOf uses equals, so this is true when the first element equal to currentPassenger sits
     * at index 0 and the list holds more than one passenger. A single-passenger list always gives
     * false.
     */
    private fun shouldShowDataSharing(passengers: List<PassengerContactData>, currentPassenger: PassengerContactData): Boolean {
        return passengers.indexOf(currentPassenger) == 0 && passengers.size > 1
    }

}
