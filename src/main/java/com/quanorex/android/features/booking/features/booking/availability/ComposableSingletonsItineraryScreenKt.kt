/*
 * Holds reusable composable lambdas for the itinerary screen. Two RowScope slots each show one
 * localized button label, cancel or accept, and one slot taking a String draws the red plane icon.
 */
package com.quanorex.android.features.booking.features.booking.availability

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

internal object ComposableSingletonsItineraryScreenKt {
    internal val `lambda2094122950`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_cancel))
    }

    internal val lambda_518461: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_accept))
    }

    /**
     * The icon has no content description, so accessibility services pass over it, and fillMaxSize
     * lets it take whatever size the caller's slot gives.
     */
    internal val `lambda-165838174`: @Composable (String) -> Unit = {
        val modifier = Modifier.fillMaxSize()
        Icon(
            painter = painterResource(R.drawable.ic_plane_red),
            contentDescription = null,
            modifier = modifier,
            tint = ibColorPrimaryRed500,
        )
    }
}
