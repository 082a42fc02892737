/*
 * Holds composable lambdas that render the Avios home card components, HomeAviosVariant and
 * HomeAviosMain, with fixed literal arguments and handlers that ignore every HomeAviosEvent. Each
 * lambda is a val of this object, so it is created once, when the object initializes, and every
 * caller reuses that instance. The two Box lambdas layer a red triangular Spacer under
 * HomeAviosMain so that the card sits over the red shape.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.presentation.screens.home.HomeAviosEvent

/**
 * Singletons holding the composable lambdas used in HomeAvios.kt.
 */
internal object ComposableSingletonsHomeAviosKt {

    /**
     * The icon is decorative: its contentDescription is null, so accessibility services skip it.
     */
    internal val arrowRightIcon = @Composable {
        Image(
            painterResource(R.drawable.ic_arrow_right),
            contentDescription = null
        )
    }

    /**
     * The red background fills the column behind the variant card, and the content is placed at
     * the top-start corner.
     */
    internal val homeAviosVariantColumn = @Composable {
        Column(
            Modifier.background(ibColorPrimaryRed500),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The arguments are positional, so their order must match HomeAviosVariant's parameter
            // list; the trailing lambda drops every event it receives.
            HomeAviosVariant(
                Modifier,
                "88888888",
                User.Category.Clasica,
                666,
                69,
                isIberiaPassAvailability = true,
                { _: HomeAviosEvent -> },
            )
        }
    }

    internal val homeAviosMainBoxWithSpacer = @Composable {
        Box(
            Modifier,
            Alignment.BottomCenter
        ) {
            // Red triangle behind the bottom part of the card
            Spacer(
                modifier = Modifier
                    .fillMaxHeight(fraction = 0.25f)
                    .fillMaxWidth(fraction = 1f)
                    .clip(
                        shape = GenericShape { size: Size, _: LayoutDirection ->
                            moveTo(0f, 0f)
                            // The path runs from top-left to bottom-right to bottom-left, so for a
                            // 400 by 100 size the shape keeps the lower-left half, a right
                            // triangle with its corner at (0, 100).
                            lineTo(size.width, size.height)
                            lineTo(0f, size.height)
                        })
                    .background(ibColorPrimaryRed500))
            // This is declared after the Spacer, so it draws on top of the triangle; BottomCenter
            // alignment pins the Spacer's quarter-height strip to the Box's bottom edge.
            HomeAviosMain(
                Modifier,
                "8888888",
                ibPlusLevel = User.Category.Oro,
                666,
                69,
                isIberiaPassAvailability = true,
                onAction = { _: HomeAviosEvent -> }
            )
        }
    }

    /**
     * Builds the same composition as homeAviosMainBoxWithSpacer, with identical literals and a
     * no-op action handler.
     */
    internal val homeAviosMainBoxSecond = @Composable {
        Box(
            Modifier,
            Alignment.BottomCenter
        ) {
            // Red triangle behind the bottom part of the card
            Spacer(
                modifier = Modifier
                    .fillMaxHeight(fraction = 0.25f)
                    .fillMaxWidth(fraction = 1f)
                    .clip(
                        shape = GenericShape { size: Size, _: LayoutDirection ->
                            moveTo(0f, 0f)
                            // This is the same path as above, so the triangle covers the
                            // lower-left half of the bottom-quarter strip.
                            lineTo(size.width, size.height)
                            lineTo(0f, size.height)
                        })
                    .background(ibColorPrimaryRed500))
            HomeAviosMain(
                Modifier,
                "8888888",
                ibPlusLevel = User.Category.Oro,
                666,
                69,
                isIberiaPassAvailability = true,
                onAction = { _: HomeAviosEvent -> }
            )
        }
    }

}
