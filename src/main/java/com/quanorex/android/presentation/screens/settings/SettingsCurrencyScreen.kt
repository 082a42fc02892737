/*
 * Builds the currency settings screen as a Scaffold. Its top bar shows the currency label in the
 * flat grey style with a back button, over an ibColorGrey100 background.
 */
package com.quanorex.android.presentation.screens.settings

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.ibColorGrey100

/**
 * onBackPressed defaults to a no-op, so a caller that omits it gets a back button that does
 * nothing.
 */
@Composable
fun SettingsCurrencyScreen(
    onBackPressed: () -> Unit = { }
) {
    Scaffold(
        topBar = {
            CustomTopBar(
                title = stringResource(R.string.label_currency),
                style = CustomTopBarStyle.FlatGray,
                showBackButton = true,
                onBackPressed = onBackPressed
            )
        },
        backgroundColor = ibColorGrey100
    ) { paddingValues ->

    }
}
