/*
 * Draws a list heading by resolving a string resource id into full-width text, centred and in the
 * bodyMedium style.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.core_ui.theme.bodyMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge

@Composable
fun DangerousItemsTitle(title: Int) {
    // The padding is spacingSemiLarge on the start, top and end sides, with spacingMedium below,
    // above the divider that DangerousItemList draws next.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = spacingSemiLarge,
            top = spacingSemiLarge,
            end = spacingSemiLarge,
            bottom = spacingMedium
        )
    // The title must be a valid string resource id, because stringResource throws
    // Resources.NotFoundException for an unknown id.
    Text(
        text = stringResource(id = title),
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = bodyMedium
    )
}
