/*
 * Turns a Validation result into a validity flag or a user-facing message. Both getErrorString
 * overloads map each subtype the same way and differ only in where text comes from, a Context or a
 * LocalizationUtils. Because each when is an exhaustive expression over the sealed class, a new
 * subtype fails to compile until both overloads handle it.
 */
package com.quanorex.android.common.utils.validation

import android.content.Context
import com.quanorex.android.common.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.validation.Validation.*

val Validation.isValid
    get() = this == SuccessFullValidation

// Function form of isValid, for callers that call it.
@JvmName("isValidFunction")
fun Validation.isValid(): Boolean = isValid

fun Validation.getErrorString(context: Context): String? {
    return when (this) {
        // An empty value yields an empty string rather than null, so callers can tell a silent
        // failure from success.
        EmptyValue -> ""
        EmailFormatError -> context.getString(R.string.label_validation_email_format)
        NumberNotAdmitted -> context.getString(R.string.label_validation_numbers_not_admitted)
        SpecialCharacterNotAdmitted -> context.getString(R.string.label_validation_special_characters)
        NameAndSurnameRequired -> context.getString(R.string.label_validation_name_and_surname)
        DoubleSurnameRequired -> context.getString(R.string.alert_message_two_surnames)
        DocumentNumberFormatError -> context.getString(R.string.label_validation_DNI_format)
        FrequentFlyerFormatError -> context.getString(R.string.label_validation_FF_format)
        is MinLengthRequired -> {
            val minLengthRequiredError = context.getString(R.string.label_validation_min_characters)
            // Every {{}} in the template is replaced by lengthRange; for a template "Minimum {{}}
            // characters" and lengthRange "8" the result is "Minimum 8 characters". A template
            // without the marker comes back unchanged.
            minLengthRequiredError.replace("{{}}", this.lengthRange)
        }

        is MaxLengthRequired -> {
            val maxLengthRequiredError = context.getString(R.string.label_validation_max_characters)
            maxLengthRequiredError.replace("{{}}", this.lengthRange)
        }

        // Null is returned only for the one outcome whose isValid is true.
        SuccessFullValidation -> null
    }
}

/**
 * Same mapping as the Context overload, with text fetched through localizationUtils.get.
 */
fun Validation.getErrorString(localizationUtils: LocalizationUtils): String? {
    return when (this) {
        EmptyValue -> ""
        EmailFormatError -> localizationUtils.get(R.string.label_validation_email_format)
        NumberNotAdmitted -> localizationUtils.get(R.string.label_validation_numbers_not_admitted)
        SpecialCharacterNotAdmitted -> localizationUtils.get(R.string.label_validation_special_characters)
        NameAndSurnameRequired -> localizationUtils.get(R.string.label_validation_name_and_surname)
        DoubleSurnameRequired -> localizationUtils.get(R.string.alert_message_two_surnames)
        DocumentNumberFormatError -> localizationUtils.get(R.string.label_validation_DNI_format)
        FrequentFlyerFormatError -> localizationUtils.get(R.string.label_validation_FF_format)
        is MinLengthRequired -> {
            val minLengthRequiredError =
                localizationUtils.get(R.string.label_validation_min_characters)
            minLengthRequiredError.replace("{{}}", this.lengthRange)
        }

        is MaxLengthRequired -> {
            val maxLengthRequiredError =
                localizationUtils.get(R.string.label_validation_max_characters)
            // Same substitution as the MinLengthRequired branch, applied to the maximum-length
            // template.
            maxLengthRequiredError.replace("{{}}", this.lengthRange)
        }

        SuccessFullValidation -> null
    }
}
