/*
 * Draws text with BasicText and steps the font size down until it fits the space it is given,
 * instead of letting the component grow. One overload takes a String and the other an
 * AnnotatedString, and both behave the same way. Each copies the alignment into the style and
 * sizes the text within a step-based range. Both are deprecated, with a suggested replacement that
 * uses Text.
 */
package com.quanorex.android.common.core_ui.components.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import kotlin.ReplaceWith

@Deprecated(
    message = "Este componente es para que se achique la letra y no se modifique el componente",
    replaceWith = ReplaceWith(
        "Text(modifier = modifier, text = text," +
                "style = style," +
                "maxLines = maxlines, textAlign = textAlign)"
    ),
)
@Composable
fun IberiaText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
) {
    // The alignment is merged into the style because BasicText is not given a separate textAlign
    // parameter here.
    val myStyle = style.copy(textAlign = textAlign)
    // The upper bound is the style's own size, so text never grows past it. With 16.sp text, the
    // size can shrink in steps as far as 4.sp.
    val autoSize = TextAutoSize.StepBased(
        minFontSize = 4.sp,
        maxFontSize = style.fontSize
    )

    // With the default maxLines of Int.MAX_VALUE, only the height constraint forces shrinking
    // unless the caller limits the lines.
    BasicText(
        text = text,
        modifier = modifier,
        style = myStyle,
        maxLines = maxLines,
        autoSize = autoSize,
    )
}

@Deprecated(
    message = "Este componente es para que se achique la letra y no se modifique el componente",
    replaceWith = ReplaceWith(
        "Text(modifier = modifier, text = text," +
                "style = style," +
                "maxLines = maxlines, textAlign = textAlign)"
    ),
)
@Composable
fun IberiaText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Start,
) {
    val myStyle = style.copy(textAlign = textAlign)
    // Same size range as the String overload; only the text type differs.
    val autoSize = TextAutoSize.StepBased(
        minFontSize = 4.sp,
        maxFontSize = style.fontSize
    )

    BasicText(
        text = text,
        modifier = modifier,
        style = myStyle,
        maxLines = maxLines,
        autoSize = autoSize,
    )
}

@FontScalePreviews
@Composable
private fun IberiaTextPrev() {
    IberiaTheme {

    }
}
