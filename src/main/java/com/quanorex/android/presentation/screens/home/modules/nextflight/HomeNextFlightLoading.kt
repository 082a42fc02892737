/*
 * Shows the next-flight module's loading state: a loading card with a row of placeholder action
 * buttons beneath, stacked top-down and start-aligned.
 */
package com.quanorex.android.presentation.screens.home.modules.nextflight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.theme.spacingTiny
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun HomeNextFlightLoading(modifier: Modifier) {
    // The caller's modifier applies only to this outer column, not to its children.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HomeNextFlightLoadingCard()

        // Two placeholder actions shown while the next flight loads
        val emptyActions = (1..2).map {
            // Each placeholder gets the same plane icon and empty text; the mapped index is
            // ignored.
            ActionButtonModel(
                icon = R.drawable.ic_plane,
                text = UiText.Empty
            )
        }

        // A fresh Modifier is used, so the row gets only the tiny top gap below the card.
        ActionRowCard(modifier = Modifier.padding(top = spacingTiny), actions = emptyActions)
    }
}
