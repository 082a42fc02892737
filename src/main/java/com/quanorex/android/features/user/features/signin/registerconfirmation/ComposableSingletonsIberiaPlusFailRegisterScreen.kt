/*
 * Holds the fail-register screen's layout as stored composable lambdas. The main lambda runs
 * inside a BoxScope, which lets it pin one column to the top and another to the bottom of the same
 * box. The top column shows an info-icon bar and a generic error message, and the bottom column
 * holds a two-button action row. IberiaPlusFailRegisterScreen passes that lambda to the diagonal
 * background, and the preview lambda calls that screen, so both paths render the same layout.
 */
package com.quanorex.android.features.user.features.signin.registerconfirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.EnumTag
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.signin.components.RegistrationMessage

// Composable content shared by the fail-register screen and its preview.
object ComposableSingletonsIberiaPlusFailRegisterScreen {
    /**
     * The BoxScope receiver is what makes align available here. Each column is padded by its own
     * window insets, so neither runs under the status or navigation bars. In the bottom column,
     * background comes after padding, so the white fill stays inside the dimenRegular margins.
     */
    internal val failRegisterContent: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .windowInsetsPadding(AppBarDefaults.topAppBarWindowInsets),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar gets only an image resource, the info icon, drawn in the flat gray style.
            IberiaImageTopBar(
                uiModel = IberiaImageTopBarModel(
                    imgRes = R.drawable.ic_info_black
                ),
                style = CustomTopBarStyle.FlatGray
            )
            // Both texts are read from string resources during composition, so they follow the
            // device locale.
            RegistrationMessage(
                title = stringResource(R.string.label_error_login_title),
                subTitle = stringResource(R.string.alert_message_generic_error)
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .windowInsetsPadding(BottomAppBarDefaults.windowInsets)
                .padding(start = dimenRegular, end = dimenRegular, bottom = dimenRegular)
                .background(ibColorWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first action carries the ButtonLeft tag and the reload icon, and the second
            // carries ButtonRight and the booking icon, so list order matches the tags.
            ActionRowCard(
                actions = listOf(
                    ActionButtonModel(
                        id = UiTag.FixedUiTag(EnumTag.ButtonLeft),
                        icon = R.drawable.ic_reload,
                        text = UiText.StringResource(R.string.label_try_again),
                        onClick = {}
                    ),
                    ActionButtonModel(
                        id = UiTag.FixedUiTag(EnumTag.ButtonRight),
                        icon = R.drawable.ic_tabbar_booking,
                        text =
                        UiText.StringResource(R.string.label_go_to_flight_browser),
                        onClick = {}
                    )
                )
            )
        }
    }

    /**
     * Renders the whole screen, diagonal background included, rather than failRegisterContent
     * alone.
     */
    internal val failRegisterPreviewContent: @Composable () -> Unit = {
        IberiaPlusFailRegisterScreen()
    }
}
