/*
 * Renders the payment confirmation screen from the view model's state and turns its one-off events
 * into navigation callbacks. State is read with a lifecycle-aware collector, so updates pause
 * while the host lifecycle is below started. User input goes back only through onSurveySelected
 * and onAction, and navigation happens only in response to events the view model emits.
 */
package com.quanorex.android.features.booking.features.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.survey.SatisfactionSurveyDialog
import com.quanorex.android.common.core_ui.model.survey.FlowTypeSurveyUiModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.model.survey.SatisfactionPointSurveyUiModel

@Composable
internal fun PaymentConfirmationScreen(
    viewModel: PaymentConfirmationViewModel = hiltViewModel(),
    onNavigation: (PaymentConfirmationNavigation) -> Unit
) {
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Back navigation is swallowed on this screen
    BackHandler { }
    // The dialog stays in the composition while showSurvey is true, so it closes only once the
    // state sets that flag to false. The second argument is true only for a VeryGood rating.
    if (state.value.showSurvey) {
        SatisfactionSurveyDialog(
            flow = FlowTypeSurveyUiModel.BKI,
            onCloseDialog = { point ->
                viewModel.onSurveySelected(point, point == SatisfactionPointSurveyUiModel.VeryGood)
            }
        )
    }

    // Because the effect is keyed on the event flow, collection restarts only if the view model
    // exposes a different flow instance. GoToWeb passes its url unchanged to NavigateToWeb.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect {
            when (it) {
                is PaymentConfirmationViewModel.Event.GoToSearch -> onNavigation(PaymentConfirmationNavigation.NavigateToSearch)
                is PaymentConfirmationViewModel.Event.GoToTrips -> onNavigation(PaymentConfirmationNavigation.NavigateToTrips)
                is PaymentConfirmationViewModel.Event.GoToWeb -> onNavigation(PaymentConfirmationNavigation.NavigateToWeb(it.url))
            }
        }
    }

    // A null clicked action returns from the click lambda, so nothing is dispatched. Otherwise its
    // id is sent as OnActionButtonClicked.
    Scaffold(
        topBar = { },
        bottomBar = {
            ActionRowCard(
                modifier = Modifier
                    .bottomBarPaddings()
                    .padding(spacingRegular),
                actions = state.value.actions,
                onActionClicked = { viewModel.onAction(PaymentConfirmationAction.OnActionButtonClicked(it?.id ?: return@ActionRowCard)) },
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        PaymentConfirmationContent(
            modifier = Modifier.padding(innerPadding),
            state = state.value,
        )
    }
}
