/*
 * Renders the policy-holder step in one of two layouts, chosen from the state's view state: a
 * selectable list of holder options or a detailed holder form. The content function keeps no state
 * of its own. It hands the state and every callback down, so selections and field edits flow back
 * to whichever caller owns the state and builds the next one. Two previews build a sample state
 * for each mode and render it inside the app theme with no-op callbacks.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.screen.allianz.composables.PolicyHolderForm
import com.quanorex.android.features.ancillaries.screen.allianz.composables.PolicyHolderList
import java.time.LocalDate

/**
 * The function is stateless and reads uiState.viewState on each recomposition, so the screen moves
 * between list and form only when the caller supplies a new state with a different view state. The
 * list branch uses only onItemSelected. Every other callback goes only to the form, so in list
 * mode none of them is invoked from here.
 */
@Composable
internal fun AllianzFusionHoldersContent(
    modifier: Modifier = Modifier,
    uiState: AllianzFusionHoldersState,
    onItemSelected: (AllianzFusionHolderItem) -> Unit,
    onCarouselPassengerSelected: (String) -> Unit,
    onFormFieldChanged: (String, String) -> Unit,
    onDateFormFieldChanged: (String, String, LocalDate?) -> Unit,
    onPickerFormFieldChanged: (String, OptionItem, String) -> Unit,
    getKeyboardOptionsForField: (String) -> KeyboardOptions,
    onHelpClick: () -> Unit
) {
    // Both branches receive the same modifier, so the caller's layout constraints apply to
    // whichever layout is shown.
    when (uiState.viewState) {
        AllianzFusionHoldersViewState.LIST -> {
            // The list gets just the items and the currently selected id. It reports a tap as the
            // whole AllianzFusionHolderItem rather than as an id.
            PolicyHolderList(
                modifier = modifier,
                items = uiState.listItems,
                selectedItemId = uiState.selectedListItemId,
                onItemSelected = onItemSelected
            )
        }
        AllianzFusionHoldersViewState.FORM -> {
            // Unlike the list, the form receives the entire state object. Keyboard options are not
            // held in that state; they are fetched field by field through
            // getKeyboardOptionsForField.
            PolicyHolderForm(
                modifier = modifier,
                uiState = uiState,
                onCarouselPassengerSelected = onCarouselPassengerSelected,
                onFormFieldChanged = onFormFieldChanged,
                onDateFormFieldChanged = onDateFormFieldChanged,
                onPickerFormFieldChanged = onPickerFormFieldChanged,
                getKeyboardOptionsForField = getKeyboardOptionsForField,
                onHelpClick = onHelpClick
            )
        }
    }
}

/**
 * Preview of list mode, rendered once for each font scale that the FontScalePreviews annotation
 * defines.
 */
@FontScalePreviews
@Composable
private fun AllianzFusionHoldersContentListPreview() {
    // The sample list mixes the Undetermined entry with two passengers and preselects "pax1". The
    // preview therefore shows one selected passenger row alongside unselected rows.
    val state = AllianzFusionHoldersState(
        viewState = AllianzFusionHoldersViewState.LIST,
        listItems = listOf(
            AllianzFusionHolderItem.Undetermined,
            AllianzFusionHolderItem.Passenger("pax1", "Lucia Navarro"),
            AllianzFusionHolderItem.Passenger("pax2", "Pablo Serrano")
        ),
        selectedListItemId = "pax1"
    )
    
    // Callbacks are empty lambdas and keyboard options fall back to KeyboardOptions.Default, so
    // the preview draws without any state holder behind it.
    IberiaTheme {
        AllianzFusionHoldersContent(
            uiState = state,
            onItemSelected = {},
            onCarouselPassengerSelected = {},
            onFormFieldChanged = { _, _ -> },
            onDateFormFieldChanged = { _, _, _ -> },
            onPickerFormFieldChanged = { _, _, _ -> },
            getKeyboardOptionsForField = { KeyboardOptions.Default },
            onHelpClick = {}
        )
    }
}

@FontScalePreviews
@Composable
private fun AllianzFusionHoldersContentFormPreview() {
    // Form mode fills more of the state than list mode: the carousel passengers, the selected form
    // passenger and the field models. Here selectedFormPassengerId "pax1" matches the id of the
    // first carousel entry, so that entry appears selected.
    val state = AllianzFusionHoldersState(
        viewState = AllianzFusionHoldersViewState.FORM,
        listItems = listOf(AllianzFusionHolderItem.Passenger("pax1", "Lucia Navarro")),
        selectedListItemId = "pax1",
        formPassengers = listOf(
            FormPassengerUiModel(
                id = "pax1", 
                name = UiText.DynamicString("Lucia Navarro"), 
                icon = R.drawable.ic_pax_adult
            ),
            FormPassengerUiModel(
                id = "pax2", 
                name = UiText.DynamicString("Pablo Serrano"), 
                icon = R.drawable.ic_pax_adult
            )
        ),
        selectedFormPassengerId = "pax1",
        formFields = listOf(
            FormInputModel.InputTextModel(
                id = "city", 
                value = "Miguel", 
                hint = UiText.DynamicString("Nombre")
            ),
            FormInputModel.InputTextModel(
                id = "city", 
                value = "Ortega", 
                hint = UiText.DynamicString("Apellidos")
            ),
            FormInputModel.InputCustomPickerModel.Date(
                id = "birth_date", 
                value = "15/03/1985", 
                hint = UiText.DynamicString("Fecha de nacimiento")
            ),
            FormInputModel.InputTextModel(
                id = "city", 
                value = "0000000S", 
                hint = UiText.DynamicString("NIF / NIE")
            ),
            FormInputModel.InputTextModel(
                id = "email", 
                value = "lucia.n@mail.example", 
                hint = UiText.DynamicString("Email de contacto")
            ),
            FormInputModel.InputTextModel(
                id = "city", 
                value = "España", 
                hint = UiText.DynamicString("Pais de residencia")
            ),
            FormInputModel.InputTextModel(
                id = "city", 
                value = "Córdoba", 
                hint = UiText.DynamicString("Ciudad")
            ),
            FormInputModel.InputTextModel(
                id = "city", 
                value = "14001", 
                hint = UiText.DynamicString("Codigo postal")
            )
        )
    )

    // The wiring is the same as in the list preview and only the state differs. The two previews
    // exercise one entry point, one in each mode.
    IberiaTheme {
        AllianzFusionHoldersContent(
            uiState = state,
            onItemSelected = {},
            onCarouselPassengerSelected = {},
            onFormFieldChanged = { _, _ -> },
            onDateFormFieldChanged = { _, _, _ -> },
            onPickerFormFieldChanged = { _, _, _ -> },
            getKeyboardOptionsForField = { KeyboardOptions.Default },
            onHelpClick = {}
        )
    }
}
