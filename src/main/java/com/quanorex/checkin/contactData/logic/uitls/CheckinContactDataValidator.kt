/*
 * Checks the check-in passengers' contact form entries and turns each failed rule into a pair of
 * form field and localized error message. validate picks which passengers to check from the
 * presenter state. It hands each one, with the check-in state, to validatePassenger, which runs
 * the email, phone, phone code and emergency contact rules in turn. The result is one
 * PassengerValidationResult per checked passenger, tagged with its passengerId.
 */
package com.quanorex.checkin.contactData.logic.uitls

import androidx.core.util.Pair
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.getErrorString
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.checkin.contactData.logic.models.PassengerContactData
import com.quanorex.checkin.contactData.logic.models.PassengerValidationResult
import com.quanorex.checkin.contactData.logic.state.CheckinContactDataPresenterState
import com.quanorex.checkin.contactData.ui.CheckinContactDataViewController
import com.quanorex.checkin.models.CheckinState
import com.quanorex.core.storage.UserStorageService
import javax.inject.Inject

class CheckinContactDataValidator @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val validationUtils: ValidationUtils,
    private val userStorageService: UserStorageService
) {
    /**
     * For a dirty passenger the email, phone number and phone code rules always run, and the
     * emergency contact rules run only when emergencyContactRequired is set. The two phone
     * branches differ only by the comparison with the stored profile phone in the frequent flyer
     * case.
     */
    private fun validatePassenger(
        passengerContactData: PassengerContactData,
        state: CheckinState
    ): PassengerValidationResult {

        // A set, so identical field-and-message pairs collapse: when the phone code is null and
        // the number differs from the profile number, both PHONE_CODE checks add the same pair
        // with an empty message, and the set keeps it once.
        val errors =
            hashSetOf<Pair<CheckinContactDataViewController.ContactDataFields, String>>()

        // Returns the still-empty set, so nothing is flagged for a passenger whose data is not
        // marked dirty.
        if (!passengerContactData.dirty) {
            return PassengerValidationResult(passengerContactData.passengerId, errors)
        }

        validationUtils.validateEmail(passengerContactData.email)
            .let {
                if (!it.isValid()) {
                    errors.add(
                        Pair(
                            CheckinContactDataViewController.ContactDataFields.EMAIL,
                            it.getErrorString(localizationUtils)
                        )
                    )
                }
            }

        if (state.onlyUserIsFrequentFlyer) {

            val phoneNumber = passengerContactData.phoneNumber
            // With no stored user info the comparison value is empty, so any non-empty entered
            // number counts as different from the profile number.
            val phone =
                if (userStorageService.getUserInfo() != null)
                    userStorageService.getUserInfo()!!.phone
                else ""
            // A missing phone code and a phone code whose code text is empty both end up as empty
            // text here.
            val phoneCodeText = passengerContactData.phoneCode?.code ?: ""

            validationUtils.validatePhone(passengerContactData.phoneNumber)
                .run {
                    if (!isValid()) {
                        errors.add(
                            Pair(
                                CheckinContactDataViewController.ContactDataFields.PHONE_NUMBER,
                                getErrorString(localizationUtils)
                            )
                        )
                    }

                }

            // Phone code errors carry an empty message, so the picker is marked without any error
            // text.
            if (passengerContactData.phoneCode == null) {
                errors.add(
                    Pair(CheckinContactDataViewController.ContactDataFields.PHONE_CODE, "")
                )

            }

            // A phone number other than the one stored in the user's profile needs a phone code
            if (phoneNumber != phone && phoneCodeText == "") {
                errors.add(
                    Pair(CheckinContactDataViewController.ContactDataFields.PHONE_CODE, "")
                )
            }

        } else {
            validationUtils.validatePhone(passengerContactData.phoneNumber)
                .run {
                    if (!isValid()) {
                        errors.add(
                            Pair(
                                CheckinContactDataViewController.ContactDataFields.PHONE_NUMBER,
                                getErrorString(localizationUtils)
                            )
                        )
                    }

                }

            if (passengerContactData.phoneCode == null) {
                errors.add(
                    Pair(CheckinContactDataViewController.ContactDataFields.PHONE_CODE, "")
                )

            }

        }

        // Each emergency rule adds its own field's error independently, so a passenger can get up
        // to three emergency errors at once.
        if (passengerContactData.emergencyContactRequired) {
            validationUtils.validatePhone(passengerContactData.emergencyPhone)
                .run {
                    if (!isValid()) {
                        errors.add(
                            Pair(
                                CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_PHONE,
                                getErrorString(localizationUtils)
                            )
                        )
                    }

                }

            validationUtils.validateFullName(passengerContactData.emergencyName)
                .run {
                    if (!isValid()) {
                        errors.add(
                            Pair(
                                CheckinContactDataViewController.ContactDataFields.EMERGENCY_CONTACT_NAME,
                                getErrorString(localizationUtils)
                            )
                        )
                    }

                }

            if (passengerContactData.emergencyPhoneCode == null) {
                errors.add(
                    Pair(
                        CheckinContactDataViewController.
                        ContactDataFields.EMERGENCY_CONTACT_PHONE_CODE, ""
                    )
                )

            }
        }

        return PassengerValidationResult(passengerContactData.passengerId, errors)
    }

    /**
     * With useForAllChecked only the first passenger's data is checked, so the list has a single
     * entry. Otherwise there is one result per passenger, in list order. The first branch needs a
     * non-empty list, since indexing an empty one throws.
     */
    fun validate(
        presenterState: CheckinContactDataPresenterState,
        state: CheckinState
    ): List<PassengerValidationResult> {
        val passengerContactDataList = presenterState.passengerContactDataList

        return if (presenterState.useForAllChecked) {
            listOf(validatePassenger(passengerContactDataList[0], state))
        } else {
            passengerContactDataList.map { validatePassenger(it, state) }
        }
    }
}
