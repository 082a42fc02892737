/*
 * Shows a gender picker built on FormPicker, with the current choice held in remembered state.
 * Gender values map to picker options with ids "1" and "2", and the chosen one is shown by its
 * localized label. Picking an option first updates local state, then reports the new Gender
 * through onValueChange.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FieldPickerEntry
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * Only its label is used, for display when no gender is selected.
 */
private val emptyOption = GenderOption("0", "")

@Deprecated("Use FormCustomPickerInput instead")
@Composable
fun GenderPicker(
    gender: Gender? = null,
    isValid: Boolean = true,
    onValueChange: (Gender?) -> Unit
) {
    // Seeded once from gender: with no key, later changes to the parameter do not replace it.
    val genderState = remember {
        mutableStateOf(gender)
    }

    val value = when (genderState.value) {
        Gender.Male -> maleOption().label
        Gender.Female -> femaleOption().label
        null -> emptyOption.label
    }

    FormPicker(
        entry = FieldPickerEntry(
            value = value,
            hint = stringResource(id = R.string.label_gender),
            options = listOf(
                maleOption(),
                femaleOption()
            ),
            isValid = isValid
        ),
        onValueChange = {
            // Option ids map back to genders; anything else clears the selection
            val newValue = when (it.id) {
                "1" -> Gender.Male
                "2" -> Gender.Female
                else -> null
            }

            genderState.value = newValue

            onValueChange(newValue)
        }
    )
}

/**
 * The id must stay in step with the id mapping inside onValueChange.
 */
@Composable
private fun maleOption() = GenderOption("1", stringResource(id = R.string.option_male))

@Composable
private fun femaleOption() = GenderOption("2", stringResource(id = R.string.option_female))

@Preview
@Composable
private fun GenderPickerPreview() {
    // The preview passes an empty callback, so selections only change local state.
    IberiaTheme {
        GenderPicker {

        }
    }
}
