/*
 * Renders the saved payment cards screen as a scaffold with a gray top bar, an optional add-card
 * row, the card list, a snackbar and a loading dialog. The view model's uiState decides what is
 * drawn. Its one-shot event flow becomes either navigation callbacks or snackbar messages kept in
 * UserCardListState. User input goes back through viewModel.onAction, and lifecycle events send
 * analytics on creation and OnBackFromCardInfo on resume. The system back gesture and the top bar
 * button both end in the same NavigateBack callback.
 */
package com.quanorex.android.features.user.features.paymentcards

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard
import kotlinx.coroutines.flow.collectLatest

/**
 * By default the view model comes from Hilt and the snackbar holder from
 * rememberUserCardListState. The screen never navigates by itself and hands every destination to
 * onNavigation.
 */
@Composable
fun UserCardListScreen(
        viewModel: UserCardListViewModel = hiltViewModel(),
        state: UserCardListState = rememberUserCardListState(),
        onNavigation: (UserCardListNavigation) -> Unit
) {
    // collectAsState recomposes the screen on each uiState emission, so every uiState.value read
    // below sees the latest list and loading flag.
    val uiState = viewModel.uiState.collectAsState()
    // Takes over the system back press so it goes through the caller's navigation instead of the
    // default back handling.
    BackHandler { onNavigation(UserCardListNavigation.NavigateBack) }

    // OnBackFromCardInfo is sent on every ON_RESUME the helper reports, not only when coming back
    // from the card info screen.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(
                    UserCardListAction.SendAnalytics(UserCardListAnalytics.AnalyticsEvent.OnInit)
            )
            Lifecycle.Event.ON_RESUME -> viewModel.onAction(UserCardListAction.OnBackFromCardInfo)
            else -> {}
        }
    }
    // Keyed on the event flow instance, so collection restarts only if that flow object changes.
    // collectLatest cancels handling of an earlier event when a newer one arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is UserCardListViewModel.Event.GoToAddCard -> onNavigation(
                        UserCardListNavigation.NavigateToAddCard(event.vaultId, event.cardTypes)
                )
                is UserCardListViewModel.Event.ShowUiSnackBar -> {
                    // The CustomSnackBar further down reads state.snackBar, so storing the model
                    // here is enough to make it appear.
                    state.showSnackBar(event.model)
                }
                is UserCardListViewModel.Event.GoToCardInfo -> onNavigation(
                        UserCardListNavigation.NavigateToCardInfo(event.vaultId, event.card, event.cardTypes)
                )
            }
        }
    }
    Scaffold(
            topBar = {
                IberiaTopBar(
                        model = IberiaTopBarModel(
                                title = UiText.StringResource(R.string.label_title_profile_cards),
                                navigationIcon = {
                                    BackButton {
                                        onNavigation(UserCardListNavigation.NavigateBack)
                                    }
                                }
                        ),
                        style = CustomTopBarStyle.FlatGray
                )
            },
            bottomBar = {
                // Adding a card is offered only while fewer than three are stored
                if (uiState.value.cards.size < 3) {
                    // With two stored cards the row is shown. Once uiState holds three, the bottom
                    // bar slot is left empty on the next recomposition.
                    ClassicActionRowCard(
                            modifier = Modifier
                                    .navigationBarsPadding()
                                    .padding(spacingLarge),
                            actions = listOf(
                                    ActionButtonModel(
                                            icon = R.drawable.ic_plus_sign,
                                            text = UiText.StringResource(R.string.label_add_card),
                                            onClick = {
                                                viewModel.onAction(UserCardListAction.OnAddCardClicked)
                                            }
                                    )
                            )
                    )
                }
            },
            containerColor = ibColorGrey100,
            contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        UserCardListContent(
                modifier = Modifier.padding(innerPadding),
                uiState = uiState.value,
                onAction = viewModel::onAction
        )
    }
            // Placed outside the Scaffold and driven only by state.snackBar. onFinish returns
            // control to state.hideSnackBar when the snackbar completes.
            CustomSnackBar(
                    modifier = Modifier.safeDrawingPadding(),
                    type = state.snackBar.value.type,
                    showSnackBar = state.snackBar.value.show,
                    durationType = state.snackBar.value.duration,
                    msgToShow = state.snackBar.value.messagesToShow,
                    onFinish = { state.hideSnackBar() }
            )

    // Emitted last, on top of whatever content is shown, for as long as uiState reports loading.
    if (uiState.value.loading) {
        LoadingDialogScreen()
    }
}
