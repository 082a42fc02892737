/*
 * Stores three composable lambdas as object fields, so each instance is built once and reused. The
 * first draws the red plane icon tinted primary red, sized to fill its slot. The other two show
 * the cancel and accept labels in a RowScope.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

object ComposableSingletonsUpsellingItineraryScreen {
    /**
     * The String argument is never read. The icon has a null content description, so accessibility
     * services skip it.
     */
    internal val `lambda-1`: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_plane_red),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = ibColorPrimaryRed500
        )
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_cancel))
    }

    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_accept))
    }
}
