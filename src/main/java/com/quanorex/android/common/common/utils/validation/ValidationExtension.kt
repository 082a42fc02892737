/*
 * Turns a Validation result into three things: a pass flag, a flag for whether to show a message,
 * and the message text itself. The two getErrorString overloads map every case to the same string
 * resources. One reads them through an Android Context and the other through LocalizationUtils, so
 * a change to one mapping needs the same change in the other. Success maps to null, while four
 * silent failure cases map to an empty string. hasErrorMsg excludes exactly those four plus
 * success, so callers can check it before showing text.
 */
package com.quanorex.android.common.common.utils.validation

import android.content.Context
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.LocalizationUtils

/**
 * True only for SuccessFullValidation; every other case, including Untouched and EmptyValue,
 * counts as not valid.
 */
fun Validation.isValid(): Boolean {
    return this is Validation.SuccessFullValidation
}

/**
 * Property form of isValid(), for callers that read it as a property.
 */
@get:JvmName("isValidProperty")
val Validation.isValid: Boolean
    get() = isValid()

/**
 * Compares by equality against the listed object cases, so any other case, such as a
 * MinLengthRequired instance, returns true. For example, EmptyValue gives false and
 * EmailFormatError gives true.
 */
fun Validation.hasErrorMsg(): Boolean {
    return this != Validation.SuccessFullValidation &&
            this != Validation.EmptyValue &&
            this != Validation.Untouched &&
            this != Validation.InvitationCodeFormatError &&
            this != Validation.PhoneNumberNotAdmittedValue
}

fun Validation.getErrorString(context: Context): String? {
    // The when has no else branch, so it must cover every Validation subtype. Adding a subtype
    // fails to compile until a branch is added here and in the LocalizationUtils overload.
    return when (this) {
        // These failures return an empty string rather than null, so a field fails without showing
        // text; this matches hasErrorMsg returning false for them.
        Validation.EmptyValue, Validation.Untouched,
        Validation.PhoneNumberNotAdmittedValue, Validation.InvitationCodeFormatError -> ""
        Validation.EmptyValueWithMessage -> context.getString(R.string.label_mandatory_field)
        Validation.EmailFormatError -> context.getString(R.string.label_validation_email_format)
        Validation.NumberNotAdmitted -> context.getString(R.string.label_validation_numbers_not_admitted)
        Validation.SpecialCharacterNotAdmitted -> context.getString(R.string.label_validation_special_characters)
        Validation.PasswordSpecialCharacterNotAdmitted -> context.getString(R.string.label_validation_special_characters_not_allowed)
        Validation.NameAndSurnameRequired -> context.getString(R.string.label_validation_name_and_surname)

        // Uses an alert message resource rather than a validation label, unlike its neighbours.
        Validation.DoubleSurnameRequired -> context.getString(R.string.alert_message_two_surnames)
        Validation.DocumentNumberFormatError -> context.getString(R.string.label_invalid_format)
        Validation.DNINumberFormatError -> context.getString(R.string.label_validation_DNI_format)
        Validation.NIEFormatError -> context.getString(R.string.label_invalid_NIE)
        // Reuses the DNI format message, so this case shows the same text as DNINumberFormatError.
        Validation.DNI_NIEError -> context.getString(R.string.label_validation_DNI_format)
        Validation.FrequentFlyerFormatError -> context.getString(R.string.label_validation_FF_format)
        Validation.FamilyAccountIbClubNumberFormatError -> context.getString(R.string.label_invalid_format_numbers)
        Validation.FamilyAccountIbClubNumberSameNumberError -> context.getString(R.string.label_invalid_same_number_associate)
        // Each of the three family account cases has its own resource, so the user sees a
        // different message for a malformed number than for the other two errors.
        Validation.FamilyAccountIbClubNumberAnotherAirlineError ->context.getString(R.string.label_invalid_number_associate)
        is Validation.PassportErrorExpirationDate -> context.getString(R.string.label_invalid_expiry_date)
        is Validation.MinLengthRequired -> context.getString(R.string.label_validation_min_characters)
            .replace("{{}}", lengthRange)
        is Validation.MaxLengthRequired -> context.getString(R.string.label_validation_max_characters)
            .replace("{{}}", lengthRange)

        // Unlike the length cases above, which replace every "{{}}" in their template with
        // lengthRange (for example "Min {{}} chars" with "8" becomes "Min 8 chars"), this returns
        // the resource text unchanged.
        Validation.PasswordMinimalRequirement -> {
            context.getString(R.string.label_format_password_Identity)
        }
        // Only this case yields null, so null separates a passed check from a silent failure's
        // empty string.
        Validation.SuccessFullValidation -> null
        is Validation.BidToLow -> context.getString(R.string.label_upgrading_min_amount_exceed)
        is Validation.BidToHigh -> context.getString(R.string.label_upgrading_max_amount_exceed)
        is Validation.InvalidPattern -> context.getString(R.string.label_invalid_format)
        is Validation.AgeRequirementNotMet -> context.getString(R.string.label_invalid_format)
    }
}

