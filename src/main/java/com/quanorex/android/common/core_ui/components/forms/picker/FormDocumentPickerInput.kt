/*
 * Shows a document choice as a read-only form text field and opens a full-screen picker dialog
 * when the field is tapped. Dialog visibility is read from the PickerState: a click calls
 * showDialog, and while isDialogVisible is true the FullScreenPicker is composed. A selection
 * hides the dialog and passes the option and its resolved text to onValueChange. The field keeps
 * no choice of its own, so the caller must feed the chosen option back as selectedItem for it to
 * appear. The previews render the field in disabled, error and filled states, and render the
 * picker on its own.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.hasErrorMsg
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPicker
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPickerModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.copy
import com.quanorex.android.common.core_ui.components.forms.formPickerColors
import com.quanorex.android.common.core_ui.components.forms.FormTextField
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.validation.getErrorComposableString

/**
 * Hoisting formPickerState lets a caller open or close the dialog from outside, and keeps one
 * state shared by the click handler and the dialog. uiModel supplies the options, the selection,
 * the hint, enabled, allowSearch and validation.
 */
@Composable
public fun FormDocumentPickerInput(
    modifier: Modifier = Modifier,
    formPickerState: PickerState = rememberPickerState(),
    uiModel: InputCustomPickerModel.Document,
    onValueChange: (OptionItem, String) -> Unit,
) {
    // The Context is read here during composition because the selection callback runs outside
    // composition and needs it to turn the chosen UiText into a plain String.
    val context = LocalContext.current
    
    // The picker only opens when there is something to choose and the field is enabled
    val onClick = remember(uiModel, formPickerState) {
        {
            // uiModel and formPickerState are remember keys, so a new model rebuilds the lambda
            // and the enabled and options checks never use stale values.
            if (uiModel.options.isNotEmpty() && uiModel.enabled) formPickerState.showDialog()
        }
    }
    // The shown value is the selected description, or "" when selectedItem is null. Error colours
    // follow isValid, while the supporting text appears only when the validation also has a
    // message; a null message falls back to "".
    FormTextField(
        modifier = modifier.clickable(onClick = onClick),
        uiModel = uiModel.copy(value = uiModel.selectedItem?.description?.asComposableString() ?: ""),
        false,
        enabledTextStyle = uiModel.enabled,
        colors = formPickerColors(isError = !uiModel.validation.isValid()),
        supportingText = if (uiModel.validation.hasErrorMsg()) {
            { Text(uiModel.validation.getErrorComposableString() ?: "") }
        } else null)
    
    // The picker exists only while the state says it is visible, so hiding the state removes the
    // dialog on the next recomposition.
    if (formPickerState.isDialogVisible) {
        // The dialog is hidden before the value is reported. A NONE option reports "" as its text,
        // so the caller can treat it as a cleared field, while any other option reports its
        // description resolved with the Context, for example "LCC".
        val onItemSelected = remember(formPickerState, onValueChange, context) {
            { it: OptionItem ->
                formPickerState.hideDialog()
                onValueChange(it, if (it.isNONE()) "" else it.description.asString(context))
            }
        }
        // Dismissing only hides the dialog and does not call onValueChange, so the previous
        // selection stays.
        val onDismiss = remember(formPickerState) {
            { formPickerState.hideDialog() }
        }
        // The hint doubles as the dialog title, and UiText.Empty is used when there is no hint.
        FullScreenPicker(
            uiModel = FullScreenPickerModel(
                title = uiModel.hint ?: UiText.Empty,
                options = uiModel.options,
                allowSearch = uiModel.allowSearch),
            onSelected = onItemSelected,
            onDismiss = onDismiss
        )
    }
}

/**
 * With enabled = false, tapping does nothing. selectedOption starts null, so no id matches and the
 * field is empty. All three options share id "0", so any non-null selection resolves to the first
 * option, "AL".
 */
@FontScalePreviews
@Composable
fun FormDocPickerInputPrevDisable() {
    var selectedOption by remember {
        mutableStateOf<OptionItem?>(null)
    }
    val options: List<OptionItem> = listOf(
        OptionItem(id = "0", description = "AL".asUiText()),
        OptionItem(id = "0", description = "LCC".asUiText()),
        OptionItem(id = "0", description = "NVS".asUiText()),
    )
    
    IberiaTheme {
        FormDocumentPickerInput(uiModel = InputCustomPickerModel.Document.CommonDocument(
            hint = UiText.DynamicString("Select"),
            enabled = false,
            options = options,
            selectedItem = options.firstOrNull { it.id == selectedOption?.id }
        ),
            onValueChange = { it, s ->
                selectedOption = it
            })
    }
}

/**
 * Passes Validation.EmptyValueWithMessage with no selection, so the field text is "" and the
 * colours and supporting text follow that validation.
 */
