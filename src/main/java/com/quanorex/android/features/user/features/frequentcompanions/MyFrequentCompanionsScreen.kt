/*
 * Renders the frequent companions screen by turning the view model's uiState and one-off events
 * into screen content, an alert, a snackbar and a loading dialog, and by sending lifecycle events
 * and user taps back through onAction. Leaving the screen, by system back or the top bar button,
 * and opening the add or edit flow both go out through the onNavigation callback. Alert and
 * snackbar visibility live in the state holder: events set them through its show methods, and
 * dismissing or finishing clears them through its hide methods.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.WindowInsets
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard

import kotlinx.coroutines.flow.collectLatest

@Composable
fun MyFrequentCompanionsScreen(
    viewModel: MyFrequentCompanionsViewModel = hiltViewModel(),
    state: FrequentCompanionState = rememberFrequentCompanionState(),
    refreshAction: String?,
    onNavigation: (MyFrequentCompanionsNavigation) -> Unit
) {
    // Reading uiState through collectAsState makes the screen recompose each time the view model
    // publishes a new state.
    val uiState by viewModel.uiState.collectAsState()

    // Catching the system back press sends it through onNavigation, the same path the top bar back
    // button uses.
    BackHandler {
        onNavigation(MyFrequentCompanionsNavigation.NavigateBack)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // ON_CREATE sends the init analytics event once each time this lifecycle is created,
            // not on every recomposition.
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(
                MyFrequentCompanionsAction.SendAnalytics(
                    MyFrequentCompanionsAnalytics.AnalyticsEvent.OnInit
                )
            )

            // ON_RESUME runs on every return to the foreground, such as coming back from the
            // upsert screen, and passes refreshAction unchanged, null included, so the view model
            // decides whether to reload.
            Lifecycle.Event.ON_RESUME ->
                viewModel.onAction(MyFrequentCompanionsAction.CheckRefreshAction(refreshAction))

            else -> {}
        }
    }

    // Keyed on the event flow itself, so collection starts once and restarts only if a different
    // flow instance is supplied; collectLatest cancels an earlier event's handling if a newer one
    // arrives before it finishes.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is MyFrequentCompanionsViewModel.Event.NavigateToUpsertCompanion ->
                    onNavigation(MyFrequentCompanionsNavigation.UpsertCompanion(event.screenModel))

                is MyFrequentCompanionsViewModel.Event.ShowUiAlert ->
                    state.showError(event.model)

                is MyFrequentCompanionsViewModel.Event.ShowUiSnackBar ->
                    state.showSnackBar(event.model)
            }
        }
    }

    // The content uses the safe drawing insets, while the bottom bar adds its own navigation bar
    // and keyboard padding so the add button stays above both.
    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_my_frequent_companions),
                    navigationIcon = {
                        BackButton {
                            onNavigation(MyFrequentCompanionsNavigation.NavigateBack)
                        }
                    },
                ),
                style = CustomTopBarStyle.FlatGray
            )

        },
        bottomBar = {
            val rowModels = listOf(
                ActionButtonModel(
                    icon = R.drawable.ic_plus_sign,
                    text = UiText.StringResource(R.string.label_add_passenger),
                    onClick = { viewModel.onAction(MyFrequentCompanionsAction.AddCompanionClicked) },
                )
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The row holds one action, which forwards the add passenger tap to the view model
                // as AddCompanionClicked.
                ClassicActionRowCard(
                    modifier = Modifier.padding(spacingRegular),
                    actions = rowModels
                )
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        MyFrequentCompanionsContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onAction = viewModel::onAction
        )

        // The alert is composed only while alertState holds a model, and dismissing it sets that
        // model back through hideError.
        state.alertState.value?.let {
            CustomUiAlert(
                it,
                false,
                onDismissRequest = { state.hideError() }
            )
        }
    }

    // The snackbar is always composed and shows or hides from snackBar.value.show; onFinish resets
    // it through hideSnackBar so the same message can be shown again later.
    CustomSnackBar(
        modifier = Modifier.safeDrawingPadding(),
        type = state.snackBar.value.type,
        showSnackBar = state.snackBar.value.show,
        durationType = state.snackBar.value.duration,
        msgToShow = state.snackBar.value.messagesToShow,
        onFinish = { state.hideSnackBar() }
    )

    // The loading dialog appears whenever uiState.loading is true, on top of whatever content is
    // already shown.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
