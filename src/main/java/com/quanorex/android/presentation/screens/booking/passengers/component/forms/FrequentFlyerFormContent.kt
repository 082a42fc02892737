/*
 * Shows the frequent-flyer form in a full-size column, fed by two fixed models in the
 * personal-info group: a switch and a text field for the number. FrequentFlyerForm receives them
 * as uiModel. Its updateInfo callback is an empty lambda, so any change made in the form is
 * dropped here.
 */
package com.quanorex.android.presentation.screens.booking.passengers.component.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.common.entities.security.form.SecurityFieldsGrouping

@Composable
internal fun FrequentFlyerFormContent() {

    // With a single child, SpaceAround centres the form vertically with equal space on both sides.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround
    ) {

        // The switch holds its state as the string "true" rather than a Boolean. Its label comes
        // from a string resource, while the number field's hint is a literal.
        val mockModels = listOf(
            FormInputModel.InputSwitchModel(
                id = SecurityFields.FREQUENT_FLYER_SWITCH.fieldName,
                grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                value = "true",
                hint = UiText.StringResource(R.string.label_i_want_to_score_points)
            ),
            FormInputModel.InputTextModel(
                id = SecurityFields.FREQUENT_FLYER_NUMBER.fieldName,
                grouping = SecurityFieldsGrouping.PERSONAL_INFO.group,
                hint = "FF Number".asUiText()
            )
        )

        FrequentFlyerForm(
            uiModel = mockModels,
            updateInfo = {}
        )

    }
}
