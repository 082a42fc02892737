/*
 * Holds composable lambdas as fields of one object, so each is built once and reused wherever it
 * is passed. One draws a sample communication preferences screen: CommunicationPreferencesContent
 * inside a full-size, vertically padded Column, with a hand-built state and an action handler that
 * does nothing. The other two are called inside a Row with a Modifier, and each renders one small
 * body-text label from a string resource.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

@Suppress(names = ["ktlint"])
public object `ComposableSingletons$CommunicationPreferencesContentKt` {
    // Sample content with a fixed correspondence language picker.
    internal val `lambda$339365374`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = spacingRegular),
        ) {
            // Only the language picker is passed, so any other State parameters take their
            // defaults. The picker is enabled and shows a fixed value, but its empty options list
            // offers nothing to choose.
            val state = CommunicationPreferencesViewModel.State(
                languagePicker = FormInputModel.InputCustomPickerModel.Generic(
                    value = "Español",
                    hint = UiText.StringResource(R.string.label_correspondence_language),
                    enabled = true,
                    options = emptyList(),
                ),
            )
            // The empty handler drops every action, so taps change nothing.
            CommunicationPreferencesContent(
                uiState = state,
                onAction = {},
            )
        }
    }

    /**
     * The caller's modifier goes straight onto the Text, so the enclosing Row decides the label's
     * size and placement.
     */
    internal val `lambda$-730989288`: @Composable RowScope.(Modifier) -> Unit = { contentModifier ->
        Text(
            text = stringResource(
                id = R.string.label_promo_and_offers_info,
            ), modifier = contentModifier, style = bodySmall,
        )
    }

    internal val `lambda$334664015`: @Composable RowScope.(Modifier) -> Unit = { contentModifier ->
        Text(
            text = stringResource(
                id = R.string.label_survey_service,
            ), modifier = contentModifier, style = bodySmall,
        )
    }
}
