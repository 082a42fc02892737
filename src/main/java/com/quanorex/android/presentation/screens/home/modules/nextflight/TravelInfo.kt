/*
 * Draws a compact text column for one end of a flight: a time with an optional day offset, a
 * terminal label, a fixed gap, then any number of extra caption lines. Every string is uppercased,
 * and every row uses the caller's alignment. The column width comes from its children's minimum
 * intrinsic width, so each row fills that shared width.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle

import com.quanorex.android.common.core_ui.theme.dimenMedium
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelSmallBoldMid
import com.quanorex.android.common.core_ui.theme.spacingTiny

@Composable
fun TravelInfo(
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    time: String,
    plusDays: Int? = null,
    terminal: String,
    vararg lines: String
) {
    // With IntrinsicSize.Min, a Text's minimum width is about that of its longest word, so
    // multi-word texts may wrap rather than widen the column.
    Column(
        modifier = modifier.width(
            IntrinsicSize.Min
        )
    ) {
        Text(
            buildAnnotatedString {
                // The time and the day offset are two spans in one Text, so they stay on one
                // aligned line and differ only in colour.
                withStyle(
                    labelLarge
                        .copy(fontSize = fontSizeM)
                        .toSpanStyle()
                ) {
                    append(time.uppercase())
                }
                // A null, zero or negative offset adds nothing. For example, plusDays = 1 appends
                // " +1" in grey after the time.
                plusDays?.takeIf { it > 0 }?.let {
                    withStyle(
                        labelLarge.copy(
                            color = ibColorGrey600,
                            fontSize = fontSizeM
                        ).toSpanStyle()
                    ) {
                        append(" +$it".uppercase())
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign
        )
        Text(
            text = terminal.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingTiny),
            style = labelSmallBoldMid.copy(
                color = ibColorGrey500
            ),
            textAlign = textAlign
        )
        // The fixed gap separates the time and terminal rows from the caption lines.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimenMedium)
        )
        // With no lines passed, the column ends with the gap below the terminal.
        lines.forEach {
            Text(
                text = it.uppercase(),
                modifier = Modifier.fillMaxWidth(),
                style = labelSmallBoldMid.copy(
                    color = ibColorGrey500
                ),
                textAlign = textAlign
            )
        }
    }
}
