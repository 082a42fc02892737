/*
 * Draws a centred row of the "see details" label text followed by a right-arrow image, and passes
 * taps on that row to the caller's onClickShowDetails callback without a ripple effect. The outer
 * Box only positions the row. The preview function renders the button inside IberiaTheme, under
 * the FontScalePreviews annotation.
 */
package com.quanorex.android.common.core_ui.components.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

@Composable
fun ShowDetailsButton(
    modifier: Modifier = Modifier,
    onClickShowDetails: () -> Unit,
) {
    // The caller's modifier goes on this Box, not on the Row, so any size or padding passed in
    // grows the box while the tappable area stays the size of the text and arrow.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.noRippleClickable {
                onClickShowDetails()
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.label_see_details),
                style = labelLarge
            )
            // With a null contentDescription, accessibility services announce only the label text,
            // not the arrow.
            Image(painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null)

        }
    }

}

@FontScalePreviews
@Composable
private fun ShowDetailsButtonPrev() {
    IberiaTheme {
        // The empty callback is enough here because the preview only renders the button.
        ShowDetailsButton(onClickShowDetails = {})
    }
}
