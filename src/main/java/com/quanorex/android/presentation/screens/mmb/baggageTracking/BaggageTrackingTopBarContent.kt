/*
 * Draws the baggage tracking screen's top bar as a CustomTopBar in the FlatGray style, titled from
 * the label_baggage_tracking string, and passes back presses unchanged to the onBackPressed
 * callback given at construction.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle

internal class BaggageTrackingTopBarContent constructor(
    private val onBackPressed: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CustomTopBar(
            title = stringResource(R.string.label_baggage_tracking),
            style = CustomTopBarStyle.FlatGray,
            onBackPressed = onBackPressed,
        )
    }
}
