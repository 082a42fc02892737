/*
 * Draws a full-width white rectangular card with grey borders that shows a tinted tick when
 * selected and a text label when not, fading between the two. The selection state is owned by the
 * caller: taps only invoke onSelected, and the card redraws when the caller passes a new
 * isSelected.
 */
package com.quanorex.android.presentation.components.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.bordersColors
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.IberiaTheme

/**
 * The component keeps no state of its own, so if onSelected does not change what is passed as
 * isSelected, tapping has no visible effect. A null color falls back to ibColorPrimaryRed500 for
 * both the tick tint and the label.
 */
@Composable
fun SelectCardButton(
    modifier: Modifier = Modifier,
    color: Color?,
    alternativeText: String? = null,
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    // noRippleClickable gives no ripple on tap. Selection is also shown by elevation: selected
    // uses dimenNone and unselected uses dimenMinimum, so the card flattens when picked.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .bordersColors(ibColorGrey200, ibColorGrey200, ibColorGrey200, ibColorGrey200)
            .noRippleClickable { onSelected() },
        shape = RectangleShape,
        backgroundColor = ibColorWhite,
        elevation = if (isSelected) dimenNone else dimenMinimum,
    ) {
        Box(
            modifier = Modifier.padding(spacingMedium),
            contentAlignment = Alignment.Center
        ){
            // The two AnimatedVisibility blocks use opposite conditions inside one centred Box, so
            // on a toggle one fades out while the other fades in, briefly overlapping.
            AnimatedVisibility(
                visible = isSelected,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // contentDescription is null, so accessibility services skip the tick.
                Image(
                    painter = painterResource(R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = spacingMedium)
                        .size(dimenRegular),
                    colorFilter = ColorFilter.tint(color = color ?: ibColorPrimaryRed500)
                )
            }

            AnimatedVisibility(
                visible = !isSelected,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // An empty alternativeText counts as absent, so both null and "" fall back to the
                // button_select string.
                Text(
                    text = if (!alternativeText.isNullOrEmpty()) alternativeText else stringResource(
                        R.string.button_select
                    ),
                    modifier = Modifier,
                    style = bodySemibold.copy(color = color ?: ibColorPrimaryRed500),
                )
            }
        }
    }
}

/**
 * This renders the unselected state with a no-op callback, so only the label is shown.
 */
@Composable
fun PrevSelectCardButton() {
    IberiaTheme {
        SelectCardButton(
            color = ibColorPrimaryRed500,
            isSelected = false,
            onSelected = {}
        )
    }
}
