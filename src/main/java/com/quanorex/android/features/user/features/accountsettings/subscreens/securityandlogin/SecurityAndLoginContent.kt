/*
 * Draws the security-and-login settings screen without holding any state of its own. It reads the
 * email field from the view model's State and reports the password button tap through onAction. A
 * centered header sits above a separator, followed by the email input and the password button in
 * one column.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CallToActionButton
import com.quanorex.android.common.core_ui.components.forms.text.FormInputText
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

/**
 * The caller owns both state and action handling. The modifier reaches only the outer column, so
 * caller padding wraps the whole screen, separator included.
 */
@Composable
public fun SecurityAndLoginContent(
    modifier: Modifier = Modifier,
    uiState: SecurityAndLoginViewModel.State,
    onAction: (SecurityAndLoginAction) -> Unit,
) {
    Column(modifier = modifier) {
        // Only this header block gets spacingRegular padding and centered alignment. The
        // separator, input and button below are not padded or centered by it.
        Column(
            modifier = Modifier.padding(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(space = spacingMedium, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the icon, so the title
            // below carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_user_logged),
                contentDescription = null,
                tint = ibColorPrimaryRed500,
            )
            Text(
                text = stringResource(id = R.string.label_connection_via_username_and_password),
                textAlign = TextAlign.Center,
                style = headlineMedium,
            )
            Text(
                text = stringResource(id = R.string.label_connection_via_username_and_password_description_v2),
                textAlign = TextAlign.Center,
                style = bodySmall,
            )
        }

        LineSeparator()

        // The shown email value comes entirely from uiState.inputEmail.
        FormInputText(
            modifier = Modifier,
            model = uiState.inputEmail,
            onValueChange = { },
        )

        // A tap only emits OnPasswordClicked, and whoever handles onAction decides what follows.
        CallToActionButton(
            modifier = Modifier.padding(vertical = spacingSmall),
            btnText = stringResource(id = R.string.label_password),
            btnTextStyle = titleMedium.copy(color = ibColorGrey600, fontWeight = FontWeight.Normal),
            onClick = { onAction(SecurityAndLoginAction.OnPasswordClicked) },
        )
    }
}

/**
 * Renders a default State with a no-op handler inside IberiaTheme, once per font-scale preview
 * setting.
 */
@FontScalePreviews
@Composable
private fun Preview() {
    IberiaTheme {
        SecurityAndLoginContent(
            uiState = SecurityAndLoginViewModel.State(),
            onAction = {},
        )
    }
}
