/*
 * Renders the eSIM page, sending user input to the view model through handleAction and reacting to
 * its one-shot events for navigation, the how-to bottom sheet, clipboard copies and external
 * links. UI state is collected from the view model, and while its showWalkthrough flag is set the
 * walkthrough replaces the whole page and takes over the system back press. Otherwise the page
 * sits inside a bottom-sheet container whose visibility lives in the remembered screen state.
 */
package com.quanorex.android.features.ancillaries.screen.esim

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.copyClipboard
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.ancillaries.screen.esim.composables.EsimHowToBottomSheetContent
import com.quanorex.android.features.ancillaries.screen.esim.walkthrough.EsimWalkthroughScreen

@Composable
fun EsimScreen(
    onBackPressed: () -> Unit,
    viewModel: EsimViewModel = hiltViewModel(),
) {
    // collectAsState recomposes on every uiState emission, so the walkthrough flag, the sheet
    // steps and the content below always read the latest value.
    val uiState by viewModel.uiState.collectAsState()
    // The event collector and the sheet callbacks share this state, so the sheet opens only when a
    // ShowHowToGetEsimModal event arrives, never from uiState itself.
    val screenState = rememberEsimScreenState()
    val context = LocalContext.current

    // Only ON_CREATE sends the viewed action, so resuming or restarting the screen does not send
    // it again.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            viewModel.handleAction(EsimAction.OnScreenViewed)
        }
    }

    // Keyed on the event stream, so collection starts once and restarts only if a different stream
    // object is exposed. It is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect {
            when (it) {
                is EsimEvent.NavigateBack -> onBackPressed()
                is EsimEvent.ShowHowToGetEsimModal -> screenState.showBottomSheet()
                is EsimEvent.CopyToClipboard -> context.copyClipboard(it.code)
                is EsimEvent.OpenExternalLink -> if (it.url.isNotBlank()) context.openUrl(it.url)
            }
        }
    }

    // Enabled only while the walkthrough shows; otherwise back presses get the default handling.
    // The page's own back button only sends OnBackClicked and leaves once a NavigateBack event
    // comes back.
    BackHandler(uiState.showWalkthrough) {
        viewModel.handleAction(EsimAction.OnCloseWalkthroughClicked)
    }

    // The walkthrough and the sheet page never show together; closing the walkthrough clears
    // showWalkthrough and recomposes into the else branch.
    if (uiState.showWalkthrough) {
        EsimWalkthroughScreen(
            onExit = { viewModel.handleAction(EsimAction.OnCloseWalkthroughClicked) },
            onStepChanged = { step -> viewModel.handleAction(EsimAction.OnWalkthroughStepChanged(step)) }
        )
    } else {
        CustomBottomSheet(
            sheetState = screenState.sheetState,
            dragHandleType = CustomDragHandle.Default,
            onDismissBottomSheet = { screenState.hideBottomSheet() },
            bottomSheetContent = {
                EsimHowToBottomSheetContent(uiState.howToGetEsimSteps) {
                    // Both the sheet's own close callback and a drag dismissal hide the sheet
                    // through the same screen state.
                    screenState.hideBottomSheet()
                }
            },
            content = {
                Scaffold(
                    topBar = {
                        IberiaTopBar(
                            model = IberiaTopBarModel(
                                title = UiText.StringResource(R.string.title_esim_page),
                                navigationIcon = {
                                    BackButton(
                                        onClick = {
                                            viewModel.handleAction(EsimAction.OnBackClicked)
                                        },
                                    )
                                }
                            ),
                            style = CustomTopBarStyle.FlatGray,
                        )
                    },
                    containerColor = ibColorWhite,
                    contentWindowInsets = WindowInsets.safeDrawing,
                    content = { paddingValues: PaddingValues ->
                        EsimContent(
                            modifier = Modifier.padding(paddingValues),
                            uiState = uiState,
                            onAction = viewModel::handleAction,
                        )
                    }
                )
            }
        )
    }
}
