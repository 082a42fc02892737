/*
 * Composable lambdas that each render one picker in a fixed state on a white background. Four of
 * them drive a generic picker input from remembered state and differ only in the starting value
 * and validation. The other two show a full-screen picker with the same three options and differ
 * only in whether search is on. Each input keeps its model in a remembered mutable state, and
 * every value change writes a copy with the new description back into it, so the field recomposes
 * showing that text.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPicker
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPickerModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

object FormDocumentPickerInputLambdas {

    /**
     * Base case: empty value, empty option list and no validation argument; the next three lambdas
     * repeat this setup and change a single argument.
     */
    val genderPickerEmpty = @Composable {
        // remember keeps the model across recompositions; without it every recomposition would
        // rebuild the model with an empty value and drop whatever the callback stored.
        val state = remember {
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "",
                    hint = UiText.DynamicString("Genero"),
                    options = listOf()
                )
            )
        }
        Column(modifier = Modifier.background(Color.White)) {
            // The callback ignores the chosen OptionItem and keeps only its description, so the
            // model's value becomes display text; copy carries hint, options and validation over
            // unchanged.
            FormGenericPickerInput(
                uiModel = state.value,
                onValueChange = { _: OptionItem, desc: String ->
                    state.value = state.value.copy(value = desc)
                }
            )
        }
    }

    /**
     * Same as the empty case but with Validation.EmptyValue set, and that validation survives
     * later value changes because copy retains it.
     */
    val genderPickerEmptyError = @Composable {
        val state = remember {
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "",
                    hint = UiText.DynamicString("Genero"),
                    options = listOf(),
                    validation = Validation.EmptyValue
                )
            )
        }
        Column(modifier = Modifier.background(Color.White)) {
            FormGenericPickerInput(
                uiModel = state.value,
                onValueChange = { _: OptionItem, desc: String ->
                    state.value = state.value.copy(value = desc)
                }
            )
        }
    }

    /**
     * Reuses the empty setup with Validation.FrequentFlyerFormatError as the format error shown on
     * the gender field.
     */
    val genderPickerFormatError = @Composable {
        val state = remember {
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "",
                    hint = UiText.DynamicString("Genero"),
                    options = listOf(),
                    validation = Validation.FrequentFlyerFormatError
                )
            )
        }
        Column(modifier = Modifier.background(Color.White)) {
            FormGenericPickerInput(
                uiModel = state.value,
                onValueChange = { _: OptionItem, desc: String ->
                    state.value = state.value.copy(value = desc)
                }
            )
        }
    }

    /**
     * Starts with "MALE" already as the value while options stay empty, so the shown text does not
     * come from any option entry.
     */
    val genderPickerMale = @Composable {
        val state = remember {
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Generic(
                    value = "MALE",
                    hint = UiText.DynamicString("Genero"),
                    options = listOf()
                )
            )
        }
        Column(modifier = Modifier.background(Color.White)) {
            FormGenericPickerInput(
                uiModel = state.value,
                onValueChange = { _: OptionItem, desc: String ->
                    state.value = state.value.copy(value = desc)
                }
            )
        }
    }

    val fullScreenPickerRequired = @Composable {
        Column(modifier = Modifier.background(Color.White)) {
            // Three options, each with an empty first argument, search enabled; onSelected and
            // onDismiss are no-ops, so choosing or closing leaves the picker unchanged.
            FullScreenPicker(
                uiModel = FullScreenPickerModel(
                    title = "Genero".asUiText(),
                    options = listOf(OptionItem("", "MALE".asUiText()), OptionItem("", "FEMALE".asUiText()), OptionItem("", "OTHER".asUiText())),
                    allowSearch = true
                ),
                onSelected = {},
                onDismiss = {},
            )
        }
    }

    /**
     * Identical to the previous picker except allowSearch is false.
     */
    val fullScreenPickerOptional = @Composable {
        Column(modifier = Modifier.background(Color.White)) {
            FullScreenPicker(
                uiModel = FullScreenPickerModel(
                    title = "Genero".asUiText(),
                    options = listOf(OptionItem("", "MALE".asUiText()), OptionItem("", "FEMALE".asUiText()), OptionItem("", "OTHER".asUiText())),
                    allowSearch = false
                ),
                onSelected = {},
                onDismiss = {},
            )
        }
    }
}
