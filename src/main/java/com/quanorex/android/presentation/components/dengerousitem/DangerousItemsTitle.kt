/*
 * Renders the heading of a dangerous item list as full-width, centered text in the bodyMedium
 * style. The text comes from the given string resource id, so the caller must pass a valid string
 * id.
 */
package com.quanorex.android.presentation.components.dengerousitem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanorex.android.presentation.theme.bodyMedium
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingSemiLarge

@Composable
fun DangerousItemsTitle(title: Int) {
    // Bottom padding is medium while the other sides are semi-large, which keeps the heading
    // closer to the divider drawn below it.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacingSemiLarge, top = spacingSemiLarge,
                end = spacingSemiLarge, bottom = spacingMedium
            ),
        text = stringResource(id = title),
        textAlign = TextAlign.Center,
        style = bodyMedium
    )
}
