/*
 * Supplies small Compose text pieces for forms, each a thin wrapper over Material3 Text styled
 * with theme tokens. Label, LabelCaps and LabelBlack emit a single Text, while FormLabel and
 * FormHeader stack a Text above an optional LineSeparator inside a Column. No state is kept; the
 * look comes only from parameters and theme values.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.labels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.fontSizeS
import com.quanorex.android.common.core_ui.theme.fontSizeXS
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.letterSpacingM
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.textColorHint

@Deprecated("Use FormInputText instead")
@Composable
fun Label(
    text: String, modifier: Modifier = Modifier
) {
    // Fills the width and pads every side by spacingRegular, but keeps the default text style.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(spacingRegular)
    )
}

@Composable
fun LabelCaps(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier passes through unchanged, so width and padding are left to the caller.
    Text(
        text = text.uppercase(),
        modifier = modifier,
        fontSize = fontSizeXS,
        color = textColorHint,
        letterSpacing = letterSpacingM
    )
}

@Composable
fun LabelBlack(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = fontSizeXS,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun FormLabel(
    text: String, modifier: Modifier = Modifier,
    isError: Boolean = false
) {
    // The caller's modifier goes to the Text, not the Column, so the separator below ignores it.
    Column {
        Text(
            text = text,
            modifier = modifier
                .fillMaxWidth()
                .padding(spacingRegular),
            style = bodySmall.copy(color = if (isError) {
                MaterialTheme.colorScheme.error
            } else {
                textColorHint
            }, fontSize = fontSizeXS)
        )
        LineSeparator()
    }
}

@Composable
fun FormHeader(modifier: Modifier = Modifier, text: String, showLineSeparator: Boolean = true) {
    // Unlike FormLabel, the modifier wraps both text and separator here.
    Column(modifier = modifier) {
        Text(
            text = text.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacingRegular,
                    top = dimenLarge,
                    end = spacingRegular,
                    bottom = spacingSmall
                ),
            color = ibColorGrey700,
            fontSize = fontSizeS,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.65f.sp
        )
        // Defaults to true; false leaves only the padded header text.
        if (showLineSeparator) {
            LineSeparator()
        }
    }
}

@Composable
fun FormLabelsPreview() {
    IberiaTheme {
        // isError is left at false, so the preview shows the hint color.
        FormLabel(text = "Label")
    }
}
