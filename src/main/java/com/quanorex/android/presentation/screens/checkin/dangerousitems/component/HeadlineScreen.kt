/*
 * Shows a heading block: a bold title from a string resource, optionally followed by a subtitle,
 * both centered across the full width. The caller's modifier goes only to the outer column. Each
 * text fills the width itself, so the centering comes from textAlign rather than from the column's
 * start alignment. A preview composes it with the forbidden-objects title and description strings.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems.component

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

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.subtitleMedium

/**
 * The title is required, while subTitle defaults to 0, so a caller that passes only a title gets a
 * single line.
 */
@Composable
fun HeadlineScreen(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes subTitle: Int = 0,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The spacingMedium top padding applies to the title only, so the subtitle sits directly
        // under it with no added gap.
        Text(
            text = stringResource(id = title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingMedium),
            textAlign = TextAlign.Center,
            style = headlineBigBold,
        )

        // A subtitle id of 0 means no subtitle is shown
        if (subTitle != 0) {

            Text(
                text = stringResource(id = subTitle),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = subtitleMedium,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewHeadlineScreen() {
    HeadlineScreen(
        title = R.string.title_forbidden_objects,
        subTitle = R.string.title_forbidden_objects_desc
    )
}
