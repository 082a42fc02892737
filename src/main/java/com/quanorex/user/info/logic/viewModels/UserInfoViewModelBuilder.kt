/*
 * Turns the current UserState and a completion percentage into a UserInfoViewModel. Build reads
 * discounts, contact details, personal data and the alternative contact from UserState. Wherever a
 * value is missing, it uses a localized fallback. Each summary is paired with an uppercased
 * localized section header, and the percentage becomes both a label and a progress value.
 */
package com.quanorex.user.info.logic.viewModels

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.common.viewModels.NavigateToSectionViewModel
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.UserInfoUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.main.logic.viewmodel.CircularProgressViewModel

import java.util.Locale

import javax.inject.Inject

import kotlin.math.roundToInt

class UserInfoViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils,
                                                   val userStorageService: UserStorageService,
                                                   val userState: UserState) {

    fun build(percent: Float): UserInfoViewModel {
        // Any familyType other than F1 or F2 falls back to the not-large-family label, including a
        // missing discount or a null type.
        val familyDiscountText : String = when (userState.discounts?.familyDiscount?.familyType) {
            "F1" -> localizationUtils.get(R.string.label_large_family_general)
            "F2" -> localizationUtils.get(R.string.label_large_family_special)
            else -> localizationUtils.get(R.string.label_not_large_family)
        }

        var textResidenceButton = userState.discounts?.residentDiscount?.municipality?.description
        // A null or an empty municipality description both show the no-resident label.
        if(textResidenceButton.isNullOrEmpty()) textResidenceButton = localizationUtils.get(R.string.label_none_resident)

        val street = userState.contactDetails?.address?.street
        val numberStreet = userState.contactDetails?.address?.streetNumber
        // Email takes priority even when empty, since only null triggers the address fallback;
        // with no email and no street the incomplete label is shown.
        var textContactButton = userState.contactDetails?.email
        if (textContactButton == null) {
            // The street number is interpolated as it is, so street main and number 4 become the
            // text main, 4 before each word is capitalized.
            if (street != null) textContactButton = StringUtils.capitalizedAllWords("$street, $numberStreet")
            else textContactButton = localizationUtils.get(R.string.label_incomplete)
        }

        val fullName =
                UserInfoUtils.getFullName(userState.personalData?.name ?: "", userState.personalData?.lastname ?: "", "")
        // Missing name parts are passed in as empty strings, and whenever the combined name is
        // blank the incomplete label is used instead.
        val textPersonalInfoButton =
                if (fullName.isNotBlank()) StringUtils.capitalizedAllWords(fullName)
                else localizationUtils.get(R.string.label_incomplete)

        val contactInfo = localizationUtils.get(R.string.label_contact_info).uppercase(Locale.getDefault())
        val contactAddressViewModel = NavigateToSectionViewModel(contactInfo, textContactButton)

        val familyLarge = localizationUtils.get(R.string.label_family_large).uppercase(Locale.getDefault())
        val largeFamilyViewModel = NavigateToSectionViewModel(familyLarge, familyDiscountText)

        val personalDataUpperCase = localizationUtils.get(R.string.label_personal_data).uppercase(Locale.getDefault())
        val personalDataViewModel = NavigateToSectionViewModel(personalDataUpperCase, textPersonalInfoButton)

        val alternativeContact = localizationUtils
                .get(R.string.label_alternative_contact)
                .uppercase(Locale.getDefault())

        // Only the alternative email decides this row: null or empty reads as incomplete, anything
        // else as complete.
        val cardAlternativeContactViewModel = NavigateToSectionViewModel(
                alternativeContact,
                if (userState.alternativeContact?.email.isNullOrEmpty()) localizationUtils.get(R.string.label_incomplete)
                else localizationUtils.get(R.string.label_complete)
        )

        val resident = localizationUtils.get(R.string.RES)
            .uppercase(Locale.getDefault())
        val residentCardViewModel = NavigateToSectionViewModel(resident,textResidenceButton)

        // Both values use the same rounding: 67.5 rounds to 68, which gives the label 68% and a
        // progress of -68 against a maximum of 100.
        val textPercent = "${percent.roundToInt()}%"
        val progress = -percent.roundToInt()
        val circularProgressViewModel = CircularProgressViewModel(textPercent,progress,100)

        // Argument order must match the constructor: contact, large family, personal data,
        // alternative contact, resident, then progress.
        return UserInfoViewModel(contactAddressViewModel,
                largeFamilyViewModel,
                personalDataViewModel,
                cardAlternativeContactViewModel,
                residentCardViewModel,
                circularProgressViewModel)

    }

}
