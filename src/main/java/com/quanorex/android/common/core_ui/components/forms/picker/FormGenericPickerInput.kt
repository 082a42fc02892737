/*
 * Shows a read-only form field with the description of the chosen option, plus previews of it.
 * Tapping the field opens a full-screen list of options. The PickerState is shared between the
 * parts: the click handler calls showDialog, and picking an option or dismissing the list calls
 * hideDialog, so the list exists only while isDialogVisible is true. A pick goes back through
 * onValueChange; the field shows it only when the caller passes a new selectedItem. The model's
 * validation sets both the error colors and the error line.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.hasErrorMsg
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPicker
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPickerModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormTextField
import com.quanorex.android.common.core_ui.components.forms.formPickerColors
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.validation.getErrorComposableString

@Composable
fun FormGenericPickerInput(
    modifier: Modifier = Modifier,
    formPickerState: PickerState = rememberPickerState(),
    uiModel: FormInputModel.InputCustomPickerModel.Generic,
    onValueChange: (OptionItem, String) -> Unit,
) {
    // Read here so the selection callback can turn an option's description into a plain string
    // outside composition.
    val context = LocalContext.current
    // The click lambda is remembered per model and state. Taps are ignored while the option list
    // is empty or the field is disabled, so the previews below, which all pass emptyList, never
    // open the list.
    val modifierWithClick = Modifier
        .clickable(onClick = remember(uiModel, formPickerState) {
            { if (uiModel.options.isNotEmpty() && uiModel.enabled) formPickerState.showDialog() }
        })

    // The value is replaced with the selected description, or an empty string when nothing is
    // selected, so the field always shows the current choice. Error colors follow isValid, while
    // the error line depends on hasErrorMsg. A state can therefore be red without any error text.
    FormTextField(
        modifier = modifier.then(modifierWithClick),
        uiModel = uiModel.copy(
            value = uiModel.selectedItem?.description?.asComposableString().orEmpty(),
        ),
        false,
        enabledTextStyle = uiModel.enabled,
        colors = formPickerColors(isError = !uiModel.validation.isValid()),
        supportingText = if (uiModel.validation.hasErrorMsg()) {
            {
                Text(
                    text = uiModel.validation.getErrorComposableString().orEmpty(),
                )
            }
        } else null,
    )
    if (formPickerState.isDialogVisible) {
        FullScreenPicker(
            uiModel = FullScreenPickerModel(
                title = uiModel.hint ?: UiText.Empty,
                options = uiModel.options.map {
                    // Each option's selected flag is rebuilt from selectedItem by id. With a null
                    // selection no option is marked, and any options sharing the selected id are
                    // all marked.
                    it.copy(selected = uiModel.selectedItem?.id == it.id)
                },
                allowSearch = uiModel.allowSearch,
            ),
            onSelected = remember(formPickerState, onValueChange, context) {
                { option ->
                    formPickerState.hideDialog()
                    // The NONE option is reported with an empty text
                    onValueChange(
                        option,
                        if (option.isNONE()) "" else option.description.asString(context),
                    )
                }
            },
            onDismiss = remember(formPickerState) { { formPickerState.hideDialog() } },
        )
    }
}

/**
 * Preview of an enabled field with no selection and Untouched validation.
 */
@FontScalePreviews
@Composable
fun FormPickerInputPrevNormal() {
    IberiaTheme(false) {
        FormGenericPickerInput(
            uiModel = FormInputModel.InputCustomPickerModel.Generic(
                hint = "Accessibility".asUiText(),
                selectedItem = null,
                allowSearch = true,
                enabled = true,
                options = emptyList(),
                validation = Validation.Untouched,
                id = "",
            ),
            onValueChange = { _, _ -> },
        )
    }
}

/**
 * Same as the normal preview but disabled. The enabled flag also drives enabledTextStyle, so the
 * text style changes too.
 */
@FontScalePreviews
@Composable
fun FormPickerInputPrevDisable() {
    IberiaTheme(false) {
        FormGenericPickerInput(
            uiModel = FormInputModel.InputCustomPickerModel.Generic(
                hint = "Accessibility".asUiText(),
                selectedItem = null,
                allowSearch = true,
                enabled = false,
                options = emptyList(),
                validation = Validation.Untouched,
                id = "",
            ),
            onValueChange = { _, _ -> },
        )
    }
}

/**
 * Error preview: InvalidPattern makes isValid false, so error colors apply; the error line shows
 * only if this state carries a message.
 */
@FontScalePreviews
@Composable
fun FormPickerInputPrevError() {
    IberiaTheme(false) {
        FormGenericPickerInput(
            uiModel = FormInputModel.InputCustomPickerModel.Generic(
                hint = "Accessibility".asUiText(),
                selectedItem = null,
                allowSearch = true,
                enabled = true,
                options = emptyList(),
                validation = Validation.InvalidPattern,
                id = "",
            ),
            onValueChange = { _, _ -> },
        )
    }
}

/**
 * Second error preview using EmptyValueWithMessage, to show the supporting error text under the
 * field.
 */
@FontScalePreviews
@Composable
fun FormPickerInputPrevError2() {
    IberiaTheme(false) {
        FormGenericPickerInput(
            uiModel = FormInputModel.InputCustomPickerModel.Generic(
                hint = "Accessibility".asUiText(),
                selectedItem = null,
                allowSearch = true,
                enabled = true,
                options = emptyList(),
                validation = Validation.EmptyValueWithMessage,
                id = "",
            ),
            onValueChange = { _, _ -> },
        )
    }
}

/**
 * Preview of the full-screen list alone, with no options and search turned off.
 */
@FontScalePreviews
@Composable
fun FormPickerDialogPrev() {
    IberiaTheme(false) {
        FullScreenPicker(
            uiModel = FullScreenPickerModel(
                title = "blabla".asUiText(),
                options = emptyList(),
                allowSearch =
                false,
            ),
            onSelected = {},
            onDismiss = {},
        )
    }
}

/**
 * Same list preview, with the options list kept in a local value before being passed to the model.
 */
@FontScalePreviews
@Composable
fun FormPickerDialogSelectedPrev() {
    val allOptions = emptyList<OptionItem>()
    IberiaTheme(false) {
        FullScreenPicker(
            uiModel = FullScreenPickerModel(
                title = "blabla".asUiText(),
                options = allOptions,
                allowSearch = false,
            ),
            onSelected =
            {},
            onDismiss = {},
        )
    }
}
