/*
 * Renders the heading for a module on the home screen in one of two styles, chosen by a boolean
 * flag. HomeModuleHeader passes the same modifier, title and subtitle unchanged to one of the two
 * style composables. Both stack an uppercased title above the subtitle in a start-aligned column,
 * with a small top gap before the subtitle. The highlighted style uses grey title text and a large
 * orange subtitle that is dropped when blank, while the regular style uses white text and always
 * draws the subtitle.
 */
package com.quanorex.android.presentation.screens.home.modules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryOrange
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.titleSmallBold

/**
 * The caller's modifier goes to the outer Column of the chosen style, not to each Text.
 */
@Composable
fun HomeModuleHeader(
    modifier: Modifier = Modifier,
    highlight: Boolean,
    title: String,
    subtitle: String
) {
    if (highlight) {
        HomeModuleHighlightHeader(
            modifier = modifier,
            title = title,
            subtitle = subtitle
        )
    } else {
        HomeModuleRegularHeader(
            modifier = modifier,
            title = title,
            subtitle = subtitle
        )
    }
}

@Composable
fun HomeModuleHighlightHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() does not depend on the device locale, so a title of "savings" shows
        // as "SAVINGS" everywhere.
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = labelLarge.copy(color = ibColorGrey500)
        )
        // The subtitle line is only shown when there is something to show
        if (subtitle.isNotBlank()) {
            // The top padding sits on this Text, so a blank subtitle also leaves no gap under the
            // title.
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacingSmall),
                style = headlineBigBold.copy(color = ibColorPrimaryOrange)
            )
        }
    }
}

@Composable
fun HomeModuleRegularHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            style = titleSmallBold.copy(color = ibColorWhite)
        )
        // Unlike the highlighted style, a blank subtitle still draws this Text and its top
        // padding, so the header keeps that extra height.
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacingSmall),
            style = bodyMedium.copy(color = ibColorWhite)
        )
    }
}
