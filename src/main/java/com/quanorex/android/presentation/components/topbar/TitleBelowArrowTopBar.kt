/*
 * Draws a full-width top bar with a white back button on its own row at the top-left and a large
 * white, left-aligned title below it. The title is capped at two lines, and the back button calls
 * onBack. A preview renders it with a sample title.
 */
package com.quanorex.android.presentation.components.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.theme.fontSize6XL
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * Top bar with title below arrow
 *
 * @param title the screen title
 * @param onBack the back button callback
 */

@Deprecated("Don't Use")
@Composable
fun TitleBelowArrowTopBar(
    title: String,
    onBack: () -> Unit
) {
    // Column stacks the button row above the title, and the Top/Start settings pin both to the
    // top-left corner.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The full-width Box gives the button a row of its own, so the title always starts on the
        // next line.
        Box(
            Modifier.fillMaxWidth()
                .padding(start = spacingSmall, top = spacingSemiLarge),
            contentAlignment = Alignment.TopStart
        ) {
            BackButton(color = ibColorWhite) {
                onBack()
            }
        }
        // The line height equals the font size, so the two allowed lines sit with no extra
        // leading. Longer titles end in an ellipsis on the second line.
        Text(
            text = title,
            modifier = Modifier.padding(start = spacingSemiLarge, end = spacingSemiLarge),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = headlineBig.copy(
                color = ibColorWhite,
                fontSize = fontSize6XL,
                lineHeight = fontSize6XL
            )
        )
    }
}


// PREVIEW -------------------------------------------------------------------------------------------------------------
@Preview
@Composable
private fun PreviewTitleBelowArrowTopBar() {
    // The preview fills the "{{destination}}" placeholder of the string resource. The empty
    // trailing lambda serves as onBack.
    TitleBelowArrowTopBar(
        title = stringResource(R.string.title_recommendedDestinations_summary).replace("{{destination}}", "Santiago de Compostela    ")
    ) {}
}
