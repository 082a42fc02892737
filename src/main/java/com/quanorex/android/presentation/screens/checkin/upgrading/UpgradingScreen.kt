/*
 * Renders the check-in cabin upgrade screen from the state of a Hilt-provided view model, and
 * forwards user actions back to it as UiEvent values. The view model answers through a separate
 * one-shot Event stream, which the screen turns into bottom sheets, error alerts or calls to the
 * navigation lambdas. The open sheet, sheet state and current error are held in the UpgradingState
 * holder, not in the view model. The view model's initialize call is tied to the lifecycle create
 * event, and preview mock data follows the composable.
 */
package com.quanorex.android.presentation.screens.checkin.upgrading

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.bottomsheets.checkin.upgrading.UpgradingCabinInfoBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakdownProvider
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.screen.model.PriceModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.CabinType
import com.quanorex.android.presentation.screens.checkin.upgrading.model.OfferId
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingBottomSheet
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingInfoDetail
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingOfferCardUiModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingSegmentUiModel
import com.quanorex.android.presentation.screens.checkin.upgrading.model.UpgradingUiModel

import kotlinx.coroutines.flow.collectLatest

/**
 * Callers normally pass only the four navigation callbacks; hiltViewModel and
 * rememberUpgradingSate supply the view model and screen state unless a test or preview overrides
 * them.
 */
@Composable
fun UpgradingScreen(
    upgradingViewModel: UpgradingViewModel = hiltViewModel(),
    screenState: UpgradingState = rememberUpgradingSate(),
    navigateToAncillaries: (AncillariesData) -> Unit,
    navigateToBoardingPassDocument: () -> Unit,
    navigateToPayment: (paymentInfo: PaymentDataBridge, priceBreakDown: PriceBreakdownProvider) -> Unit,
    onBackClick: () -> Unit
) {
    // Reading state through the delegate makes this composable recompose whenever the view model
    // publishes a new UpgradingUiModel, footer item or loading flag.
    val uiState by upgradingViewModel.state.collectAsState()

    // Initialization is driven by the lifecycle rather than by composition, so recompositions do
    // not repeat it.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Only ON_CREATE starts loading; every other lifecycle event falls into the empty
                // else branch.
                upgradingViewModel.initialize()
            }
            else -> {}
        }
    }

    // Keyed on the event flow itself, so collection restarts only if the view model exposes a
    // different flow instance. collectLatest cancels the handling of an earlier event if a newer
    // one arrives while that handling is still suspended.
    LaunchedEffect(key1 = upgradingViewModel.event, block = {
        upgradingViewModel.event.collectLatest { event ->
            when (event) {
                is UpgradingViewModel.Event.ShowKnowMore -> {
                    // The cabin info from the event is already an UpgradingBottomSheet, so it is
                    // passed straight to the sheet holder.
                    screenState.showModalSheet(event.cabinInfo)
                }

                is UpgradingViewModel.Event.ShowPriceBreakDown -> {
                    // Price breakdown data is wrapped here, so the sheet content below can tell it
                    // apart from cabin info.
                    screenState.showModalSheet(UpgradingBottomSheet.PriceBreakDown(event.priceBreakDownUiModel))
                }

                is UpgradingViewModel.Event.NavigateToAncillaries -> {
                    // Navigation is delegated to the caller; this screen does not own the nav
                    // graph.
                    navigateToAncillaries(event.ancillariesData)
                }

                // This case is matched by equality without is, because this event carries no data.
                UpgradingViewModel.Event.NavigateToBoardingPassDocument -> {
                    navigateToBoardingPassDocument()
                }

                is UpgradingViewModel.Event.NavigateToPayment -> {
                        // Both payment inputs come from the same event, so the payment screen
                        // receives a matching bridge and breakdown.
                        navigateToPayment(event.paymentDataBridge, event.priceBreakdownProvider)
                }

                is UpgradingViewModel.Event.Error -> {
                    // The error is only stored in screenState here; it is drawn further down once
                    // loading has finished.
                    screenState.showError(title = event.title, message = event.message)
                }
            }
        }
    })

    // The loading dialog and the error alert are never shown together.
    when (uiState.loading) {
        // While loading is true, any stored error stays hidden until loading turns false.
        true -> LoadingDialogScreen()
        // A null error draws nothing. Dismissing the alert clears the stored error, so it does not
        // come back on the next recomposition.
        false -> screenState.errorState.value?.let { alert ->
            CustomUiAlert(
                model = UiAlertModel(
                    title = alert.title,
                    message = alert.message,
                ),
                onDismissRequest = { screenState.clearError() }
            )
        }
    }

    // The back button calls onBackClick directly instead of going through the view model. The
    // footer's arrow sends PriceBreakDown and its button sends Continue, so pricing and checkout
    // decisions stay in the view model.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing),
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_class_upgrade),
                    navigationIcon = {
                        BackButton(
                            onClick = { onBackClick() }
                        )
                    },
                ),
                style = CustomTopBarStyle.FlatWhite
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = uiState.priceFooterItem,
                onArrowClick = { upgradingViewModel.setUiEvent(UpgradingViewModel.UiEvent.PriceBreakDown) },
                onButtonClick = {
                    upgradingViewModel.setUiEvent(UpgradingViewModel.UiEvent.Continue)
                }
            )
        },
    ) { paddingValues ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            sheetState = screenState.sheetState,
            bottomSheetContent = {
                when (val bottomSheet = screenState.bottomSheet.value) {
                    is UpgradingBottomSheet.CabinInfo -> UpgradingCabinInfoBottomSheet(
                        cabinName = bottomSheet.cabinType.description,
                        conditions = bottomSheet.conditions,
                        color = bottomSheet.cabinType.getColor()
                    )

                    is UpgradingBottomSheet.PriceBreakDown -> PriceBreakdownContent(
                        model = bottomSheet.priceBreakDown,
                        onHideClick = { screenState.hideModalSheet() }
                    )

                    // No sheet selected means empty sheet content. The custom drag handle is used
                    // only for cabin info; the price breakdown sheet has no handle and closes
                    // through its own onHideClick.
                    null -> Unit
                }
            },
            dragHandleType = when (screenState.bottomSheet.value) {
                is UpgradingBottomSheet.CabinInfo -> CustomDragHandle.Iberia
                else -> null
            },
            onDismissBottomSheet = { screenState.hideModalSheet() }
        ) {
            // Only the top padding is applied to the sheet container. The content takes the bottom
            // padding so it clears the price footer.
            UpgradingContent(
                modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
                upgrading = uiState.upgradingUiModel,
                onCheckedClick = { segmentId, offerId, isChecked ->
                    upgradingViewModel.setUiEvent(
                        UpgradingViewModel.UiEvent.OfferCheck(
                            segmentId = segmentId,
                            offerId = offerId,
                            checked = isChecked
                        )
                    )
                },
                onKnowMoreClick = { offerId ->
                    upgradingViewModel.setUiEvent(UpgradingViewModel.UiEvent.KnowMore(offerId))
                }
            )
        }
    }
}

