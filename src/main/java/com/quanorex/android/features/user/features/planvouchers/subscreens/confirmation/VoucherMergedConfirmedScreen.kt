/*
 * Shows the confirmation screen after vouchers are merged. It collects the view model's state,
 * renders the content above a bottom card with two action buttons, and overlays a loading dialog
 * while state.loading is true. Navigation is handed to the caller through onNavigation, with one
 * of two destinations.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard

@Composable
fun VoucherMergedConfirmedScreen(
    model: VoucherMergedConfirmedViewModel = hiltViewModel(),
    onNavigation: (VoucherMergedConfirmedNavigation) -> Unit
) {
    // Collecting here is the first subscription to uiState, which starts its upstream and runs the
    // view model's onStart block that fills in the voucher code.
    val state by model.uiState.collectAsState()
    // Back presses are consumed and ignored on this screen
    BackHandler {}

    // innerPadding includes the bottom bar's height and the safe-drawing insets, so the content
    // below is not hidden behind the action card or system bars.
    Scaffold(
        modifier = Modifier,
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
        bottomBar = {
            ClassicActionRowCard(
                modifier = Modifier
                    .padding(spacingRegular)
                    .bottomBarPaddings(),
                actions = listOf(
                    ActionButtonModel(
                        icon = R.drawable.ic_passenger_red,
                        text = UiText.StringResource(R.string.label_go_to_my_personal_area_v2),
                        onClick = { onNavigation(VoucherMergedConfirmedNavigation.NavigateProfile) }
                    ),
                    ActionButtonModel(
                        icon = R.drawable.ic_plane_up_red,
                        text = UiText.StringResource(R.string.label_go_to_flight_browser),
                        onClick = { onNavigation(VoucherMergedConfirmedNavigation.NavigateBookingSearch) }
                    )
                )
            )
        }
    ) { innerPadding ->
        VoucherMergedConfirmedContent(
            modifier = Modifier.padding(innerPadding),
            uiState = state
        )
    }

    // Drawn after the Scaffold so the dialog appears on top of the screen rather than inside its
    // layout.
    if (state.loading) {
        LoadingDialogScreen()
    }
}
