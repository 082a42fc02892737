/*
 * Compose previews render TravelPreferencesContent against hand-built
 * TravelPreferencesViewModel.State values: the default state, a state with an initial error, and a
 * state with four picker inputs. A separate preview shows the CirclesIndicator on its own. Each
 * content preview passes an empty lambda as the last argument, so interactions do nothing. All the
 * functions are private and exist only for the preview tooling.
 */
package com.quanorex.android.features.user.features.travelpreferences

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.errorstate.ErrorContentModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.loading.CirclesIndicator
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
@Preview
private fun ContentPreview() {
    // Uses the State constructor defaults, so it shows content without any overrides.
    TravelPreferencesContent(Modifier.fillMaxSize(), TravelPreferencesViewModel.State(), {})
}

@Composable
@Preview
private fun ErrorPreview() {
    // Passes false as the first State argument and sets initialError, so the error title and
    // description come from string resources.
    TravelPreferencesContent(
        Modifier.fillMaxSize(), TravelPreferencesViewModel.State(
            false,
            initialError = ErrorContentModel(
                title = UiText.StringResource(R.string.label_biocki_error2_title),
                description = UiText.StringResource(R.string.label_biocki_error2_title_2)
            )
        ), {}
    )
}

@Composable
@Preview
private fun PickerPreview() {
    TravelPreferencesContent(
        Modifier.fillMaxSize(),
        TravelPreferencesViewModel.State(
            false,
            formModel = listOf(
                FormInputModel.InputCustomPickerModel.Generic(hint = UiText.StringResource(R.string.label_preferred_airport_data), options = emptyList()),
                FormInputModel.InputCustomPickerModel.Generic(hint = UiText.StringResource(R.string.label_seat_preferences_data), options = emptyList()),
                FormInputModel.InputCustomPickerModel.Generic(hint = UiText.StringResource(R.string.label_special_diet_data), options = emptyList()),
                FormInputModel.InputCustomPickerModel.Generic(hint = UiText.StringResource(R.string.label_special_needs_data), options = emptyList()),
            )
        ),
        {}
    )
}

@Composable
@Preview
private fun CirclesIndicatorPreview() {
    // Gives the indicator full width with regular padding and centers it horizontally and
    // vertically.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacingRegular),
        contentAlignment = Alignment.Center
    ) {
        CirclesIndicator()
    }
}
