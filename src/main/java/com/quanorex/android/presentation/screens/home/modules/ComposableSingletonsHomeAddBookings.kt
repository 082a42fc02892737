/*
 * Keeps two fixed composable lambdas as object fields, so each is built once and reused rather
 * than recreated on every recomposition. The first supplies the row content for a text button, and
 * the second renders HomeAddBookings with a click handler that does nothing. The two fields share
 * no state, and neither depends on the other being called first.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium

object `ComposableSingletons$HomeAddBookingsKt` {

    // Content of the "add bookings" text button: label followed by a round arrow icon
    internal val `lambda$-1562861672`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.button_add_bookings),
                style = bodySemibold,
            )
            Spacer(Modifier.width(spacingMedium))
            // contentDescription is null, so accessibility services skip the icon and read only
            // the label. clip comes before background so the white fill is drawn inside the
            // circle, not as a square behind it.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .height(dimenRegular)
                    .clip(CircleShape)
                    .background(ibColorWhite),
                tint = ibColorPrimaryRed500,
            )
        }
    }

    /**
     * remember returns the same empty handler on each recomposition, so HomeAddBookings always
     * receives one stable instance.
     */
    internal val `lambda$-1164689506`: @Composable () -> Unit = {
        val onUpdateModule = remember { {} }
        HomeAddBookings(
            onButtonClick = onUpdateModule,
        )
    }
}
