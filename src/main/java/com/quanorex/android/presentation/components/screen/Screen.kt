/*
 * Builds a Material 3 Scaffold whose top bar (title plus optional back button) and bottom
 * navigation bar are composed only when their flags are set. The background fills the container,
 * and the scaffold's inner padding is passed to the caller's content.
 */
package com.quanorex.android.presentation.components.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.android.core.bottombar.CustomBottomNavBar
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.UiText

@Deprecated(message = "Don't Use")
@Composable
fun Screen(
    title: String,
    showTopBar: Boolean = true,
    showBottomBar: Boolean = false,
    showBackButton: Boolean = true,
    background: Color = ibColorGrey100,
    topBarStyle: CustomTopBarStyle? = CustomTopBarStyle.FlatWhite,
    onBackPressed: () -> Unit = {},
    onBottomBarItemSelected: (Int) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Content receives the Scaffold's PaddingValues, which reflect whichever bars are shown;
    // content that ignores them can draw beneath the bars.
    Scaffold(
        topBar = {
            if (showTopBar) {
                // A null topBarStyle falls back to CustomTopBarStyle.Default, whereas leaving the
                // argument out uses FlatWhite.
                IberiaTopBar(
                    modifier = Modifier,
                    model = IberiaTopBarModel(
                        title = UiText.DynamicString(title),
                        navigationIcon = {
                            if (showBackButton) {
                                // When showBackButton is false, the navigation icon slot composes
                                // nothing and only the title remains.
                                BackButton(onClick = { onBackPressed() })
                            }
                        }
                    ),
                    style = topBarStyle ?: CustomTopBarStyle.Default
                )
            }
        },
        bottomBar = {
            if (showBottomBar) {
                // Selections go straight to onBottomBarItemSelected; the default callback ignores
                // them.
                CustomBottomNavBar(
                    onItemSelected = onBottomBarItemSelected
                )
            }
        },
        containerColor = background,
        content = { content(it) },
    )
}
