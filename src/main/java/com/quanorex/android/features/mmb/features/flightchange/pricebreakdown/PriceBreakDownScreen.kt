/*
 * Composable that draws the price breakdown from the view model's state and initializes the view
 * model on ON_CREATE. The hardware back button, the content's back action and the view model's
 * GoBack event all end in the same onBack callback.
 */
package com.quanorex.android.features.mmb.features.flightchange.pricebreakdown

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PriceBreakDownScreen(
    viewModel: PriceBreakDownViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()

    // Captura del botón back hardware
    val performBack = remember(onBack) { { onBack() } }
    BackHandler(onBack = performBack)

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE starts initialization, so recompositions and later resumes do not
            // repeat it.
            Lifecycle.Event.ON_CREATE -> viewModel.initialization()
            else -> Unit
        }
    }

    val eventFlow = viewModel.event
    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow.
    LaunchedEffect(eventFlow) {
        viewModel.event.collectLatest { event ->
            when (event) {
                PriceBreakDownViewModel.Event.GoBack -> onBack()
            }
        }
    }

    PriceBreakDownContent(
        modifier = Modifier
            .background(ibColorGrey100)
            .fillMaxSize(),
        uiState = uiState,
        onAction = { action ->
            when (action) {
                PriceBreakDownActions.OnBackPressed -> onBack()
            }
        }
    )

    // Placed after the content so the dialog is drawn above it while loading is true.
    if (uiState.loading) {
        LoadingDialog()
    }
}
