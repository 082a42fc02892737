/*
 * Shows one message as centred, full-width text with horizontal padding. The message is a UiText
 * that is turned into an annotated string during composition. This lets callers pass either
 * resource-backed text or a runtime string and keep any annotations it carries. The caller's
 * modifier goes to the outer column, while the text's padding and style stay fixed.
 */
package com.quanorex.android.common.core_ui.components.confirmation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asAnnotatedString

@Composable
fun ConfirmationEmailBlock(
    modifier: Modifier = Modifier,
    message: UiText,
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The column's centre alignment only places the text box. Full width together with
    // TextAlign.Center also centres each wrapped line, so long messages do not sit ragged against
    // the left edge.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacingRegular),
        text = message.asAnnotatedString(),
        style = bodySmall,
        textAlign = TextAlign.Center,
    )
}

/**
 * The preview uses the project's font-scale preview annotation, so the padded, centred text can be
 * checked at larger font scales.
 */
@FontScalePreviews
@Composable
private fun ConfirmationEmailBlockPrev() {
    IberiaTheme {
        // The preview passes UiText.DynamicString, so it needs no string resource.
        ConfirmationEmailBlock(
            message = UiText.DynamicString("We have sent the confirmation to your email address.")
        )
    }
}
