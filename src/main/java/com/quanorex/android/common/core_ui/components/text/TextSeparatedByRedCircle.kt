/*
 * Draws short texts in a line with a small filled circle between neighbours, tinted with the
 * current MaterialTheme primary color. The two-text overload lays out text, circle, text in a
 * single Row. The list overload places any number of texts in a FlowRow that wraps onto new lines,
 * skipping empty entries so a circle never sits beside a missing text. Both take the circle
 * diameter and horizontal spacing as parameters.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.isNotEmpty

/**
 * Always draws both texts and the circle, even when either text is empty; horizontalArrangement
 * sets the gap on both sides of the circle, spacingMedium by default.
 */
@Composable
fun TextSeparatedByRedCircle(
    modifier: Modifier = Modifier,
    firstText: UiText,
    firstTextStyle: TextStyle = headlineMedium,
    secondText: UiText,
    secondTextStyle: TextStyle = headlineMedium,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(spacingMedium),
    circleSize: Dp = spacingTiny,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = firstText.asComposableString(), style = firstTextStyle)
        // Clipping to CircleShape before background fills only the disc, so circleSize is the
        // circle's diameter.
        Box(
            modifier = Modifier
                .size(circleSize)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
        )
        Text(text = secondText.asComposableString(), style = secondTextStyle)
    }
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TextSeparatedByRedCircle(
    modifier: Modifier = Modifier,
    listOfTexts: List<Pair<UiText, TextStyle>>,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(spacingMedium),
    circleSize: Dp = spacingTiny,
) {
    // Items that overflow the width wrap to a new line, with spacingSmall between lines and each
    // line aligned to the top.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = Arrangement.spacedBy(spacingSmall, Alignment.Top)
    ) {
        // For texts A, empty, B, empty the output is A, circle, B: empty entries draw nothing, and
        // a circle follows a text only if some later entry is non-empty, so the sequence never
        // ends in a circle. The scan of the remaining entries runs once for each shown text.
        listOfTexts.forEachIndexed { index, (text, textStyle) ->
            if (text.isNotEmpty()) {
                Text(text = text.asComposableString(), style = textStyle)
                // A circle separates each text from the next one, centered in the row height
                if (listOfTexts.drop(index + 1).any { it.first.isNotEmpty() }) {
                    // fillMaxRowHeight stretches this wrapper to the tallest item of its line, so
                    // the centered circle lines up with texts of different styles; a circle can
                    // still end a line when the next text wraps.
                    Box(
                        modifier = Modifier.fillMaxRowHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(circleSize)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primary)
                        )
                    }
                }
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun TextSeparatedByRedCirclePrev() {
    IberiaTheme {
        // Pairs a bold headline time with a bold small label code to show two different styles
        // side by side.
        TextSeparatedByRedCircle(
            modifier = Modifier.padding(spacingMedium),
            firstText = "12:10".asUiText(),
            secondText = "LHR".asUiText(),
            firstTextStyle = MaterialTheme.typography.headlineMedium.copy(
                fontWeight = FontWeight.Bold
            ),
            secondTextStyle = MaterialTheme.typography.labelSmall.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }
}
