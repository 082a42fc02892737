/*
 * Shared composable lambdas for the home screen's partner promo. Two of them draw the same hire
 * label with a red-tinted arrow on a white circle, differing only in text style. One shows
 * HomePartnerPromoVariant with an empty trailing lambda. The last lays a red triangular band under
 * HomePartnerPromoMain. Each lambda is an internal val of an object, so it is built once and every
 * caller reuses the same instance.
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
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.whiteLink

object ComposableSingletonsHomePartnerPromoKt {
    /**
     * Label in bodySemibold. It is otherwise identical to the lambda below, which uses whiteLink.
     */
    internal val `lambda$-1362841673`: @Composable
    RowScope.() -> Unit =
        @Composable {
            // The RowScope receiver is not used. The inner Row starts the items at the left and
            // centres them vertically, so label and icon share one centre line.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.label_hire),
                    style = bodySemibold
                )
                Spacer(
                    modifier = Modifier.width(spacingMedium),
                )
                // A null contentDescription lets accessibility skip the icon, leaving the label to
                // carry the meaning. Clip comes before background so the white fill is circular;
                // reversing them would paint a rectangle behind the arrow.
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
     * Same layout as the lambda above, but the label uses whiteLink.
     */
    internal val `lambda$1689472496`: @Composable
    RowScope.() -> Unit =
        @Composable {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.label_hire),
                    style = whiteLink
                )
                Spacer(
                    modifier = Modifier.width(spacingMedium),
                )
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
     * The variant's trailing lambda is empty, so its action does nothing here.
     */
    internal val `lambda$1800238251`: @Composable
    () -> Unit =
        @Composable {
            HomePartnerPromoVariant {}
        }
    /**
     * BottomCenter pins the band to the bottom. The main promo is declared later, so it draws on
     * top of the band.
     */
    internal val `lambda$-24277018`: @Composable
    () -> Unit =
        @Composable {
            Box(contentAlignment = Alignment.BottomCenter) {
                // The band takes a quarter of the Box's maximum height, e.g. 100 of 400.
                val spacerHeight = 0.25f
                // Red triangle filling the lower-left half of the bottom band
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight(spacerHeight)
                        .fillMaxWidth(1f)
                        .clip(GenericShape { size, _ ->
                            moveTo(0f, 0f)
                            // GenericShape closes the path back to (0,0). For a 360×100 band the
                            // vertices are (0,0), (360,100) and (0,100).
                            lineTo(size.width, size.height)
                            lineTo(0f, size.height)
                        })
                        .background(ibColorPrimaryRed500)
                )
                // Its empty trailing lambda means no action runs from this promo.
                HomePartnerPromoMain {}
            }
        }
}
