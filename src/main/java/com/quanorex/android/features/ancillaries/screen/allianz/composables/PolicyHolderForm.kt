/*
 * Renders the insurance policy-holder form as a single vertical list: a read-only selector showing
 * the chosen holder's name with a help button, a horizontal carousel of passengers, then one input
 * per form field. All data comes from AllianzFusionHoldersState and every user action is passed
 * upward through callbacks, so nothing on screen changes until the caller supplies a new state.
 * Each field callback carries the field id so the caller can tell which entry to update. A preview
 * builds a sample state that covers each field type.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.InfoSelectorButton
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputCustomPickerModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.components.forms.picker.FormDatePickerInput
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.selectables.PassengerBottomInfo
import com.quanorex.android.common.core_ui.components.selectables.SelectablePassengerButton
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.spacing4XLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHolderItem
import com.quanorex.android.features.ancillaries.screen.allianz.holders.AllianzFusionHoldersState
import com.quanorex.android.features.ancillaries.screen.allianz.holders.FormPassengerUiModel

import java.time.LocalDate

/**
 * Stateless form. The caller owns selection, field values and completion flags, and must recompose
 * with an updated uiState after any callback for the change to show. getKeyboardOptionsForField is
 * called once per text field on each composition of that row.
 */
@Composable
fun PolicyHolderForm(
    modifier: Modifier = Modifier,
    uiState: AllianzFusionHoldersState,
    onCarouselPassengerSelected: (String) -> Unit,
    onFormFieldChanged: (String, String) -> Unit,
    onDateFormFieldChanged: (String, String, LocalDate?) -> Unit,
    onPickerFormFieldChanged: (String, OptionItem, String) -> Unit,
    getKeyboardOptionsForField: (String) -> KeyboardOptions,
    onHelpClick: () -> Unit,
) {
    // Finds the list item whose id equals initialSelectedHolderId and resolves its name with the
    // current context. If no item matches, the result is an empty string, so the selector shows a
    // blank value instead of failing. In the preview, "pax1" resolves to "Pasajero Uno".
    val selectedPolicyHolderName = uiState.listItems
        .firstOrNull { it.id == uiState.initialSelectedHolderId }
        ?.name
        ?.asString(LocalContext.current)
        .orEmpty()

    // Content order is fixed: the selector item, then the passenger carousel item, then one item
    // per entry in formFields. Only top padding is applied here; each row adds its own horizontal
    // padding.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = spacingRegular),
    ) {
        item {
            // No click handler is passed to the selector itself. The only action is the trailing
            // IconButton, which calls onHelpClick.
            InfoSelectorButton(
                modifier = Modifier.padding(horizontal = spacingRegular),
                label = stringResource(R.string.label_policy_holder),
                value = UiText.DynamicString(selectedPolicyHolderName),
                onClick = null,
                trailingIcon = {
                    IconButton(onClick = onHelpClick, modifier = Modifier.size(dimenLarge)) { AllianzHelpIcon() }
                }
            )
            // The separator sits in the same item as the selector, so the two always scroll
            // together.
            LineSeparator()
        }

        item {
            // A horizontal row nested inside a vertical list item. The two scroll in different
            // directions, so the nesting needs no fixed height.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingLarge),
                contentPadding = PaddingValues(horizontal = spacingRegular),
                horizontalArrangement = Arrangement.spacedBy(spacingRegular)
            ) {
                // One button per formPassengers entry, highlighted when its id equals
                // selectedFormPassengerId. The bottom badge is a green tick when isFormComplete is
                // true, otherwise a "to complete" label. In the preview, pax1 gets the tick and
                // pax2 the label.
                items(uiState.formPassengers) { passenger ->
                    SelectablePassengerButton(
                        value = passenger.name.asComposableString(),
                        icon = passenger.icon,
                        isSelected = passenger.id == uiState.selectedFormPassengerId,
                        onSelected = {
                            // Only notify when a different passenger is chosen
                            if (passenger.id != uiState.selectedFormPassengerId) {
                                // Only the id is sent up. The highlight and the fields below
                                // change only when the caller updates selectedFormPassengerId and
                                // formFields.
                                onCarouselPassengerSelected(passenger.id)
                            }
                        },
                        passengerBottomInfo = if (passenger.isFormComplete) listOf(
                            PassengerBottomInfo(icon = R.drawable.ic_tick_circle_green)
                        ) else listOf(
                                PassengerBottomInfo(text = stringResource(R.string.label_to_complete))
                            )
                    )
                }
            }
        }

        // Each field is drawn by matching its runtime type. Date and Generic are both
        // InputCustomPickerModel subtypes and get separate branches. Every callback is prefixed
        // with field.id so the caller can route the change to the right field.
        items(uiState.formFields) { field ->
            Column(modifier = Modifier.padding(start = spacingRegular, end = spacingRegular)) {
                // Types not matched here reach the empty else branch. They still produce a padded
                // Column with no content, so they take no visible space but keep their list slot.
                when (field) {
                    is InputCustomPickerModel.Date -> {
                        // Opens the date picker in text-input mode. It forwards both the typed
                        // string and the parsed LocalDate, which may be null, so the caller can
                        // keep the raw text even when no date could be parsed.
                        FormDatePickerInput(
                            modifier = Modifier
                                .fillMaxSize()
                                .heightIn(min = spacing4XLarge),
                            initialDisplayMode = DisplayMode.Input,
                            uiModel = field,
                            onValueChange = { newString, date ->
                                onDateFormFieldChanged(
                                    field.id,
                                    newString,
                                    date
                                )
                            }
                        )
                    }

                    is InputTextModel -> {
                        // Keyboard options come from the caller by field id, so a field such as
                        // email can get a different keyboard from the others without this
                        // composable knowing field meanings.
                        FormInputText(
                            modifier = Modifier
                                .fillMaxSize()
                                .heightIn(min = spacing4XLarge),
                            model = field,
                            onValueChange = { newValue -> onFormFieldChanged(field.id, newValue) },
                            keyboardOptions = getKeyboardOptionsForField(field.id)
                        )
                    }

                    is InputCustomPickerModel.Generic -> {
                        // Forwards the chosen OptionItem together with its description string, so
                        // the caller gets both the option and the text to show.
                        FormGenericPickerInput(
                            modifier = Modifier
                                .fillMaxSize()
                                .heightIn(min = spacing4XLarge),
                            uiModel = field,
                            onValueChange = { opt, desc ->
                                onPickerFormFieldChanged(
                                    field.id,
                                    opt,
                                    desc
                                )
                            }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Design-time preview rendered at several font scales. It exercises every branch of the field
 * when: a date, two text fields and a generic picker.
 */
@FontScalePreviews
@Composable
private fun PolicyHolderFormPreview() {
    // These items are used only to resolve the holder name shown in the selector.
    val passengers =
        listOf(
            AllianzFusionHolderItem.Passenger(passengerId = "pax1", passengerName = "Pasajero Uno"),
            AllianzFusionHolderItem.Passenger(passengerId = "pax2", passengerName = "Pasajero Dos")
        )
    val formPassengers = listOf(
        FormPassengerUiModel(
            id = "pax1",
            name = UiText.DynamicString("Pasajero Uno"),
            icon = R.drawable.ic_pax_adult,
            isFormComplete = true
        ),
        FormPassengerUiModel(
            id = "pax2",
            name = UiText.DynamicString("Pasajero Dos"),
            icon = R.drawable.ic_pax_adult,
            isFormComplete = false
        ),
    )
    // Both selectedFormPassengerId and initialSelectedHolderId are "pax1". The carousel therefore
    // highlights the first passenger and the selector shows "Pasajero Uno".
    val state = AllianzFusionHoldersState(
        listItems = passengers,
        formPassengers = formPassengers,
        selectedFormPassengerId = "pax1",
        initialSelectedHolderId = "pax1",
        formFields = listOf(
            InputCustomPickerModel.Date(
                id = "birth_date",
                hint = UiText.DynamicString("Fecha de nacimiento"),
                value = "15/03/1985",
            ),
            InputTextModel(
                id = "document_number",
                hint = UiText.DynamicString("NIF / NIE"),
                value = "12345678Z",
            ),
            InputTextModel(
                id = "email",
                hint = UiText.DynamicString("Email de contacto"),
                value = "pasajero.uno@mail.example",
            ),
            InputCustomPickerModel.Generic(
                id = "country",
                hint = UiText.DynamicString("País de residencia"),
                value = "España",
                selectedItem = OptionItem("ES", UiText.DynamicString("España")),
                options = listOf(
                    OptionItem("ES", UiText.DynamicString("España")),
                    OptionItem("PT", UiText.DynamicString("Portugal"))
                )
            )
        )
    )
    // Wrapped in the app theme so that spacing and colours resolve. All callbacks are no-ops, so
    // taps in the preview change nothing.
    IberiaTheme {
        PolicyHolderForm(
            uiState = state,
            onCarouselPassengerSelected = {},
            onFormFieldChanged = { _, _ -> },
            onDateFormFieldChanged = { _, _, _ -> },
            onPickerFormFieldChanged = { _, _, _ -> },
            getKeyboardOptionsForField = { KeyboardOptions.Default },
            onHelpClick = {},
        )
    }
}

/**
 * Help icon shown next to the policy holder selector; decorative, the button around it carries the
 * click.
 */
@Composable
private fun AllianzHelpIcon() {
    // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it with the
    // content colour.
    Icon(
        painter = painterResource(id = R.drawable.ic_help_red),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
