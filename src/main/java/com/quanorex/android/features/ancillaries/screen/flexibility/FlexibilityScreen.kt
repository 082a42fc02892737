/*
 * Builds the Compose screen where the user picks a flexibility option and sees its price.
 * FlexibilitySelectionScreen connects a Hilt view model to a screen-level FlexibilityState. It
 * starts the view model on ON_CREATE, collects its UI state, and turns its one-off events into
 * navigation, sheet, loading and error changes on that state. FlexibilitySelectionView is a
 * stateless layout with a top bar, a price footer and a bottom-sheet host, and the state's current
 * sheet type decides what the sheet shows. User actions go back as callbacks, either to the view
 * model or straight to the screen state.
 */
package com.quanorex.android.features.ancillaries.screen.flexibility

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel.FlexibilityAncillaryItemModel.FlexibilitySubtype
import kotlinx.coroutines.flow.collectLatest

@Composable
fun FlexibilitySelectionScreen(
    viewModel: FlexibilityViewModel = hiltViewModel(),
    screenState: FlexibilityState = rememberFlexibilityState(),
    onBackPressed: (Boolean) -> Unit
) {
    // The handler reacts only to ON_CREATE, so initialize is not called again when the screen
    // resumes or restarts. Every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.initialize()
            }

            else -> {}
        }
    }
    // The state is read through a lifecycle-aware collector, so collection pauses while the
    // screen's lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // The effect is keyed on the flow object, so the collector restarts only if the view model
    // exposes a different flow. collectLatest cancels the previous handler when a new event
    // arrives, which matters only if a branch suspends.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                is FlexibilityViewModel.UiEvent.GoBack -> {
                    // The GoBack event and the top-bar back button both report false to the
                    // caller.
                    onBackPressed(false)
                }

                is FlexibilityViewModel.UiEvent.ShowMoreDetails -> {
                    // Opens the sheet in its details mode. The offer it describes comes from
                    // uiState.modalSheetOfferType.
                    screenState.showModalSheet(FlexibilityState.FlexSheetType.KNOW_MORE)
                }

                is FlexibilityViewModel.UiEvent.Loading -> screenState.loading.value = it.status

                is FlexibilityViewModel.UiEvent.ShowError -> {
                    // A non-null model makes the alert below appear and keeps it shown until it is
                    // dismissed.
                    screenState.errorState.value = it.model
                }
            }
        }
    }

    // Selection, expansion, adding and details go to the view model. The price arrow opens the
    // breakdown sheet directly on the screen state, without going through the view model.
    FlexibilitySelectionView(
        state = screenState,
        uiState = uiState.value,
        onOfferSelected = { viewModel.onFlexibilitySelected(it) },
        onOfferExpanded = { viewModel.onFlexibilityExpanded(it) },
        onAddFlexibility = { viewModel.onAddFlexibility() },
        onShowPrice = {
            screenState.showModalSheet(FlexibilityState.FlexSheetType.PRICE_BREAKDOWN)
        },
        onKnowMoreClicked = {
            viewModel.onKnowMoreClicked(it)
        },
        onBackPressed = { onBackPressed(false) }
    )

    // The loading dialog is drawn on top of the view for as long as the flag is true.
    if (screenState.loading.value) {
        LoadingDialogScreen()
    }

    // The `!!` reads assume errorState keeps the same non-null value during this composition pass.
    // Dismissing the alert calls clearError on the screen state.
    if (screenState.errorState.value != null) {
        val alert = UiAlertModel(
            title = screenState.errorState.value!!.title,
            message = screenState.errorState.value!!.message,
        )
        CustomUiAlert(model = alert, onDismissRequest = { screenState.clearError() })
    }
}

@Composable
fun FlexibilitySelectionView(
    state: FlexibilityState,
    uiState: FlexibilityViewModel.UiState,
    onOfferSelected: (FlexibilitySubtype) -> Unit,
    onOfferExpanded: (FlexibilitySubtype) -> Unit,
    onAddFlexibility: () -> Unit,
    onShowPrice: () -> Unit,
    onKnowMoreClicked: (FlexibilitySubtype) -> Unit,
    onBackPressed: () -> Unit
) {
    // In the footer, the breakdown arrow is hidden when priceBreakDownInfo has no sections, so
    // with zero sections onShowPrice cannot be reached. The accept button is always enabled.
    Scaffold(topBar = {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(R.string.label_button_flexibility),
                navigationIcon = {
                    BackButton(onClick = onBackPressed)
                },
            ),
            style = CustomTopBarStyle.FlatWhite
        )
    },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(insets = BottomAppBarDefaults.windowInsets),
                model = PriceFooterModel(
                    hideArrow = uiState.priceBreakDownInfo.sections.isEmpty(),
                    price = UiText.DynamicString(uiState.totalPrice),
                    text = UiText.StringResource(R.string.button_accept),
                    enabled = true
                ),
                onArrowClick = onShowPrice,
                onButtonClick = onAddFlexibility
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // Only the scaffold's top padding is applied to the sheet host. The full scaffold padding
        // is applied again to the content inside, so the footer does not cover the list.
        CustomBottomSheet(
            modifier = Modifier.padding(top = it.calculateTopPadding()),
            sheetState = state.modalSheetState,
            content = {
                FlexibilityContent(
                    modifier = Modifier.padding(it),
                    uiState = uiState,
                    onOfferSelected = onOfferSelected,
                    onOfferExpanded = onOfferExpanded,
                    onKnowMoreClicked = onKnowMoreClicked
                )
            },
            bottomSheetContent = {
                when (state.sheetType.value) {
                    FlexibilityState.FlexSheetType.KNOW_MORE -> {
                        // If the view model has not set an offer type, the details sheet falls
                        // back to VOUCHER_REFUND.
                        FlexibilityDetailsBottomSheet(
                            uiState.modalSheetOfferType ?: FlexibilitySubtype.VOUCHER_REFUND,
                            { state.hideModalSheet() },
                            uiState.modalSheetList
                        )
                    }

                    // Shows the same priceBreakDownInfo that the footer checks for sections.
                    // Hiding it goes back through the screen state.
                    FlexibilityState.FlexSheetType.PRICE_BREAKDOWN -> {
                        PriceBreakdownContent(
                            model = uiState.priceBreakDownInfo,
                            onHideClick = { state.hideModalSheet() }
                        )
                    }

                    // No sheet type chosen yet, so the sheet area renders nothing.
                    null -> {}
                }
            }
        )
    }
}
