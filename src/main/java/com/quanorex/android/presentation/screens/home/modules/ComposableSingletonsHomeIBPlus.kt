/*
 * Keeps four composable lambdas for the home IB-plus module, each held once in an object val so
 * every caller reuses the same instance. The first two are RowScope contents that pair the
 * register label with a right-arrow icon. The other two take no receiver and render HomeIBPlusMain
 * or HomeIBPlusVariant with fixed arguments and a click handler that does nothing.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.quanorex.android.common.core_ui.theme.whiteLink

internal object `ComposableSingletons$HomeIBPlusKt` {
    /**
     * The RowScope receiver lets this be passed as a row content slot. The inner Row centers the
     * label and icon vertically.
     */
    internal val `lambda$1552461204`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.label_home_module_wannaRegister),
                style = whiteLink
            )
            Spacer(Modifier.width(spacingMedium))
            // The null description marks the icon as decorative. Clipping to a circle and then
            // filling white draws the red arrow on a white disc of height dimenRegular.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .height(dimenRegular)
                    .clip(CircleShape)
                    .background(ibColorWhite),
                tint = ibColorPrimaryRed500
            )
        }
    }

    /**
     * This has the same layout as the lambda above, but the label is styled with bodySemibold
     * instead of whiteLink.
     */
    internal val `lambda$-1212199229`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.label_home_module_wannaRegister),
                style = bodySemibold
            )
            Spacer(Modifier.width(spacingMedium))
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .height(dimenRegular)
                    .clip(CircleShape)
                    .background(ibColorWhite),
                tint = ibColorPrimaryRed500
            )
        }
    }

    /**
     * Box draws its children in order, so the red band is painted first and HomeIBPlusMain sits
     * over it. Both are aligned to the bottom center.
     */
    internal val `lambda$-1740382770`: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.BottomCenter) {
            // Red triangle behind the bottom quarter of the module
            Spacer(
                Modifier
                    .fillMaxHeight(0.25f)
                    .fillMaxWidth()
                    .clip(GenericShape { size, _ ->
                        moveTo(0f, 0f)
                        // The path runs top-left, bottom-right, bottom-left, and the fill closes
                        // it. For a 400x100 band, the lower-left half is red.
                        lineTo(size.width, size.height)
                        lineTo(0f, size.height)
                    })
                    .background(ibColorPrimaryRed500)
            )
            HomeIBPlusMain(isIberiaZero = true, onButtonClick = {})
        }
    }

    /**
     * This has no background band and sets isIberiaZero to false.
     */
    internal val `lambda$1287601131`: @Composable () -> Unit = {
        HomeIBPlusVariant(isIberiaZero = false, onButtonClick = {})
    }
}
