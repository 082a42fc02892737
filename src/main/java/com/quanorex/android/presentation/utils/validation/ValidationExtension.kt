/*
 * Turns a Validation result into the error text shown in Compose UI, reading localized strings
 * from resources. It must run inside a composable because it calls stringResource.
 */
package com.quanorex.android.presentation.utils.validation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.utils.validation.Validation
import com.quanorex.android.presentation.R
import kotlin.text.replace

@Composable
fun Validation.getErrorString(): String? {
    // The when has no else branch, so each new Validation case needs its own branch here. For the
    // length cases, every "{{}}" in the resource text is replaced with lengthRange.
    return when (this) {
        // An empty value yields an empty string, not null, so it still differs from success, which
        // is the only case that returns null.
        Validation.EmptyValue -> ""
        Validation.SuccessFullValidation -> null
        Validation.EmailFormatError -> stringResource(R.string.label_validation_email_format)
        Validation.NumberNotAdmitted -> stringResource(R.string.label_validation_numbers_not_admitted)
        Validation.SpecialCharacterNotAdmitted -> stringResource(R.string.label_validation_special_characters)
        is Validation.MinLengthRequired -> stringResource(R.string.label_validation_min_characters).replace("{{}}", lengthRange)
        is Validation.MaxLengthRequired -> stringResource(R.string.label_validation_max_characters).replace("{{}}", lengthRange)
        Validation.NameAndSurnameRequired -> stringResource(R.string.label_validation_name_and_surname)
        Validation.DoubleSurnameRequired -> stringResource(R.string.alert_message_two_surnames)
        Validation.DocumentNumberFormatError -> stringResource(R.string.label_validation_DNI_format)
        Validation.FrequentFlyerFormatError -> stringResource(R.string.label_validation_FF_format)
    }
}
