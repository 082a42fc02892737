/*
 * Supplies the body of the baggage tracking empty screen as a lambda value that takes outer
 * padding. It fills the space inside that padding and centres a placeholder image with a title and
 * description taken from string resources.
 */
package com.quanorex.android.features.mmb.features.baggageTracking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.theme.spacing2XLarge
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * Screen body showing the baggage tracking empty state centered inside the given padding.
 */
internal val baggageTrackingEmptyScreenContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // Spans the width less a spacing2XLarge inset on each side and is centred in the Box.
        // Because the Box has already applied paddingValues, the centring is relative to the
        // padded area, not the full screen.
        EmptyStateContent(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing2XLarge)
                .align(Alignment.Center),
            EmptyStateModel(
                img = R.drawable.art_trips_placeholder,
                title = UiText.StringResource(R.string.label_baggage_tracking_empty_state_title),
                description = UiText.StringResource(R.string.label_baggage_tracking_empty_state_desc)
            )
        )
    }
}

@Composable
private fun BaggageTrackingEmptyScreenPreview() {
    // Renders the screen with an empty trailing lambda, so no behaviour is attached in the
    // preview.
    BaggageTrackingEmptyScreen {}
}
