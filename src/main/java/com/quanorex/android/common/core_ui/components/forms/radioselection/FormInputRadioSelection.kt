/*
 * Draws one radio-choice form field: a greyed hint on the left, the options (label then radio
 * button) grouped on the right, and a separator line underneath. The composable keeps no selection
 * state of its own. A tap reports the option's index as a string through onValueChange. The caller
 * must write that string back into uiModel.value, and only then does the matching button show as
 * selected.
 */
package com.quanorex.android.common.core_ui.components.forms.radioselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.selectables.IberiaRadioButton
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.modifier.setId
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.subtitleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun FormInputRadioSelection(
    modifier: Modifier = Modifier,
    uiModel: FormInputModel.InputRadioSelectionModel,
    onValueChange: (String) -> Unit,
) {
    // The test tag joins grouping and id with an underscore, so grouping 1 and id "idTrip" give
    // "1_idTrip".
    Column(
        modifier = modifier.setId(UiTag.DynamicUiTag("${uiModel.grouping}_${uiModel.id}")),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween on a full-width row pins the hint to the start edge and the option group to
        // the end edge.
        Row(
            modifier = Modifier
                .padding(horizontal = spacingRegular, vertical = spacingRegular)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null hint becomes an empty Text, so the options stay pushed to the end edge.
            Text(
                text = uiModel.hint?.asComposableString() ?: "",
                style = subtitleMedium.copy(color = ibColorGrey500)
            )
            // spacingLarge separates whole options, while spacingMedium below separates each label
            // from its own button.
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacingLarge),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The selected option is identified by its index, kept as a string in the model's value
                uiModel.options.forEachIndexed { index, it ->
                    Row(
                        modifier = Modifier.noRippleClickable(onClick = { onValueChange(index.toString()) }),
                        horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the label text is read from each option; its id is not used for
                        // selection here.
                        Text(
                            text = it.value.asComposableString(),
                            modifier = Modifier,
                            style = formValueStyle
                        )
                        // A button is on only when its index string equals uiModel.value. A value
                        // of "0" marks the first option, while a value that matches no index, such
                        // as "trip_single", leaves every button off.
                        IberiaRadioButton(modifier = Modifier, selected = index.toString() == uiModel.value)
                    }
                }
            }
        }
        // The separator sits inside the Column, below the padded row.
        LineSeparator()
    }
}

@FontScalePreviews
@Composable
private fun FormInputRadioSelectionPrev() {
    IberiaTheme {
        Column(
        ) {
            // The preview passes value "0", so trip_single shows as selected. Its onValueChange
            // does nothing, so taps never change the preview.
            FormInputRadioSelection(
                modifier = Modifier,
                FormInputModel.InputRadioSelectionModel(
                    id = "idTrip",
                    grouping = 1,
                    value = "0",
                    enabled = true,
                    options = listOf(
                        FormInputModel.InputRadioSelectionModel.OptionItem(id = "trip_single", UiText.StringResource(R.string.f_TRIP_SINGLE)),
                        FormInputModel.InputRadioSelectionModel.OptionItem(id = "trip_return", UiText.StringResource(R.string.f_TRIP_RETURN))
                    ),
                    hint = UiText.StringResource(R.string.f_FLIGHT_FLOWN)
                ),
                onValueChange = {}
            )
        }
    }
}
