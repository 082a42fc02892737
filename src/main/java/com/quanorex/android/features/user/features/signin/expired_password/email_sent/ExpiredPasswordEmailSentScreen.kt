/*
 * Builds the screen shown after an expired-password email is sent: a grey full-size column with a
 * flat grey top bar holding a back button, then the content composable with side and bottom
 * padding. Both callbacks pass straight through, and the back button and the content share the
 * same onBack.
 */
package com.quanorex.android.features.user.features.signin.expired_password.email_sent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Holds no state of its own and reports user actions only through the two callbacks, so the caller
 * decides where navigation goes.
 */
@Composable
internal fun ExpiredPasswordEmailSentScreen(
    onBack: () -> Unit,
    continueToHome: () -> Unit,
) {
    // fillMaxSize with the grey background keeps the whole screen grey behind both the bar and the
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ibColorGrey100)
    ) {
        // The bar gets a plain Modifier, so it sizes itself; its title is a string resource
        // wrapped in UiText.
        IberiaTopBar(
            modifier = Modifier,
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.title_recover_password_expired),
                navigationIcon = {
                    BackButton(onClick = { onBack() })
                },
            ),
            style = CustomTopBarStyle.FlatGray
        )
        // The two padding calls stack: regular spacing left and right, extra-large spacing below,
        // and none on top.
        ExpiredPasswordEmailSentContent(
            modifier = Modifier
                .padding(horizontal = spacingRegular)
                .padding(bottom = spacingXLarge),
            onBack = onBack,
            continueToHome = continueToHome,
        )
    }
}

/**
 * Preview only; the empty lambdas make back and continue taps do nothing.
 */
@Preview
@Composable
private fun PrevExpiredPasswordEmailSent() {
    IberiaTheme {
        ExpiredPasswordEmailSentScreen(onBack = {}, continueToHome = {})
    }
}
