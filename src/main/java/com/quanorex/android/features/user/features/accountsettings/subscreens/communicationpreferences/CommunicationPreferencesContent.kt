/*
 * Renders the communication preferences form as a column with a marketing switch, an optional
 * language picker and a survey switch, separated by divider lines. It keeps no state of its own.
 * The switch positions and the picker model come from the passed State. Every user change is
 * wrapped in a CommunicationPreferencesAction and handed to onAction.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitch
import com.quanorex.android.common.core_ui.components.forms.picker.FormGenericPickerInput
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.features.user.R

@Composable
fun CommunicationPreferencesContent(
    modifier: Modifier = Modifier,
    uiState: CommunicationPreferencesViewModel.State,
    onAction: (CommunicationPreferencesAction) -> Unit
) {
    // Each callback is remembered with onAction as its key. A new lambda is built only when
    // onAction changes, so the child composables get stable parameters across recompositions.
    val onSwitchMarketing = remember(onAction) {
        { enable: Boolean ->
            onAction(CommunicationPreferencesAction.OnSwitchMarketing(enable))
        }
    }
    // The picker reports both the chosen OptionItem and a string value, and both go unchanged into
    // one action.
    val onSelectPreferredLanguage = remember(onAction) {
        { selected: OptionItem, value: String ->
            onAction(CommunicationPreferencesAction.OnPreferredLanguageSelected(selected, value))
        }
    }
    val onSwitchSurvey = remember(onAction) {
        { enable: Boolean ->
            onAction(CommunicationPreferencesAction.OnSwitchSurvey(enable))
        }
    }

    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(spacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers sit above the marketing switch and below each switch. The picker, when shown,
        // sits between the two switches with no divider of its own.
        LineSeparator()

        FormSwitch(
            modifier = Modifier.fillMaxWidth(),
            isChecked = uiState.isMktEnable,
            onValueChange = onSwitchMarketing,
            innerPadding = dimenNone
        ) {
            Text(text = stringResource(R.string.dashboard_user_profile_communication_preferences_marketing_communication_title))
        }

        LineSeparator()

        // When languagePicker is null the picker is not composed, and the survey switch follows
        // directly after the marketing switch's divider.
        uiState.languagePicker?.let {language ->
            FormGenericPickerInput(
                modifier = Modifier.fillMaxWidth(),
                uiModel = language,
                onValueChange = onSelectPreferredLanguage,
            )
        }

        FormSwitch(
            modifier = Modifier.fillMaxWidth(),
            isChecked = uiState.isSurveyEnable,
            onValueChange = onSwitchSurvey,
            innerPadding = dimenNone
        ) {
            Text(text = stringResource(R.string.dashboard_user_profile_communication_preferences_survey_communication_title))
        }

        LineSeparator()
    }
}

@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {

    }
}