@FontScalePreviews
@Composable
fun FormDocPickerInputPrevError() {
    var selectedOption by remember {
        mutableStateOf<OptionItem?>(null)
    }
    val options: List<OptionItem> = listOf(
        OptionItem(id = "0", description = "AL".asUiText()),
        OptionItem(id = "0", description = "LCC".asUiText()),
        OptionItem(id = "0", description = "NVS".asUiText()),
    )
    
    IberiaTheme {
        FormDocumentPickerInput(uiModel = InputCustomPickerModel.Document.CommonDocument(
            hint = UiText.DynamicString("Label error"),
            options = options,
            selectedItem = options.firstOrNull { it.id == selectedOption?.id },
            validation = Validation.EmptyValueWithMessage,
        ),
            onValueChange = { it, s ->
                selectedOption = it
            })
    }
}

/**
 * Uses the same validation as the previous preview, but the selection starts as "AL". The id "0"
 * matches the first option, so the field shows "AL".
 */
@FontScalePreviews
@Composable
fun FormDocPickerInputPrevError2() {
    var selectedOption by remember {
        mutableStateOf<OptionItem?>(OptionItem(id = "0", description = "AL".asUiText()))
    }
    val options: List<OptionItem> = listOf(
        OptionItem(id = "0", description = "AL".asUiText()),
        OptionItem(id = "0", description = "LCC".asUiText()),
        OptionItem(id = "0", description = "NVS".asUiText()),
    )
    
    IberiaTheme {
        FormDocumentPickerInput(uiModel = InputCustomPickerModel.Document.CommonDocument(
            hint = UiText.DynamicString("Label error"),
            options = options,
            selectedItem = options.firstOrNull { it.id == selectedOption?.id },
            validation = Validation.EmptyValueWithMessage,
        ),
            onValueChange = { it, s ->
                selectedOption = it
            })
    }
}

/**
 * Starts with "AL" selected and no validation argument, so the model's default validation drives
 * the colours.
 */
@FontScalePreviews
@Composable
fun FormDocPickerInputPrevNormal() {
    var selectedOption by remember {
        mutableStateOf<OptionItem?>(OptionItem(id = "0", description = "AL".asUiText()))
    }
    val options: List<OptionItem> = listOf(
        OptionItem(id = "0", description = "AL".asUiText()),
        OptionItem(id = "0", description = "LCC".asUiText()),
        OptionItem(id = "0", description = "NVS".asUiText()),
    )
    
    IberiaTheme {
        FormDocumentPickerInput(uiModel = InputCustomPickerModel.Document.CommonDocument(
            hint = UiText.DynamicString("Label normal"),
            options = options,
            selectedItem = options.firstOrNull { it.id == selectedOption?.id }
        ),
            onValueChange = { it, s ->
                selectedOption = it
            })
    }
}

/**
 * Renders the picker alone with distinct ids. The hint is set, so the "Title" fallback is not
 * used.
 */
@FontScalePreviews
@Composable
fun FormDocPickerDialogPrev() {
    val options: List<OptionItem> = buildList {
        add(OptionItem(id = "0", description = "AL".asUiText()))
        add(OptionItem(id = "1", description = "LCC".asUiText()))
        add(OptionItem(id = "2", description = "NVS".asUiText()))
    }
    val selectedModel = InputCustomPickerModel.Document.CommonDocument(
        hint = UiText.DynamicString("Title"),
        options = options
    )
    IberiaTheme {
        FullScreenPicker(
            uiModel = FullScreenPickerModel(
                title = selectedModel.hint ?: "Title".asUiText(),
                options = selectedModel.options,
                allowSearch = selectedModel.allowSearch),
            onSelected = {},
            onDismiss = {})
    }
}

/**
 * selectedItem resolves to "LCC" through id "1". The picker model is built from the title, the
 * options and allowSearch only.
 */
@FontScalePreviews
@Composable
fun FormDocPickerDialogSelectedPrev() {
    val options: List<OptionItem> = buildList {
        add(OptionItem(id = "0", description = "AL".asUiText()))
        add(OptionItem(id = "1", description = "LCC".asUiText()))
        add(OptionItem(id = "2", description = "NVS".asUiText()))
    }
    val selectedModel = InputCustomPickerModel.Document.CommonDocument(
        hint = UiText.DynamicString("Title"),
        options = options,
        selectedItem = options.firstOrNull { it.id == "1" }
    )
    IberiaTheme {
        FullScreenPicker(
            uiModel = FullScreenPickerModel(
                title = selectedModel.hint ?: "Title".asUiText(),
                options = selectedModel.options,
                allowSearch = selectedModel.allowSearch),
            onSelected = {},
            onDismiss = {})
    }
}
