/*
 * Renders slice details held by the view model and routes every way of leaving to onBack. When the
 * lifecycle reports ON_CREATE it calls initialization, which either places the model in state or
 * emits GoBack; the LaunchedEffect turns that event into onBack.
 */
package com.quanorex.android.features.mmb.features.sliceinformation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent

import kotlinx.coroutines.flow.collectLatest

@Composable
fun SliceInformationScreen(viewModel: SliceInformationViewModel = hiltViewModel(), onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()

    BackHandler { onBack() }

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.initialization()
            else -> Unit
        }
    }

    // Keyed on the event flow instance, so collection starts once and restarts only if that flow
    // object changes.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { effect ->
            when (effect) {
                SliceInformationViewModel.Event.GoBack -> onBack()
            }
        }
    }

    // Until initialization copies the model in, nothing but the optional loading dialog is drawn.
    if (state.model != null) {
        SliceInformationContent(
            modifier = Modifier.fillMaxSize(),
            uiModel = state,
            onAction = { action ->
                when (action) {
                    SliceDetailActions.OnBackPressed -> onBack()
                }
            },
        )
    }

    if (state.loading) {
        LoadingDialog()
    }
}
