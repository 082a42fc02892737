/*
 * Renders a headline block: a bold, centred title string resource with optional subtitle text
 * stacked beneath it in a column. A preview function shows both lines together.
 */
package com.quanorex.android.presentation.components.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.theme.headlineBigBold
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.subtitleMedium

/**
 * The title has no default, so every caller must pass a resource id. The caller's modifier applies
 * only to the outer column, not to the texts.
 */
@Composable
fun HeadlineScreen(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes subTitle: Int = 0,
) {
    // Alignment.Start has no visible effect here, because both texts fill the width and centre
    // their content through textAlign.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Top padding of spacingMedium spaces the title from content above. The subtitle gets no
        // padding, so it sits directly under the title.
        Text(
            text = stringResource(title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            textAlign = TextAlign.Center,
            style = headlineBigBold
        )
        // A subtitle id of 0 means no subtitle is shown
        if (subTitle != 0) {
            Text(
                text = stringResource(subTitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = subtitleMedium
            )
        }


    }
}

@Preview
@Composable
fun PreviewHeadlineScreen() {
    // Passing both ids previews the two-line layout, and the modifier falls back to the empty
    // Modifier.
    HeadlineScreen(
        title = R.string.title_forbidden_objects,
        subTitle = R.string.title_forbidden_objects_desc
    )
}
