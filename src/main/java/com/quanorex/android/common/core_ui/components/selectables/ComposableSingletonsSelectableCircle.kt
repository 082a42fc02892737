/*
 * Builds a sample of a selected SelectableCircle from three composable lambdas held as fields of
 * one object, each nested inside the next. lambda_296124846 draws a play icon ringed by a thin
 * black circle. lambda_n372106120 puts that icon inside a CircleBorderShape. lambda_n113044116
 * passes the result as the content of a SelectableCircle, centred in a padded column that fills
 * the screen. The lambdas refer to each other only inside their bodies, so the links are resolved
 * when they are composed.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.quanorex.android.common.core_ui.components.shapes.CircleBorderShape
import com.quanorex.android.common.core_ui.theme.dimen2XLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey300
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingRegular

internal object ComposableSingletonsSelectableCircleKt {
    /**
     * The innermost piece: spacingMinimum sets the border width, and CircleShape makes it a full
     * ring around the icon's bounds.
     */
    val lambda_296124846: @Composable () -> Unit =
        @Composable {
            // With contentDescription null, accessibility services get no label for this icon.
            Icon(
                modifier = Modifier.border(spacingMinimum, Color.Black, CircleShape),
                imageVector = Icons.Default.PlayArrow,
                contentDescription = null,
            )
        }

    /**
     * Wraps the icon lambda above in a CircleBorderShape sized dimen2XLarge and tinted
     * ibColorGrey300.
     */
    val lambda_n372106120: @Composable () -> Unit =
        @Composable {
            CircleBorderShape(
                size = dimen2XLarge,
                color = ibColorGrey300,
                content = lambda_296124846,
            )
        }

    // Sample layout showing a selected circle
    val lambda_n113044116: @Composable () -> Unit =
        @Composable {
            // With a single child, SpaceAround puts equal space above and below it, so the circle
            // sits vertically centred.
            Column(
                modifier = Modifier.fillMaxSize().padding(spacingRegular),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // isSelected is fixed to true and onSelected is empty, so this sample only shows the
                // selected state and tapping changes nothing.
                SelectableCircle(
                    modifier = Modifier,
                    isSelected = true,
                    onSelected = {},
                    content = lambda_n372106120,
                )
            }
        }
}
