/*
 * Renders a sign-in error screen for two expiration cases, an expired password or expired access,
 * as a single stateless composable. A Column stacks a header, an email entry card, and a bottom
 * row of navigation actions. The typed identifier and its validation come from the caller, and
 * edits go back through onIdentifierChange. Every button press is passed out as a callback, so the
 * screen keeps no state and navigates nowhere by itself.
 */
package com.quanorex.android.features.user.features.signin.expired_password.error

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.signin.components.EmailCardBlock
import com.quanorex.android.features.user.features.signin.components.LoginErrorHeader

/**
 * The caller owns identifier and identifierValidation. The field shows whatever is passed in, so
 * onIdentifierChange must update the caller's state or typing will have no visible effect.
 */
@Composable
fun ExpiredPasswordErrorContent(
    modifier: Modifier = Modifier,
    expirationType: ExpirationType,
    identifier: String,
    identifierValidation: Validation,
    onIdentifierChange: (String) -> Unit,
    onRecoverPasswordClick: () -> Unit,
    onBack: () -> Unit,
    continueToHome: () -> Unit
) {
    Column(modifier = modifier) {

        // Each of the three when expressions has no else branch, so they compile only while they
        // cover every ExpirationType value. Adding a value means adding a branch to all three.
        val title = when (expirationType) {
            ExpirationType.EXPIRED_PASSWORD -> stringResource(id = R.string.label_title_expired_password)
            ExpirationType.EXPIRED_ACCESS -> stringResource(id = R.string.title_expired_access)
        }

        // For EXPIRED_PASSWORD the subtitle asks for the email. For EXPIRED_ACCESS it shows a
        // session-expired message instead.
        val message = when (expirationType) {
            ExpirationType.EXPIRED_PASSWORD -> stringResource(id = R.string.label_expired_password_enter_email_message)
            ExpirationType.EXPIRED_ACCESS -> stringResource(id = R.string.label_message_expired_session)
        }
        LoginErrorHeader(title = title, subTitle = message)

        // Only the button label depends on expirationType. Both variants send the click to the
        // same onRecoverPasswordClick callback, and the caller decides what each case does.
        val buttonText = when (expirationType) {
            ExpirationType.EXPIRED_PASSWORD -> stringResource(id = R.string.button_recover_password)
            ExpirationType.EXPIRED_ACCESS -> stringResource(id = R.string.button_get_new_access)
        }
        EmailCardBlock(
            modifier = Modifier.padding(top = spacingLarge),
            identifier = identifier,
            identifierValidation = identifierValidation,
            btnText = buttonText,
            onIdentifierChange = onIdentifierChange,
            onClick = onRecoverPasswordClick
        )

        // Action buttons pinned to the bottom of the remaining space
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.BottomCenter) {
            // Actions appear in list order, back to login first and then home. Each button's text
            // is a UiText.StringResource and is resolved later, not here.
            ActionRowCard(
                actions = listOf(
                    ActionButtonModel(
                        icon = R.drawable.ic_user_not_logged,
                        text = UiText.StringResource(R.string.button_back_login),
                        onClick = onBack
                    ),
                    ActionButtonModel(
                        icon = R.drawable.ic_tabbar_home,
                        text = UiText.StringResource(R.string.label_go_to_home),
                        onClick = continueToHome
                    )
                )
            )
        }
    }
}

/**
 * Previews the EXPIRED_PASSWORD variant with an empty identifier, successful validation and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun PrevExpiredPasswordErrorContent() {
    // The content is wrapped in IberiaTheme so the preview draws with the app theme.
    IberiaTheme {
        ExpiredPasswordErrorContent(
            expirationType = ExpirationType.EXPIRED_PASSWORD,
            identifier = "",
            identifierValidation = Validation.SuccessFullValidation,
            onIdentifierChange = {},
            onRecoverPasswordClick = {},
            onBack = {},
            continueToHome = {}
        )
    }
}
