package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.spacingTiny

/**
 * Shows a one-line label above a thin full-width bar. When active, both are red; when inactive,
 * the text is grey500 and the bar is grey200.
 */
@Composable
fun FlightSegment(
    modifier: Modifier = Modifier,
    name: String,
    active: Boolean = true
) {
    Column(modifier = modifier) {
        var text by remember(name) { mutableStateOf(name) }

        Text(
            modifier = Modifier
                .padding(bottom = spacingTiny)
                .padding(horizontal = spacingSmall)
                .fillMaxWidth(),
            text = text,
            style = labelSmallBoldMid.copy(
                color = if (active) ibColorPrimaryRed500 else ibColorGrey500
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                // Cut the name to what fits on the first line and end it with a dot. A layout with
                // no width (a measuring pass) is skipped, or its cut would stay once room is given.
                if (textLayoutResult.hasVisualOverflow && textLayoutResult.size.width > 0) {
                    // With visibleEnd set to true, this gives the offset just past the last
                    // character shown on the first line.
                    val lineEnd = textLayoutResult.getLineEnd(0, true)
                    // Keeps one character fewer than fits so the dot has room. For example, a
                    // lineEnd of 12 keeps the first 11 characters, trims surrounding spaces, then
                    // adds "."; a label with no room (lineEnd 0) keeps only the dot.
                    text = "${name.substring(0, (lineEnd - 1).coerceAtLeast(0)).trim()}."
                }
            }
        )

        // The bar has height dimenTiny and follows the same active colouring as the label.
        Box(
            modifier = Modifier
                .height(dimenTiny)
                .fillMaxWidth()
                .background(color = if (active) ibColorPrimaryRed500 else ibColorGrey200)
        )
    }
}
