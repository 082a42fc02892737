/*
 * Builds the priority boarding ancillary screen in Compose. A stateful entry point connects a Hilt
 * view model to a stateless view. It starts the view model on ON_CREATE, reads its uiState with
 * lifecycle awareness, turns one-shot events into back navigation, and draws loading or alert
 * overlays from the current screen state. The stateless view lays out a Scaffold with a top bar
 * and a price footer, and hosts a bottom sheet whose content depends on the sheet type kept in the
 * state holder. Every user action returns to the view model as a UiEvent through setUiEvent.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.screen.priority.model.AncillaryPriorityBoardingScreenInfo
import kotlinx.coroutines.flow.collectLatest

/**
 * onBackPressed gets true only when the user leaves after dismissing the session-expired alert;
 * the GoBack event and the top bar back button both pass false.
 */
@Composable
internal fun AncillaryPriorityBoardingScreen(
    priorityBoardingViewModel: AncillaryPriorityBoardingViewModel = hiltViewModel(),
    ancillaryPriorityBoardingState: AncillariesPriorityBoardingState = rememberAncillariesPriorityBoardingState(),
    onBackPressed: (Boolean) -> Unit,
) {
    // initialize is called only from the ON_CREATE branch of the lifecycle callback, so
    // recomposing the screen does not call it again; all other lifecycle events are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                priorityBoardingViewModel.initialize()
            }

            else -> {}
        }
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates are not collected while the screen is in the background.
    val uiState by priorityBoardingViewModel.uiState.collectAsStateWithLifecycle()

    // The effect is keyed on the event flow instance, so collection restarts only if the view
    // model exposes a different flow; collectLatest cancels unfinished handling of an older event
    // when a newer one arrives.
    LaunchedEffect(key1 = priorityBoardingViewModel.event) {
        priorityBoardingViewModel.event.collectLatest {
            when (it) {
                AncillaryPriorityBoardingViewModel.Event.GoBack -> {
                    onBackPressed(false)
                }

                // NoMessageEvent causes no UI action.
                AncillaryPriorityBoardingViewModel.Event.NoMessageEvent -> Unit

            }
        }
    }

    // This block only adds an overlay, because the main view below is composed in every state, and
    // each alert's dismissal sends HideErrorAlert so the view model can leave that state.
    when (uiState.screenState) {
        AncillaryPriorityBoardingViewModel.ScreenState.Loading -> {
            LoadingDialogScreen()
        }

        // None draws no overlay and leaves only the main view visible.
        AncillaryPriorityBoardingViewModel.ScreenState.None -> {}
        // Unlike the Error and SessionExpired alerts, which use a default UiAlertModel, this alert
        // sets its own title and message resources for the unaccompanied-minor case.
        AncillaryPriorityBoardingViewModel.ScreenState.NoMinorAccompanied -> {
            CustomUiAlert(
                model = UiAlertModel(
                    title = UiText.StringResource(R.string.label_important),
                    message = UiText.StringResource(R.string.alert_message_priority_boarding_minor)
                ),
                onDismissRequest = {
                    priorityBoardingViewModel.setUiEvent(AncillaryPriorityBoardingViewModel.UiEvent.HideErrorAlert)
                }
            )
        }

        is AncillaryPriorityBoardingViewModel.ScreenState.Error -> {
            // An Error state shows a generic alert; dismissing it only hides the alert and keeps
            // the user on this screen.
            CustomUiAlert(
                model = UiAlertModel(),
                onDismissRequest = {
                    priorityBoardingViewModel.setUiEvent(AncillaryPriorityBoardingViewModel.UiEvent.HideErrorAlert)
                }
            )
        }

        is AncillaryPriorityBoardingViewModel.ScreenState.SessionExpired -> {
            // Dismissal first tells the view model to hide the alert and then navigates back with
            // true, the only path that passes true.
            CustomUiAlert(
                model = UiAlertModel(),
                onDismissRequest = {
                    priorityBoardingViewModel.setUiEvent(AncillaryPriorityBoardingViewModel.UiEvent.HideErrorAlert)
                    onBackPressed(true)
                }
            )
        }

    }

    // Both values are read on every recomposition, so the view always shows the latest uiState
    // snapshot.
    val ancillaryPriorityBoarding = uiState.ancillaryPriorityBoarding
    val priceBreakDownInfo = uiState.priceBreakDownInfo

    // The view is composed whatever the screenState is, so Loading and the alerts appear on top of
    // it and do not replace it.
    AncillaryPriorityBoardingView(
        priorityBoardingInfo = ancillaryPriorityBoarding,
        priceBreakdownInfoModel = priceBreakDownInfo,
        onSelectedPassenger = { passengerId ->
            priorityBoardingViewModel.setUiEvent(AncillaryPriorityBoardingViewModel.UiEvent.SelectPassenger(passengerId = passengerId))
        },
        onCheckedClick = { passengerId, sliceId ->
            priorityBoardingViewModel.setUiEvent(
                AncillaryPriorityBoardingViewModel.UiEvent.CheckPriorityBoarding(
                    passengerId = passengerId,
                    sliceId = sliceId
                )
            )
        },
        onAllPassengerCheckedClick = { passengerId, sliceId, value ->
            priorityBoardingViewModel.setUiEvent(
                AncillaryPriorityBoardingViewModel.UiEvent.CheckAllPassenger(
                    passengerId,
                    sliceId,
                    value
                )
            )
        },
        state = ancillaryPriorityBoardingState,
        onBackPressed = { onBackPressed(false) },
        onContinue = {
            priorityBoardingViewModel.setUiEvent(AncillaryPriorityBoardingViewModel.UiEvent.Accept)
        },
    )
}


