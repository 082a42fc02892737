/*
 * Stacks a heading's title and description in one full-width column.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingSmall

/**
 * A section heading: the title with its description below, both inset by horizontalPadding.
 */
@Composable
internal fun SectionTitleItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    horizontalPadding: Dp,
) {
    // The caller's modifier comes first, then fillMaxWidth before padding, so the inset sits
    // inside the full width instead of narrowing the column.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        Text(text = title, style = labelLarge)
        // Only the description gets top spacing, which separates it from the title.
        Text(
            modifier = Modifier.padding(top = spacingSmall),
            text = description,
            style = bodySmall,
        )
    }
}
