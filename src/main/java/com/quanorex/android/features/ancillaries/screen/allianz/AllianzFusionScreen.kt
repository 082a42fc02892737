/*
 * Renders an insurance product selection screen with a product list inside a bottom-sheet host, a
 * price footer, an error alert and a loading dialog. User input goes to the view model as actions
 * through handleAction. The view model answers through its event flow, which this composable turns
 * into back navigation, navigation to the policy holders, an error dialog or a scroll to the last
 * list item. A remembered screen state holds the list state, the sheet state, which sheet is open
 * and a coroutine scope, and the footer, sheet and scroll handling all share it. Lifecycle events
 * are forwarded to the view model as they occur.
 */
package com.quanorex.android.features.ancillaries.screen.allianz

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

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
import com.quanorex.android.common.core_ui.theme.dimenMinimum
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.features.ancillaries.screen.allianz.AllianzFusionViewModel.Event
import com.quanorex.android.features.ancillaries.screen.allianz.model.AllianzFusionAction

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllianzFusionScreen(
    onBackPressed: () -> Unit,
    onNavigateToPolicyHolder: (AncillariesData) -> Unit,
    viewModel: AllianzFusionViewModel = hiltViewModel()
) {
    // The list content and the terms scroll both use this holder's listState, so they act on the
    // same list.
    val state = rememberAllianzFusionState()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the UI
    // keeps the last collected value while the screen is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val allianzData = uiState.allianzData
    // Kept only in this composable. A later ShowError replaces one still on screen, and null means
    // no alert is drawn.
    var errorToShow by remember { mutableStateOf<AllianzFusionViewModel.Event.ShowError?>(null) }

    // If no product's code equals the selected code, for example when nothing is selected yet, the
    // result is null.
    val selectedProduct = allianzData.products.find {
        it.productCode == allianzData.selectedProductCode
    }

    // A null product counts as not the no-product option, so this is true only when a product is
    // found and flagged that way.
    val isNoAllianzProductSelected = selectedProduct?.isNoProductOption ?: false

    OnLifecycleEvent { _, event ->
        viewModel.handleLifeCycleEvent(event)
    }

    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow. Events are handled one at a time in the order they arrive.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                is Event.OnGoBack -> onBackPressed()
                is Event.ShowError -> errorToShow = event
                is Event.NavigateToHolders -> onNavigateToPolicyHolder(event.ancillariesData)
                is Event.ScrollToTerms -> {
                    // The scroll runs in its own coroutine because animateScrollToItem suspends,
                    // so the collector can take the next event while the animation runs.
                    state.coroutineScope.launch {
                        // The target is the last item, which is index 7 when the list holds 8
                        // items.
                        state.listState.animateScrollToItem(
                            index = state.listState.layoutInfo.totalItemsCount - 1
                        )
                    }
                }
            }
        }
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(com.quanorex.android.common.common.R.string.label_insurances),
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                viewModel.handleAction(AllianzFusionAction.OnBackClicked)
                            }
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = allianzData.footerModel,
                onArrowClick = {
                    if (!isNoAllianzProductSelected && allianzData.selectedProductCode != null) {
                        // The breakdown opens only when a real product is selected. If the
                        // no-product option is chosen or no code is set, tapping the arrow does
                        // nothing.
                        state.showPriceBreakdown()
                    }
                },
                onButtonClick = {
                    viewModel.handleAction(AllianzFusionAction.OnContinueClicked)
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            sheetState = state.sheetState,
            bottomSheetContent = {
                when (state.modalSheetType.value) {
                    // Only the breakdown type has real sheet content. Any other type gets a
                    // minimum-height box, so the sheet always has something to measure.
                    AllianzFusionState.ModalSheetType.PRICE_BREAKDOWN -> {
                        PriceBreakdownContent(
                            model = allianzData.breakdownModel,
                            onHideClick = { state.hideSelector() }
                        )
                    }

                    else -> Box(modifier = Modifier.height(dimenMinimum))
                }
            },
            dragHandleType = CustomDragHandle.Hidden,
            onDismissBottomSheet = {
                state.hideSelector()
            }
        ) {
            // The holder selector goes through the view model as an action rather than navigating
            // here, and the view model answers with a NavigateToHolders event that carries the
            // data.
            AllianzFusionContent(
                modifier = Modifier.padding(paddingValues),
                uiState = allianzData,
                onAction = viewModel::handleAction,
                onShowPolicyHolderSelector = {
                    viewModel.handleAction(AllianzFusionAction.OnNavigateToHolders)
                },
                listState = state.listState
            )
        }
    }

    // Dismissing outside the alert and pressing the button both reset errorToShow to null, which
    // removes the alert on the next recomposition.
    errorToShow?.let { errorState ->
        CustomUiAlert(
            model = UiAlertModel(
                message = errorState.message,
                title = errorState.title
            ),
            onDismissRequest = {
                errorToShow = null
            },
            buttons = {
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        errorToShow = null
                    }
                ) {
                    Text(text = stringResource(com.quanorex.android.common.common.R.string.btn_okay))
                }
            }
        )
    }

    // Declared after the scaffold and the alert, so when loading is true the dialog is drawn on
    // top of them.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}

@FontScalePreviews
@Composable
private fun SelectorBottomSheetContentPreview() {
    IberiaTheme {

    }
}
