/*
 * Shows a consent message given as HTML beside a checkbox in one row, with the checkbox state held
 * by the caller. The text is parsed into styled text, and tapping a character that carries an
 * annotation opens that annotation's value as a URI in a view intent. Checkbox changes go to the
 * caller's callback, and a preview renders one sample state.
 */
package com.quanorex.android.presentation.components.checkbox

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.text.HtmlCompat
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingLarge
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.utils.helpers.presentation.toAnnotatedString

@Composable
fun TermsAndConditionsCheckBox(
    modifier: Modifier = Modifier,
    msgWithLinks: String,
    showMissingCheck: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean?) -> Unit
) {
    // Read here during composition because the onClick lambda runs outside composition, where
    // LocalContext cannot be read.
    val ctx = LocalContext.current
    // Parsed again on every recomposition; the tap handler converts it once more so its offsets
    // line up with the displayed text.
    val htmlMessage = HtmlCompat.fromHtml(msgWithLinks, HtmlCompat.FROM_HTML_MODE_LEGACY)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = spacingRegular, end = spacingRegular, bottom = spacingLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the width the checkbox leaves, so long messages wrap instead
        // of pushing the checkbox out of the row.
        ClickableText(
            modifier = Modifier
                .weight(1f)
                .padding(end = spacingMedium),
            text = htmlMessage.toAnnotatedString(),
            onClick = {
                // Opens the link annotated at the tapped character, if any
                htmlMessage.toAnnotatedString()
                    .getStringAnnotations(start = it, end = it)
                    .firstOrNull()?.let { stringAnnotation ->
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(stringAnnotation.item))
                        ctx.startActivity(intent)
                    }
            }
        )
        // Any null coming from the checkbox is passed on as false, so the caller always receives a
        // real Boolean.
        IberiaCheckBox(
            showMissingCheck = showMissingCheck,
            checked = checked,
            onCheckedChange = { onCheckedChange(it ?: false) },
        )
    }
}

@Composable
@Preview
fun TCPreview() {
    IberiaTheme {
        // Unchecked with showMissingCheck on; the empty callback means tapping changes nothing in
        // the preview.
        TermsAndConditionsCheckBox(
            msgWithLinks = "I agree with the <a href=\"https://www.google.pl\">\"Terms and Conditions\"</a>",
            showMissingCheck = true,
            checked = false,
            onCheckedChange = {}
        )
    }
}
