/*
 * Renders the home screen's next-flight module for the case where loading it failed, as an error
 * card above a row of two actions. One action opens the trips list and the other retries. Both
 * buttons only forward their callbacks, so the caller decides how navigation and reloading happen.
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
import com.quanorex.android.domain.core.error.IberiaError

@Composable
fun HomeNextFlightError(
    modifier: Modifier,
    error: IberiaError,
    onGoToMyTripsClick: () -> Unit,
    onReloadClick: () -> Unit
) {
    // The Column stacks its children top to bottom, aligned to the start edge, and uses the
    // caller's modifier for the outer layout.
    Column(modifier, Arrangement.Top, Alignment.Start) {
        HomeNextFlightErrorCard()
        // A top padding of spacingTiny separates the action row from the card. The buttons appear
        // in list order, with trips first and reload second.
        ActionRowCard(
            modifier = Modifier.padding(top = spacingTiny),
            actions = listOf(
                ActionButtonModel(
                    icon = R.drawable.ic_my_trips,
                    text = UiText.StringResource(R.string.label_access_mmb_covid),
                    onClick = onGoToMyTripsClick
                ),
                ActionButtonModel(
                    icon = R.drawable.ic_reload,
                    text = UiText.StringResource(R.string.label_reload_travel),
                    onClick = onReloadClick
                )
            )
        )
    }
}
