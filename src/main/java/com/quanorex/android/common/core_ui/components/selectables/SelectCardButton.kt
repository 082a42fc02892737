/*
 * Draws a full-width, square-cornered white card with grey borders. The card shows a tinted tick
 * when selected and a select label when not, and cross-fades between them whenever isSelected
 * changes. The caller owns the selection state: a tap only reports through onSelected, so the card
 * changes only when the caller passes a new isSelected.
 */
package com.quanorex.android.common.core_ui.components.selectables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.bordersColors
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySemibold
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.dimenNone
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingMedium

/**
 * color tints both the tick and the label, and null falls back to the primary red. Because
 * isSelected is not stored here, repeated taps keep calling onSelected and the card does not
 * toggle itself.
 */
@Composable
fun SelectCardButton(
    modifier: Modifier = Modifier,
    color: Color?,
    alternativeText: String? = null,
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    // Elevation drops to dimenNone when selected, so the chosen card sits flat while unselected
    // cards are raised by dimenMinimum.
    Card(
        modifier
            .fillMaxWidth()
            .bordersColors(
                ibColorGrey200,
                ibColorGrey200,
                ibColorGrey200,
                ibColorGrey200
            )
            .noRippleClickable {
                // Fires on every tap, even when the card is already selected, and shows no ripple.
                // The visible feedback comes from the content swap and the elevation change.
                onSelected()
            },
        shape = RectangleShape,
        backgroundColor = ibColorWhite,
        elevation = if (isSelected) dimenNone else dimenMinimum
    ) {
        Box(
            modifier = Modifier.padding(spacingMedium),
            contentAlignment = Alignment.Center,
        ) {
            // Both visibility blocks share one centred Box, so during a change the outgoing and
            // incoming content overlap briefly instead of being laid out in sequence.
            AnimatedVisibility(visible = isSelected, enter = fadeIn(), exit = fadeOut()) {
                Image(
                    painter = painterResource(R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = spacingMedium)
                        .size(dimenRegular),
                    colorFilter = ColorFilter.tint(color ?: ibColorPrimaryRed500)
                )
            }
            AnimatedVisibility(visible = !isSelected, enter = fadeIn(), exit = fadeOut()) {
                // A null or empty alternativeText falls back to the button_select string resource.
                // Any other text, including whitespace, is shown as given.
                Text(
                    text = if(!alternativeText.isNullOrEmpty()) alternativeText else stringResource(R.string.button_select),
                    modifier = Modifier,
                    style = bodySemibold.copy(color = color ?: ibColorPrimaryRed500)
                )
            }
        }
    }
}

/**
 * Stacks both states inside the app theme: an unselected card with the default red label and a
 * selected card with a blue tick.
 */
@Composable
@Preview
fun PrevSelectCardButton() {
    IberiaTheme {
        Column {
            SelectCardButton(color = null, isSelected = false) {

            }
            SelectCardButton(color = Color.Blue, isSelected = true) {

            }
        }
    }
}
