/*
 * Draws a centered label between two dashed lines inside a Row, with a preview rendered at several
 * font scales. The line and the label take equal weights, so each takes a third of the row's
 * width. The dashes use the text style's color, so the lines and the label always match.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun TextSeparatedByDashLine(
    modifier: Modifier = Modifier,
    text: UiText,
    textStyle: TextStyle,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DashLineSeparator(
            modifier = Modifier
                .weight(1f),
            color = textStyle.color,
        )
        // The padding is applied inside the label's weighted third, so longer text wraps within
        // that width instead of pushing the dashes aside.
        Text(
            text = text.asAnnotatedString(),
            style = textStyle,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = spacingMedium),
            textAlign = TextAlign.Center,
        )
        // This mirrors the first separator so the label stays centered between two identical
        // dashed lines.
        DashLineSeparator(
            modifier = Modifier
                .weight(1f),
            color = textStyle.color,
        )
    }
}

/**
 * The preview passes fillMaxWidth so the three weighted children have the full width to split.
 */
@FontScalePreviews
@Composable
private fun TextSeparatedByDashLinePrev() {
    IberiaTheme {
        TextSeparatedByDashLine(
            text = UiText.DynamicString("Más de un elemento"),
            textStyle = labelMedium,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}
