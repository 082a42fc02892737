/*
 * Turns each Validation state into the error text for an input field, reading the messages from
 * string resources during composition. States that show no message give an empty string,
 * SuccessFullValidation alone gives null, and every other state gives a localized message. The
 * length and bid states also fill a placeholder in their message with a value they carry, such as
 * lengthRange or amount.
 */
package com.quanorex.android.common.core_ui.utils.validation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation

/**
 * This must be called from a composable, because stringResource reads resources through the
 * current composition.
 */
@Composable
fun Validation.getErrorComposableString(): String? = when (this) {
    // These states return an empty string rather than null, so they stay apart from
    // SuccessFullValidation, the only state that returns null.
    Validation.Untouched,
    Validation.EmptyValue,
    Validation.PhoneNumberNotAdmittedValue,
    Validation.InvitationCodeFormatError,
    -> ""

    Validation.EmptyValueWithMessage -> stringResource(R.string.label_mandatory_field)
    Validation.EmailFormatError -> stringResource(R.string.label_validation_email_format)
    Validation.NumberNotAdmitted -> stringResource(R.string.label_validation_numbers_not_admitted)
    Validation.SpecialCharacterNotAdmitted -> stringResource(R.string.label_validation_special_characters)
    Validation.PasswordSpecialCharacterNotAdmitted -> stringResource(R.string.label_validation_special_characters_not_allowed)
    Validation.NameAndSurnameRequired -> stringResource(R.string.label_validation_name_and_surname)
    Validation.DoubleSurnameRequired -> stringResource(R.string.alert_message_two_surnames)
    Validation.DocumentNumberFormatError -> stringResource(R.string.label_invalid_format)
    Validation.DNINumberFormatError -> stringResource(R.string.label_validation_DNI_format)
    Validation.NIEFormatError -> stringResource(R.string.label_invalid_NIE)
    // The combined DNI/NIE error reuses the DNI format message, so the user sees the same text as
    // for DNINumberFormatError.
    Validation.DNI_NIEError -> stringResource(R.string.label_validation_DNI_format)
    Validation.FrequentFlyerFormatError -> stringResource(R.string.label_validation_FF_format)
    Validation.FamilyAccountIbClubNumberFormatError -> stringResource(R.string.label_invalid_format_numbers)
    Validation.FamilyAccountIbClubNumberSameNumberError -> stringResource(R.string.label_invalid_same_number_associate)
    Validation.FamilyAccountIbClubNumberAnotherAirlineError -> stringResource(R.string.label_invalid_number_associate)
    is Validation.PassportErrorExpirationDate -> stringResource(R.string.label_invalid_expiry_date)
    is Validation.MinLengthRequired -> stringResource(R.string.label_validation_min_characters)
        .replace("{{}}", this.lengthRange)
    is Validation.MaxLengthRequired -> stringResource(R.string.label_validation_max_characters)
        .replace("{{}}", this.lengthRange)
    Validation.PasswordMinimalRequirement -> stringResource(R.string.label_format_password_Identity)
    // This is the only branch that yields null, so a null result means the value passed
    // validation.
    Validation.SuccessFullValidation -> null
    is Validation.BidToLow -> stringResource(R.string.label_upgrading_min_amount_exceed).replace(
        "{{minAmount}}", this.amount)
    is Validation.BidToHigh -> stringResource(R.string.label_upgrading_max_amount_exceed).replace(
        "{{maxAmount}}", this.amount)
    // InvalidPattern and AgeRequirementNotMet share the generic invalid-format text with
    // DocumentNumberFormatError.
    Validation.InvalidPattern -> stringResource(R.string.label_invalid_format)
    Validation.AgeRequirementNotMet -> stringResource(R.string.label_invalid_format)
}
