/*
 * Renders the create-new-password screen as a stateless layout: what it shows comes from the
 * passed State, and user actions go out through the two callbacks, so the caller owns every
 * update. One column stacks a flat gray top bar, a centered info text, a separator and the
 * password field. A weighted box below them pins the login button to the bottom of the screen.
 */
package com.quanorex.android.features.user.features.signin.expired_password.create_pass

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.signin.components.PasswordField

@Composable
fun CreateNewPasswordContent(
    modifier: Modifier = Modifier,
    viewModelState: CreateNewPasswordViewModel.State,
    onPasswordChange: (String) -> Unit,
    onLogInClicked: () -> Unit,
) {

    // fillMaxSize gives the column the full screen height, which leaves spare height for the
    // weighted box below to claim. The bottom padding keeps the button off the screen edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ibColorGrey100)
            .padding(bottom = spacingSemiLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        IberiaTopBar(
            modifier = Modifier,
            model = IberiaTopBarModel(
                UiText.StringResource(resId = R.string.title_change_password_v2)
            ),
            style = CustomTopBarStyle.FlatGray
        )

        // The two padding calls stack, adding spacingSemiRegular above and spacing2XLarge below.
        // fillMaxWidth lets TextAlign.Center center the text across the screen rather than within
        // the text's own width.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSemiRegular)
                .padding(bottom = spacing2XLarge),
            text = stringResource(id = R.string.label_change_your_password_info),
            textAlign = TextAlign.Center,
            style = bodySmall
        )

        LineSeparator()

        /// New password ///
        PasswordField(
            modifier = Modifier,
            value = viewModelState.password,
            validation = viewModelState.passwordValid,
            onValueChange = onPasswordChange,
            hint = stringResource(id = R.string.hint_new_password_change)
        )

        // weight(1f) gives this box all the height left after the fixed items above. BottomCenter
        // then places the button at the box's bottom, so the button stays at the foot of the
        // screen whatever height the field takes.
        Box(
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Taps go straight to onLogInClicked; this layout does no checking of its own before
            // forwarding them.
            ColoredButton(
                text = stringResource(id = R.string.button_login),
                onClick = onLogInClicked
            )
        }
    }
}

/**
 * Renders the content inside the app theme with a default State and no-op callbacks, so the layout
 * can be drawn without a view model.
 */
@Composable
private fun PrevCreateNewPasswordScreen() {
    IberiaTheme {
        CreateNewPasswordContent(
            viewModelState = CreateNewPasswordViewModel.State(),
            onPasswordChange = {},
            onLogInClicked = {}
        )
    }
}
