/*
 * Holds four composable lambdas for the home vouchers module, each built once with
 * composableLambdaInstance, cast to its function type and kept in this object. Two are RowScope
 * contents that show the consult-bonuses label, a gap and a round arrow icon, and they differ only
 * in the text style. The other two show HomeVouchersMain over a red diagonal band and
 * HomeVouchersVariant, each given an empty click handler.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.whiteLink

/**
 * Needed because every composableLambdaInstance result below is cast to a specific composable
 * function type.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$HomeVouchersKt` {
    /**
     * The RowScope receiver is ignored, so this inner Row lays out its own children inside
     * whatever row calls it; the label uses the whiteLink style.
     */
    internal val `lambda$988402608`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        988402608, false,
        @Composable { _: RowScope ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(id = R.string.label_consult_bonuses),
                    style = whiteLink
                )

                // Keeps a spacingMedium gap between the label and the arrow.
                Spacer(modifier = Modifier.width(spacingMedium))

                // A null contentDescription leaves the arrow out of accessibility announcements;
                // the white background is drawn only inside the circular clip, behind the icon.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimenRegular)
                        .clip(CircleShape)
                        .background(ibColorWhite)
                )
            }
        }
    ) as @Composable RowScope.() -> Unit

    /**
     * Same layout as the row above, except that the label uses bodySemibold instead of whiteLink.
     */
    internal val `lambda$795079434`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        795079434, false,
        @Composable { _: RowScope ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(id = R.string.label_consult_bonuses),
                    style = bodySemibold
                )

                Spacer(modifier = Modifier.width(spacingMedium))

                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .height(dimenRegular)
                        .clip(CircleShape)
                        .background(ibColorWhite)
                )
            }
        }
    ) as @Composable RowScope.() -> Unit

    /**
     * Bottom-center alignment makes the quarter-height red shape and HomeVouchersMain share the
     * bottom edge of the box.
     */
    internal val `lambda$_1173014614`: @Composable () -> Unit = composableLambdaInstance(
        -1173014614, false,
        @Composable {
            Box(contentAlignment = Alignment.BottomCenter) {
                // Red triangle from the top-left corner down to the bottom-right corner
                Spacer(modifier = Modifier
                    .fillMaxHeight(.25f)
                    .fillMaxWidth()
                    .clip(GenericShape { size, _ ->
                        moveTo(0f, 0f)
                        // On a 400 by 100 band the path runs (0,0), (400,100), (0,100), so only
                        // the part below the diagonal is filled red.
                        lineTo(size.width, size.height)
                        lineTo(0f, size.height)
                    })
                    .background(ibColorPrimaryRed500))

                // The click handler is empty, so pressing the button here does nothing.
                HomeVouchersMain(onButtonClick = {})
            }
        }
    ) as @Composable () -> Unit

    /**
     * Shows HomeVouchersVariant alone, with a no-op click handler.
     */
    internal val `lambda$_1458846485`: @Composable () -> Unit = composableLambdaInstance(
        -1458846485, false,
        @Composable { HomeVouchersVariant(onButtonClick = {}) }
    ) as @Composable () -> Unit
}