// Sample data for previews
val upgradingInfoCardMock = UpgradingOfferCardUiModel(
    OfferId("FIRST"),
    PriceModel.PriceWithDiscount("120 \u20ac", "100 \u20ac"),
    100.0,
    UpgradingInfoDetail.KnowMore(CabinType.Type.BUSINESS),
    CabinType(CabinType.Type.BUSINESS, UiText.DynamicString("Business")),
    true
)

/**
 * Both sample segments reuse this one flight, so multi-segment previews show identical flight
 * rows.
 */
val upgradingInfoFlightMock = UpgradingSegmentUiModel.UpgradingInfoFlight(
    "1",
    UiText.DynamicString("08:30"),
    UiText.DynamicString("SCQ"),
    UiText.DynamicString("00:45"),
    UiText.DynamicString("PMI"),
    0,
    UiText.DynamicString("TURISTA")
)

/**
 * Two segments, one with a single offer card and one with two copies of the same card, to preview
 * how several offers per segment are laid out.
 */
val severalOfferUpgradingUiModelMock = UpgradingUiModel(
    listOf(
        UpgradingSegmentUiModel(upgradingInfoFlightMock, listOf(upgradingInfoCardMock)),
        UpgradingSegmentUiModel(upgradingInfoFlightMock, listOf(upgradingInfoCardMock, upgradingInfoCardMock))
    ),
    false
)

/**
 * A single segment holding a single offer card, for previewing the one-offer case.
 */
val uniqueOfferUpgradingUiModelMock = UpgradingUiModel(
    listOf(UpgradingSegmentUiModel(upgradingInfoFlightMock, listOf(upgradingInfoCardMock))),
    false
)
