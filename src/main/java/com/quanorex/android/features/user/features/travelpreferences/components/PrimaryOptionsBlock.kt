/*
 * Renders the primary travel-preferences form: one picker for each visible form model in the
 * state, then a read-only special-needs field. It keeps no state of its own. Each picker change
 * copies its model with the new value and selected item and sends it up as OnFormModelUpdated, so
 * the caller must pass the updated State back in for the change to show. Tapping the special-needs
 * field sends two actions in a fixed order.
 */
package com.quanorex.android.features.user.features.travelpreferences.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.forms.formInputColors
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.user.R
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesAction as Action
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesAnalytics
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel.State

/**
 * The block lays out top to bottom and aligns to the start; uiState is only read, and every change
 * leaves through onAction.
 */
@Composable
internal fun PrimaryOptionsBlock(
    modifier: Modifier = Modifier,
    uiState: State,
    onAction: (Action) -> Unit,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Models with showFormModel false are skipped along with their separator; an empty list leaves
    // only the special-needs field.
    uiState.formModel.forEach { formModel ->
        if (formModel.showFormModel) {
            LineSeparator(
                modifier = Modifier.padding(top = spacingRegular)
            )
            // The lambda captures this iteration's formModel, so the copy starts from the model as
            // rendered and replaces only value and selectedItem.
            FormGenericPickerInput(
                modifier = Modifier.background(ibColorWhite),
                uiModel = formModel,
                onValueChange = { optionSelected, formModelValue ->
                    onAction(
                        Action.OnFormModelUpdated(
                            formModel.copy(
                                value = formModelValue,
                                selectedItem = optionSelected
                            )
                        )
                    )
                }
            )
        }
    }

    // This separator is always drawn, so it still appears above the special-needs field when no
    // picker is shown.
    LineSeparator(
        modifier = Modifier.padding(top = spacingRegular)
    )
    // With enabled false the field cannot be typed in and onValueChange stays empty; its text
    // comes only from uiState.specialNeedsValue, and the clickable modifier is how the options
    // open.
    TextField(
        modifier = Modifier
            .background(ibColorWhite)
            .setId(UiTag.DynamicUiTag("SPECIAL_NEEDS"))
            .clickable {
                // The show action is sent before the analytics event, so the handler receives them
                // in that order.
                onAction(Action.ShowSpecialNeedsOptions)
                //Analytics
                onAction(Action.OnAnalyticsEvent(TravelPreferencesAnalytics.AnalyticsEvent.OnShowSpecialNeeds))
            }
            .fillMaxWidth(),
        onValueChange = { },
        value = uiState.specialNeedsValue.asComposableString(),
        enabled = false,
        textStyle = formValueStyle,
        label = {
            Text(
                text = stringResource(id = R.string.o2_menu_my_preferences_special_assistance)
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Outlined.KeyboardArrowDown,
                contentDescription = stringResource(id = R.string.ib_common_a11y_dropdown),
            )
        },
        colors = formInputColors()
    )
}

@FontScalePreviews
@Composable
private fun PreviewPrimaryBlock() = IberiaTheme {
    // The preview uses a default State and a handler that ignores every action, passed
    // positionally as the third argument.
    PrimaryOptionsBlock(
        modifier = Modifier,
        uiState = State(),
        {

        }
    )
}
