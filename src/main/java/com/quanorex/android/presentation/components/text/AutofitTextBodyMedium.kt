package com.quanorex.android.presentation.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quanorex.android.common.core_ui.theme.bodyMedium

/**
 * Body-medium text that shrinks its font through ResponsiveText until it fits its lines.
 */
@Composable
fun AutofitTextBodyMedium(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = Int.MAX_VALUE
) {
    ResponsiveText(
        modifier = modifier,
        text = text,
        style = bodyMedium,
        maxLines = maxLines
    )
}
