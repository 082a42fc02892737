/*
 * Builds a composable that stacks two ConfirmBirthContent renderings in a full-size, padded column
 * spaced with SpaceBetween. The first has a set birth date and the update-date button label. The
 * second has only the add-date label. Both get an onAction that ignores every action, so clicks do
 * nothing here.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

internal object ComposableSingletonsConfirmBirthContent {
    internal val `lambda$879526292`: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxSize().padding(spacingRegular),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            // birthDate is made with asUiText from a literal rather than from a string resource.
            val state = ConfirmBirthViewModel.State(
                birthDate = "10 de mayo de 1985".asUiText(),
                birthDateButtonLabel = UiText.StringResource(R.string.button_update_date_of_birth)
            )
            ConfirmBirthContent(
                uiState = state,
                onAction = {}
            )

            // state2 leaves birthDate at whatever State gives by default, and pairs that with the
            // add-date label.
            val state2 = ConfirmBirthViewModel.State(
                birthDateButtonLabel = UiText.StringResource(R.string.button_add_date_of_birth)
            )
            ConfirmBirthContent(
                uiState = state2,
                onAction = {}
            )


        }
    }
}
