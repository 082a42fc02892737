/*
 * Renders one waiting-list walkthrough page from a WalkThroughStep: a full-width header image
 * stacked above a centered title and description, on a white background. The caller supplies the
 * step and an optional modifier. The layout fills the available width and splits its height
 * between the image and the text block.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.headlineBig
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough.WalkThroughStep

@Composable
fun WaitingListWalkThroughStep(modifier: Modifier = Modifier, step: WalkThroughStep) {
    // The weighted children below divide this Column's height, so the caller must give it a
    // bounded height; with 1000 px available, the image gets 700 px and the text block 300 px.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ibColorWhite)
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative,
        // and FillBounds stretches it to the weighted area without keeping its aspect ratio.
        Image(
            painter = painterResource(id = step.headerImg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.7F),
            contentScale = ContentScale.FillBounds
        )
        // Padding is applied inside the 30% share, so the title and description must fit in what
        // remains after it.
        Column(
            modifier = Modifier
                .weight(0.3F)
                .padding(horizontal = spacingXLarge, vertical = spacingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title style is copied to add centering, whereas bodySmallCentered below already
            // centers the description.
            Text(
                text = step.title.asComposableString(),
                style = headlineBig.copy(textAlign = TextAlign.Center),
            )
            Text(
                text = step.description.asComposableString(),
                modifier = Modifier.padding(top = spacingMedium),
                style = bodySmallCentered,
            )
        }
    }
}

@Preview
@Composable
private fun WaitingListWalkThroughStepPrev() {
    IberiaTheme {

    }
}
