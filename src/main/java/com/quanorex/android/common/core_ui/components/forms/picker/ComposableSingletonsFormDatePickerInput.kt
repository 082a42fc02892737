/*
 * Provides stored composable lambdas for a date picker form field: two button labels that draw the
 * localized accept and cancel strings in the titleMedium style, and three composables that render
 * FormDatePickerInput at full width. Each of those three keeps a Date model in remembered state
 * and passes a no-op onValueChange, so the model never changes after first composition. They
 * differ only in starting value, validation, and whether a picker state is supplied.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Each member is a lambda stored in a property of a singleton object, so every read returns the
 * same instance rather than building a new lambda.
 */
internal object `ComposableSingletons$FormDatePickerInputKt` {

    // Label of the dialog's confirm button
    val `lambda$_1451195081`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_accept),
            style = titleMedium
        )
    }

    // Label of the dialog's dismiss button
    val `lambda$_1237577995`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.button_cancel),
            style = titleMedium
        )
    }

    // Preview with a filled-in date
    val `lambda$1694955312`: @Composable () -> Unit = {
        var model by remember {
            // remember keeps this model across recompositions, and because the callback ignores
            // its arguments, the field keeps showing "10/05/1988" whatever date is picked.
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Date(
                    value = "10/05/1988",
                    hint = UiText.DynamicString("Fecha de Nacimiento")
                )
            )
        }
        FormDatePickerInput(
            modifier = Modifier.fillMaxWidth(),
            uiModel = model,
            onValueChange = { _, _ -> }
        )
    }

    // Preview with an empty value and an empty-value validation error
    val `lambda$_1591453164`: @Composable () -> Unit = {
        var model by remember {
            // A blank value is paired with Validation.EmptyValue here, while the other two models
            // leave validation at its default.
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Date(
                    value = "",
                    hint = UiText.DynamicString("Fecha de Nacimiento"),
                    validation = Validation.EmptyValue
                )
            )
        }
        FormDatePickerInput(
            modifier = Modifier.fillMaxWidth(),
            uiModel = model,
            onValueChange = { _, _ -> }
        )
    }

    // Preview with the picker dialog shown
    val `lambda$1326563166`: @Composable () -> Unit = {
        var model by remember {
            // Only this composable passes formPickerState; the visibility state it hands to
            // rememberPickerState already holds true, so the dialog starts out visible.
            mutableStateOf(
                FormInputModel.InputCustomPickerModel.Date(
                    value = "10/05/1988",
                    hint = UiText.DynamicString("Fecha de Nacimiento")
                )
            )
        }
        val showPicker = remember { mutableStateOf(true) }
        FormDatePickerInput(
            modifier = Modifier.fillMaxWidth(),
            formPickerState = rememberPickerState(pickerVisibility = showPicker),
            uiModel = model,
            onValueChange = { _, _ -> }
        )
    }
}