/**
 * Same branch list as the Context overload, but it reads text with LocalizationUtils.get, so no
 * Context is needed; keep both lists in step.
 */
fun Validation.getErrorString(localizationUtils: LocalizationUtils): String? {
    return when (this) {
        Validation.EmptyValue, Validation.Untouched,
        Validation.PhoneNumberNotAdmittedValue, Validation.InvitationCodeFormatError -> ""
        Validation.EmptyValueWithMessage -> localizationUtils.get(R.string.label_mandatory_field)
        Validation.EmailFormatError -> localizationUtils.get(R.string.label_validation_email_format)
        Validation.NumberNotAdmitted -> localizationUtils.get(R.string.label_validation_numbers_not_admitted)
        Validation.SpecialCharacterNotAdmitted -> localizationUtils.get(R.string.label_validation_special_characters)
        Validation.PasswordSpecialCharacterNotAdmitted -> localizationUtils.get(R.string.label_validation_special_characters_not_allowed)
        Validation.NameAndSurnameRequired -> localizationUtils.get(R.string.label_validation_name_and_surname)

        Validation.DoubleSurnameRequired -> localizationUtils.get(R.string.alert_message_two_surnames)
        Validation.DocumentNumberFormatError -> localizationUtils.get(R.string.label_invalid_format)
        Validation.DNINumberFormatError -> localizationUtils.get(R.string.label_validation_DNI_format)
        Validation.NIEFormatError -> localizationUtils.get(R.string.label_invalid_NIE)
        Validation.DNI_NIEError -> localizationUtils.get(R.string.label_validation_DNI_format)
        Validation.FrequentFlyerFormatError -> localizationUtils.get(R.string.label_validation_FF_format)
        Validation.FamilyAccountIbClubNumberFormatError -> localizationUtils.get(R.string.label_invalid_format_numbers)
        Validation.FamilyAccountIbClubNumberSameNumberError -> localizationUtils.get(R.string.label_invalid_same_number_associate)
        Validation.FamilyAccountIbClubNumberAnotherAirlineError ->localizationUtils.get(R.string.label_invalid_number_associate)
        is Validation.PassportErrorExpirationDate -> localizationUtils.get(R.string.label_invalid_expiry_date)
        is Validation.MinLengthRequired -> localizationUtils.get(R.string.label_validation_min_characters)
            .replace("{{}}", lengthRange)
        is Validation.MaxLengthRequired -> localizationUtils.get(R.string.label_validation_max_characters)
            .replace("{{}}", lengthRange)

        Validation.PasswordMinimalRequirement -> {
            localizationUtils.get(R.string.label_format_password_Identity)
        }
        Validation.SuccessFullValidation -> null
        is Validation.BidToLow -> localizationUtils.get(R.string.label_upgrading_min_amount_exceed)
        is Validation.BidToHigh -> localizationUtils.get(R.string.label_upgrading_max_amount_exceed)
        is Validation.InvalidPattern -> localizationUtils.get(R.string.label_invalid_format)
        is Validation.AgeRequirementNotMet -> localizationUtils.get(R.string.label_invalid_format)
    }
}
