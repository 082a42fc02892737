/*
 * Builds the vouchers screen: a Scaffold whose top bar shows the bonuses title and a back button,
 * and whose body is MoreVouchersContent. All navigation goes out through the single onNavigation
 * callback. The back button emits MoreVouchersNavigation.NavigateBack, and the same callback is
 * passed to the content, so every navigation event reaches one caller-supplied handler. A private
 * preview renders the screen inside the theme.
 */
package com.quanorex.android.presentation.screens.more.subscreen.vouchers

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The preview passes a no-op callback, so navigation events from the back button or the content
 * are dropped.
 */
@FontScalePreviews
@Composable
private fun MoreVouchersScreenPrev() {
    IberiaTheme {
        MoreVouchersScreen {}
    }
}

@Composable
fun MoreVouchersScreen(
    onNavigation: (MoreVouchersNavigation) -> Unit,
) {
    // With safeDrawing insets, paddingValues covers the system bars and the top bar. The content
    // must apply it, or it would draw underneath them.
    Scaffold(
        topBar = {
            IberiaTopBar(
                modifier = Modifier,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_title_your_bonuses),
                    actions = {
                        BackButton(
                            onClick = {
                                onNavigation(MoreVouchersNavigation.NavigateBack)
                            },
                        )
                    },
                ),
                style = CustomTopBarStyle.FlatWhite,
            )
        },
        containerColor = ibColorWhite,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        MoreVouchersContent(
            modifier = Modifier.padding(paddingValues),
            onNavigation = onNavigation,
        )
    }
}
