/*
 * Compose Modifier extensions for branching a modifier chain, clicks without a ripple, lines drawn
 * along a node's edges, test tags exposed as resource ids, and bottom-bar insets.
 */
package com.quanorex.android.common.core_ui.modifier

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.core_ui.theme.dimenTiny

/**
 * Each branch is built on a fresh Modifier and appended with then, so the receiver chain appears
 * once; a null argument with the default ifNull leaves the chain unchanged.
 */
fun <T> Modifier.nullConditional(
    argument: T?,
    ifNotNull: Modifier.(T) -> Modifier,
    ifNull: Modifier.() -> Modifier = { this },
): Modifier = if (argument != null) this.then(ifNotNull(Modifier, argument))
else this.then(ifNull(Modifier))

/**
 * Works like nullConditional, but a Boolean picks the branch.
 */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this },
): Modifier =
    if (condition) this.then(ifTrue(Modifier))
    else this.then(ifFalse(Modifier))

@Suppress("MagicNumber")
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives remember a composition, so one interaction source survives recompositions.
    val source = remember { MutableInteractionSource() }
    // A null indication leaves the click handling in place but draws no ripple.
    clickable(indication = null, interactionSource = source, onClick = { onClick() })
}

fun Modifier.bordersColors(
    start: Color,
    top: Color,
    end: Color,
    bottom: Color,
): Modifier = this.drawBehind {
    // drawLine centres each stroke on its line, so half of every stroke lies outside the node's
    // bounds.
    val width = size.width
    val height = size.height

    // Each side converts dimenTiny at the current density; if dimenTiny were 1.dp at density 2,
    // each stroke would be 2px.
    val startStrokeWidth = dimenTiny.toPx()
    drawLine(
        color = start,
        start = Offset(0f, 0f),
        end = Offset(0f, height),
        strokeWidth = startStrokeWidth,
    )

    val topStrokeWidth = dimenTiny.toPx()
    drawLine(
        color = top,
        start = Offset(0f, 0f),
        end = Offset(width, 0f),
        strokeWidth = topStrokeWidth,
    )

    val endStrokeWidth = dimenTiny.toPx()
    drawLine(
        color = end,
        start = Offset(width, 0f),
        end = Offset(width, height),
        strokeWidth = endStrokeWidth,
    )

    val bottomStrokeWidth = dimenTiny.toPx()
    drawLine(
        color = bottom,
        start = Offset(0f, height),
        end = Offset(width, height),
        strokeWidth = bottomStrokeWidth,
    )
}

fun Modifier.bottomBorder(
    borderStroke: BorderStroke,
): Modifier = this.drawBehind {
    val width = size.width
    val height = size.height

    // The stroke's brush is passed through, so gradient borders work as well as solid colours.
    val startStrokeWidth = borderStroke.width.toPx()
    drawLine(
        brush = borderStroke.brush,
        start = Offset(0f, height),
        end = Offset(width, height),
        strokeWidth = startStrokeWidth,
    )
}

fun Modifier.setId(id: UiTag?): Modifier =
    semantics {
        if (id != null) {
            // Exposes the tag as a resource id for UI Automator; a null id adds no semantics.
            testTagsAsResourceId = true
            testTag = id.tag
        }
    }

/**
 * imePadding follows navigationBarsPadding, so only the keyboard height beyond the navigation bar
 * is added.
 */
fun Modifier.bottomBarPaddings() =
    fillMaxWidth()
        .navigationBarsPadding()
        .imePadding()
