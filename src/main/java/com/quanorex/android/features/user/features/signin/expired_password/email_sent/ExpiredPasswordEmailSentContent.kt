/*
 * Lays out a confirmation screen from top to bottom: a centered green tick image, a header with
 * title and subtitle string resources, and a row of two actions at the bottom. The caller's
 * modifier is applied only to the outer Column, and the inner children build their own modifiers.
 * The two callbacks are passed unchanged into the action models. The function holds no state, so
 * navigation is left to the caller.
 */
package com.quanorex.android.features.user.features.signin.expired_password.email_sent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.signin.components.LoginErrorHeader

@Composable
fun ExpiredPasswordEmailSentContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    continueToHome: () -> Unit
) {
    // Top arrangement with Start alignment stacks the image, the header and the actions from the
    // top, and the weighted Box below takes the height that is left.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingXLarge, bottom = spacingSmall),
            contentAlignment = Alignment.Center
        ) {

            // contentDescription is null, so accessibility services treat the tick as decorative.
            Image(
                painter = painterResource(R.drawable.ic_tick_green),
                contentDescription = null,
                modifier = Modifier.size(dimenXLarge)
            )
        }
        LoginErrorHeader(
            title = stringResource(R.string.label_reset_password_title),
            subTitle = stringResource(R.string.label_password_recovered)
        )

        // weight(1f) gives this Box the Column's remaining height, and BottomCenter places the
        // action row at its bottom edge, so the actions sit at the foot of the screen when the
        // Column's height is bounded.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // List order is display order: back-to-login comes first and go-to-home second.
            ActionRowCard(
                modifier = Modifier,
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

@Preview
@Composable
private fun PrevExpiredPasswordErrorContent() {
    // The preview fills the available size so the weighted Box has room to push the actions down.
    IberiaTheme {
        ExpiredPasswordEmailSentContent(modifier = Modifier.fillMaxSize(), onBack = {}, continueToHome = {})
    }
}