/**
 * Stateless view: it changes no data. Selections go out through callbacks, and bottom sheet
 * visibility is set only through the state holder's showModalSheet and hideModalSheet.
 */
@Composable
fun AncillaryPriorityBoardingView(
    priorityBoardingInfo: AncillaryPriorityBoardingScreenInfo,
    priceBreakdownInfoModel: PriceBreakDownUiModel,
    onSelectedPassenger: (passengerId: String) -> Unit,
    onCheckedClick: (passengerId: String, sliceId: String) -> Unit,
    onAllPassengerCheckedClick: (passengerId: String, sliceId: String, Boolean) -> Unit,
    state: AncillariesPriorityBoardingState,
    onBackPressed: () -> Unit,
    onContinue: () -> Unit,
) {

    // The footer shows priorityBoardingInfo.price, while the breakdown sheet opened from its arrow
    // shows the separate priceBreakdownInfoModel; tapping the footer button calls onContinue,
    // which the screen maps to Accept.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_button_priority),
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                onBackPressed()
                            }
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatWhite
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = priorityBoardingInfo.price,
                onArrowClick = {
                    state.showModalSheet(AncillariesPriorityBoardingState.ModalSheetType.PRICE_BREAKDOWN)
                },
                onButtonClick = onContinue,
            )
        }
    ) { innerPadding ->

        CustomBottomSheet(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            sheetState = state.modalSheetState,
            bottomSheetContent = {
                when (state.modalSheetType.value) {

                    // NONE gives the sheet empty content, for when no sheet type has been chosen.
                    AncillariesPriorityBoardingState.ModalSheetType.NONE -> {}

                    // The knowledge sheet is closed only by its accept button, which calls
                    // hideModalSheet.
                    AncillariesPriorityBoardingState.ModalSheetType.KNOW_MORE -> {
                        AncillaryPriorityBoardingKnowMore(
                            onAcceptClick = {
                                state.hideModalSheet()
                            }
                        )
                    }

                    // Shown after the footer arrow sets PRICE_BREAKDOWN; its hide action closes
                    // the sheet through the same state holder.
                    AncillariesPriorityBoardingState.ModalSheetType.PRICE_BREAKDOWN -> {
                        PriceBreakdownContent(
                            model = priceBreakdownInfoModel,
                            onHideClick = {
                                state.hideModalSheet()
                            },
                            onItemDeleted = { _, _, _ ->

                            },

                            )
                    }
                }
            },
            dragHandleType = CustomDragHandle.Hidden,
        ) {
            // The main content gets the full Scaffold inner padding, while the surrounding sheet
            // gets only the top padding; the know-more action sets KNOW_MORE, which selects the
            // sheet branch above.
            AncillaryPriorityBoardingContent(
                modifier = Modifier.padding(innerPadding),
                priorityBoardingInfo = priorityBoardingInfo,
                onSelectedPassenger = onSelectedPassenger,
                onCheckedClick = onCheckedClick,
                onAllPassengerCheckedClick = onAllPassengerCheckedClick,
                onKnowMoreClick = {
                    state.showModalSheet(AncillariesPriorityBoardingState.ModalSheetType.KNOW_MORE)
                }
            )
        }
    }
}
