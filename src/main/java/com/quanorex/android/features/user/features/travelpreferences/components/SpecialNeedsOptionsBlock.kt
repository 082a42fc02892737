/*
 * Renders the special-needs part of the travel preferences form: one switch for each special-needs
 * entry and, while the wheelchair entry is on, a radio list of wheelchair options. This block
 * keeps no form values of its own. Each change goes to the caller as a TravelPreferencesAction
 * carrying an updated copy of the model, and the screen changes only once the caller sends back a
 * new uiState.
 */
package com.quanorex.android.features.user.features.travelpreferences.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormInputSwitch
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.selectables.RadioButtonItem
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesAction
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel

@Composable
fun SpecialNeedsOptionsBlock(
    modifier: Modifier = Modifier,
    uiState: TravelPreferencesViewModel.State,
    onAction: (TravelPreferencesAction) -> Unit
) {
    // Seeded by parsing the "WHEELCHAIR" entry with toBoolean, so any value other than "true"
    // (ignoring case) reads as false. Because remember is keyed on specialNeedsFormModel, a new
    // list from state recomputes the flag. Nothing in this block sets it otherwise.
    var isWheelChairSelected by remember(uiState.specialNeedsFormModel) {
        mutableStateOf(
            uiState.specialNeedsFormModel.getValueOf("WHEELCHAIR").toBoolean()
        )
    }

    Column(
        modifier = modifier
    ) {
        // Entries appear in list order, each with a separator above it. A switch sends a copy of
        // its own model with the new value, so it only moves once the caller applies that copy.
        uiState.specialNeedsFormModel.forEach { model ->
            LineSeparator()
            FormInputSwitch(
                modifier = Modifier.background(ibColorWhite),
                uiModel = model,
                onValueChange = { newValue ->
                    onAction(
                        TravelPreferencesAction.OnSpecialNeedFormModelUpdated(
                            model.copy(
                                value = newValue
                            )
                        )
                    )
                },
                hidingContent = if (model.id == "SERVICE_ANIMAL") {
                    { Text(text = "Conoce los requisitos por trayecto aquí", style = bodySmall) }
                } else {
                    null
                }
            )
        }

        // Wheelchair options are only shown while the wheelchair switch is on
        AnimatedVisibility(
            visible = isWheelChairSelected
        ) {
            Column(modifier = Modifier) {
                // Each option is shown selected when its value parses as true, and a missing hint
                // gives an empty label. Selecting an option sends only that option's copy with
                // value "true", so clearing the other options is left to the handler of
                // OnWheelChairFormModelUpdated.
                uiState.wheelChairFormModel.forEach { formInputModel ->
                    RadioButtonItem(
                        modifier = Modifier.background(ibColorWhite),
                        value = formInputModel.hint?.asComposableString() ?: "",
                        selected = formInputModel.value.toBoolean(),
                        onSelected = {
                            onAction(
                                TravelPreferencesAction.OnWheelChairFormModelUpdated(
                                    formInputModel.copy(
                                        value = "true"
                                    )
                                )
                            )
                        },
                        enabled = true
                    )
                }
            }
        }

    }

}

@FontScalePreviews
@Composable
private fun PreviewPrimaryBlock() {
    IberiaTheme {

    }
}
