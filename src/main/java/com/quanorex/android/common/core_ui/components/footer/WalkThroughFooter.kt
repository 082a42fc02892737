/*
 * Draws a white walkthrough footer with step dots centred at the top, a back link at the left and
 * a next link at the right. numStepSelected is a 1-based index into numSteps, and the footer only
 * reads these values. Moving between steps is left to the caller through onClickBack and
 * onClickNext. The three parts are siblings in one Box, each placed by its own top alignment.
 */
package com.quanorex.android.common.core_ui.components.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.shapes.CircleShape
import com.quanorex.android.common.core_ui.components.text.LinkWithArrowTypeText
import com.quanorex.android.common.core_ui.components.text.Type
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.dimenSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun WalkThroughFooter(
    modifier: Modifier = Modifier,
    numSteps: Int,
    numStepSelected: Int,
    onClickBack: () -> Unit,
    onClickNext: () -> Unit,
) {
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(ibColorWhite)
            .padding(horizontal = spacingRegular, vertical = spacingSemiLarge)
    ) {
        // The back link is hidden on the first step, so with numStepSelected of 1 or lower nothing
        // is drawn at the start side.
        if (numStepSelected > 1) {
            Box(
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                // The link's own onClick is empty; taps reach onClickBack through the overlay Box
                // below.
                LinkWithArrowTypeText(
                    modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacingSmall),
                    type = Type.Left(UiText.StringResource(R.string.button_previous)),
                    onClick = {}
                )
                // Declared after the text, this overlay is drawn on top of it at the same size, so
                // it receives the tap, and clipping it to a 50 percent rounded shape keeps the
                // press feedback pill-shaped.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(50))
                        .clickable(onClick = { onClickBack() })
                )
            }
        }
        Row(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (i in 0 until numSteps) {
                // The dot at index i is red when i + 1 equals numStepSelected, so with 5 steps and
                // step 2 selected only the second dot is red; every dot but the last gets end
                // spacing, and numSteps of zero or less draws no dots.
                CircleShape(
                    modifier = Modifier.padding(
                        top = spacingSemiMedium,
                        end = if (i != numSteps - 1) spacingMedium else spacingNone
                    ),
                    size = dimenSemiMedium,
                    color = if (i + 1 == numStepSelected) ibColorPrimaryRed500 else ibColorGrey500
                )
            }
        }
        // The next link shows until the last step: with 5 steps it appears for steps 1 to 4 and is
        // gone at step 5, and as with back, an overlay carries the click.
        if (numSteps > numStepSelected) {
            Box(
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                LinkWithArrowTypeText(
                    modifier = Modifier.padding(horizontal = spacingMedium, vertical = spacingSmall),
                    type = Type.Right(UiText.StringResource(R.string.button_next)),
                    onClick = {}
                )
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(50))
                        .clickable(onClick = { onClickNext() })
                )
            }
        }
    }
}

/**
 * Renders step 2 of 5, where both links and all five dots are visible.
 */
@FontScalePreviews
@Composable
private fun WalkThroughFooterPreview() {
    IberiaTheme {
        WalkThroughFooter(
            modifier = Modifier,
            numSteps = 5,
            numStepSelected = 2,
            onClickBack = {}, onClickNext = {}
        )
    }
}
