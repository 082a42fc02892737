/*
 * Holds two composable lambdas, one drawing WithFlightInfoTopBar titled "Pasajeros" for MAD–BCN
 * and one drawing the ic_user_not_logged icon tinted ibColorPrimaryRed500.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

/** Preview content and shared icon for the top bar with flight info. */
internal object `ComposableSingletons$WithFlightInfoTopBarKt` {

    /**
     * Every callback is empty, so the up, back and login actions do nothing here.
     */
    val `lambda$1114960959`: @Composable () -> Unit = {
        WithFlightInfoTopBar(
            screenTitle = "Pasajeros",
            airportsCodes = Pair("MAD", "BCN"),
            onUpBtnPressed = {},
            onBackPressed = {},
            onClickLogin = {},
        )
    }

    /**
     * The contentDescription is null, so accessibility services give this icon no label.
     */
    val `lambda$1027417802`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_user_not_logged),
            null,
            Modifier,
            tint = ibColorPrimaryRed500,
        )
    }
}
