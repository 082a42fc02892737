/*
 * Shows an HTML message with links beside an IberiaCheckBox in one row. The message is parsed with
 * HtmlCompat legacy mode and turned into a clickable annotated string whose click handler opens a
 * URL through the current Context. The inner checkbox's nullable callback is narrowed to a plain
 * Boolean before it reaches the caller. The caller owns the checked state and usually sets
 * showMissingCheck to flag an unticked required box.
 */
package com.quanorex.android.common.core_ui.components.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.text.HtmlCompat
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.toAnnotatedStringClickable
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl

/**
 * The inner box keeps enable at its default of true, so it only ever reports !checked, and the ?:
 * false branch covers only the nullable signature.
 */
@Composable
fun TermsAndConditionsCheckBox(
    modifier: Modifier = Modifier,
    msgWithLinks: String,
    showMissingCheck: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The Context is read here because the click lambda runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    val spanned = HtmlCompat.fromHtml(msgWithLinks, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Giving the text weight(1f) lets it take all remaining width, which pushes the checkbox to
    // the row's end. CenterVertically keeps the box centred beside text that wraps onto several
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = spacingRegular, end = spacingRegular, bottom = spacingLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each clicked link passes its value to context.openUrl.
        Text(
            text = spanned.toAnnotatedStringClickable(
                onClick = {
                    context.openUrl(it)
                }
            ),
            modifier = Modifier
                .weight(1f)
                .padding(end = spacingMedium)
        )
        IberiaCheckBox(
            showMissingCheck = showMissingCheck,
            checked = checked,
            onCheckedChange = {
                onCheckedChange(it ?: false)
            }
        )
    }
}

@Preview
@Composable
fun TCPreview() {
    IberiaTheme {
        Column(
            modifier = Modifier
                .background(Color.White)
                .horizontalScroll(rememberScrollState())
        ) {
            // The state starts false, so the preview opens with a red border.
            var state by remember {
                mutableStateOf(false)
            }
            val message =
                "Yo he leído y acepto los <a href='https://legal.example/privacidad'>Términos y condiciones generales de uso de Aerolínea Ejemplo del sitio web</a>. Así como, las <a href='https://legal.example/etica'>Políticas de protección de datos e Información de Privacidad.</a>"
            // Passing !state as showMissingCheck clears the red border once the box is ticked and
            // brings it back when it is unticked.
            TermsAndConditionsCheckBox(
                msgWithLinks = message,
                checked = state,
                showMissingCheck = !state,
                onCheckedChange = {
                    state = it
                }
            )
        }
    }
}
