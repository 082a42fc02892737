/*
 * Two composable lambdas render sample passenger seat tabs. lambda_2 lays out a full-width FlowRow
 * and passes lambda_1 as its content, so the three PassengerSeatTabItem calls wrap onto new rows
 * when the width runs out. All three items use the same name and a no-op click handler, so only
 * the seat and onFocus values differ between them.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.domain.common.entities.common.Seat

internal object ComposableSingletonsPassengerSeatTabItemKt {

    /**
     * Shows three states: a seat assigned, no seat with onFocus true, and no seat with onFocus
     * false.
     */
    internal val lambda_1: @Composable FlowRowScope.() -> Unit = {
        val seat = Seat("15", "F", emptyList())
        PassengerSeatTabItem(name = "Darth Vader", seat = seat, onFocus = false, onClick = {})
        PassengerSeatTabItem(name = "Darth Vader", seat = null, onFocus = true, onClick = {})
        PassengerSeatTabItem(
            name = "Darth Vader",
            seat = null,
            onFocus = false,
            onClick = {}
        )
    }

    /**
     * lambda_1 has a FlowRowScope receiver, so it can be passed directly as FlowRow content. The
     * background is applied before the padding, so the padded margin is black too.
     */
    internal val lambda_2: @Composable () -> Unit = {
        FlowRow(
            modifier = Modifier.fillMaxWidth().background(Color.Black)
                .padding(spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(spacingRegular),
            verticalArrangement = Arrangement.spacedBy(spacingRegular),
            content = lambda_1
        )
    }
}
