/*
 * Shows a booking locator as a confirmation code between two separator lines. A white, padded,
 * horizontally centred panel holds an uppercased label from string resources above the uppercased
 * locator. Only the locator can be selected, so the user can copy it. The caller's modifier
 * applies only to the outer column, while the inner panel's width, colour and padding are fixed.
 */
package com.quanorex.android.common.core_ui.components.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.locator as locatorStyle
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.titleMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun ConfirmationCodeBlock(
    modifier: Modifier = Modifier,
    locator: String,
) = Column(modifier = modifier) {
    LineSeparator()
    // The background comes before the padding, so the white fill covers the padded area too and
    // meets both separators with no gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ibColorWhite)
            .padding(spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_confirmation_code).uppercase(),
            style = titleMedium.copy(color = ibColorGrey500),
        )

        // Only the locator sits in the selection container, so a copy never picks up the label
        // text.
        SelectionContainer {
            // Kotlin's uppercase() ignores the device language, so "abc123" always shows as
            // "ABC123".
            Text(
                text = locator.uppercase(),
                style = locatorStyle
            )
        }
    }
    LineSeparator()
}

@FontScalePreviews
@Composable
private fun ConfirmationCodeBlockPrev() {
    IberiaTheme {
        ConfirmationCodeBlock(locator = "ABC123")
    }
}
