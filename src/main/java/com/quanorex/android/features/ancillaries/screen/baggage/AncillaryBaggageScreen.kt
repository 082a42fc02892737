/*
 * Renders the baggage ancillary step: a scaffold with a top bar, a price footer and a bottom sheet
 * wrapped around the per-passenger baggage content. AncillaryBaggageScreen connects a Hilt view
 * model to the stateless AncillaryBaggageView. It forwards user actions as UiEvent values and
 * turns one-off Event emissions into error alerts or back navigation. The shared
 * AncillariesBaggageState holds the sheet state, the sheet type and the current error, so the
 * screen-level alert and the view's bottom sheet read from one place. The sheet shows either the
 * price breakdown or an info panel for the special baggage type the user last asked about.
 */
package com.quanorex.android.features.ancillaries.screen.baggage

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanorex.android.common.common.R.string as CmCommon
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.baggage.BaggageType
import com.quanorex.android.features.ancillaries.screen.baggage.components.BicycleBaggageInfo
import com.quanorex.android.features.ancillaries.screen.baggage.components.FishingBaggageInfo
import com.quanorex.android.features.ancillaries.screen.baggage.components.GolfBaggageInfo
import com.quanorex.android.features.ancillaries.screen.baggage.components.ScubaDivingBaggageInfo
import com.quanorex.android.features.ancillaries.screen.baggage.components.SkiBaggageInfo
import com.quanorex.android.features.ancillaries.screen.baggage.components.SurfBoardBaggageInfo
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageScreenInfo
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageUpdate
import kotlinx.coroutines.flow.collectLatest

/**
 * Stateful entry point; the view model and screen state have defaults, so callers normally pass
 * only onBackPressed, which this screen calls with false.
 */
@Composable
fun AncillaryBaggageScreen(
    ancillaryBaggageViewModel: AncillaryBaggageViewModel = hiltViewModel(),
    screenState: AncillariesBaggageState = rememberAncillariesBaggageState(),
    onBackPressed: (Boolean) -> Unit
){
    OnLifecycleEvent { _, eventLifecycle ->
        when(eventLifecycle){
            // Loading starts on the ON_CREATE lifecycle event rather than on first composition;
            // other events are ignored.
            Lifecycle.Event.ON_CREATE -> ancillaryBaggageViewModel.initialize()
            else -> {}
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so changes made in the background
    // appear on return.
    val uiState by ancillaryBaggageViewModel.uiState.collectAsStateWithLifecycle()
    val event = ancillaryBaggageViewModel.event

    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow; collectLatest cancels handling of an earlier event when a newer one arrives.
    LaunchedEffect(event) {
        event.collectLatest {
            when(it){
                is AncillaryBaggageViewModel.Event.Error -> {
                    // The error is only stored here; the alert at the end of this function draws
                    // it once loading is false.
                    screenState.showError(it.model)
                }
                AncillaryBaggageViewModel.Event.NoMessageEvent -> {}
                // Both this event and the view's back button call onBackPressed with false.
                AncillaryBaggageViewModel.Event.OnGoBack -> onBackPressed(false)
            }
        }
    }



    // Every user action becomes a view-model UiEvent except the breakdown arrow, which only opens
    // the sheet through the local screen state.
    AncillaryBaggageView(
        ancillaryBaggageInfo = uiState.ancillaryBaggage,
        ancillariesBaggageState = screenState,
        onSelectedPassenger = { ancillaryBaggageViewModel.setUiEvent(AncillaryBaggageViewModel.UiEvent.ChangePassenger(it)) },
        onUpdate = { ancillaryBaggageViewModel.setUiEvent(AncillaryBaggageViewModel.UiEvent.UpdateBaggageItem(it)) },
        onBackPressed = { onBackPressed(false) },
        onAcceptClick = { ancillaryBaggageViewModel.setUiEvent(AncillaryBaggageViewModel.UiEvent.Continue) },
        onShowBreakdown = {screenState.showSpecialBaggageInfoModelSheet(BaggageSheetType.BREAKDOWN)}
    )

    // Loading takes precedence: a stored error stays pending and appears only after loading ends.
    if (uiState.loading){
        LoadingDialogScreen()
    }
    else if (screenState.errorState.value != null){
        // Read again after the null check above; the alert stays until onDismissRequest calls
        // clearError.
        val errorUiModel =  screenState.errorState.value!!.let {
            UiAlertModel(
                title = it.title,
                message = it.message
            )
        }

        CustomUiAlert(
            model = errorUiModel,
            onDismissRequest = {screenState.clearError()}
        )
    }
}
/**
 * Stateless layout driven by ancillaryBaggageInfo; the modifier parameter is applied to the inner
 * content, not to the Scaffold.
 */
@Composable
fun AncillaryBaggageView(
    modifier: Modifier = Modifier,
    ancillaryBaggageInfo: AncillaryBaggageScreenInfo,
    ancillariesBaggageState: AncillariesBaggageState,
    onSelectedPassenger: (String) -> Unit,
    onUpdate: (AncillaryBaggageUpdate) -> Unit,
    onBackPressed: () -> Unit,
    onAcceptClick: () -> Unit,
    onShowBreakdown: () -> Unit = {},
){

    // Which special type's info panel to show; remember keeps it across recomposition but not
    // configuration changes, and it stays null until a show-more tap.
    var selectedBaggageType: BaggageType? by remember {
        mutableStateOf(null)
    }

    Scaffold(
        modifier = Modifier,
        topBar = { IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(CmCommon.title_baggages),
                navigationIcon = {
                    BackButton(onClick = onBackPressed)
                }
            ), style = CustomTopBarStyle.FlatWhite
        ) },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = ancillaryBaggageInfo.price,
                onButtonClick = onAcceptClick,
                onArrowClick = onShowBreakdown
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // The sheet sits below the top bar through the scaffold's top padding, while the content
        // inside gets the padding values the sheet passes to its lambda.
        CustomBottomSheet(
            modifier = Modifier.padding(top = it.calculateTopPadding()),
            sheetState = ancillariesBaggageState.modalSheetState,
            bottomSheetContent = {
                if(ancillariesBaggageState.sheetType.value == BaggageSheetType.BREAKDOWN){
                    // Shown only for the BREAKDOWN sheet type; its hide button closes the sheet
                    // through the shared state.
                    PriceBreakdownContent(
                        model = ancillaryBaggageInfo.baggageBreakdown,
                        onHideClick = { ancillariesBaggageState.hideSpecialBaggageInfoModalSheet()})
                } else{
                    // Any other sheet type shows the special-baggage panel; if no type has been
                    // chosen yet, the sheet body is empty.
                    selectedBaggageType?.let { baggageType ->
                        GetSpecialBaggageBottomSheet(
                            baggageType = baggageType,
                            onAcceptClick = {ancillariesBaggageState.hideSpecialBaggageInfoModalSheet()}
                        )
                    }
                }
            }
        ) {
            // onShowMoreClick sets the type before opening the sheet, so the sheet content already
            // has it; for example, tapping show more on BICYCLE opens the bicycle panel.
            AncillaryBaggageContent(
                modifier = modifier.padding(it),
                ancillaryBaggageInfo = ancillaryBaggageInfo,
                onSelectedPassenger = onSelectedPassenger,
                onShowMoreClick = {
                    selectedBaggageType = it
                    ancillariesBaggageState.showSpecialBaggageInfoModelSheet(BaggageSheetType.SPECIAL)
                },
                onUpdate = onUpdate
            )
        }
    }
}

/**
 * Maps a baggage type to its info panel, and each panel's accept button runs onAcceptClick, which
 * the caller uses to hide the sheet. Types without a branch fall to else and render nothing.
 */
@Composable
fun GetSpecialBaggageBottomSheet(baggageType: BaggageType, onAcceptClick: () -> Unit) {
    when(baggageType){
        BaggageType.SKI_SNOW -> {
            SkiBaggageInfo (
                onAcceptClick = onAcceptClick
            )
        }
        BaggageType.FISHING_EQUIPMENT -> {
            FishingBaggageInfo(onAcceptClick = onAcceptClick)
        }
        BaggageType.BICYCLE -> {
            BicycleBaggageInfo(onAcceptClick = onAcceptClick)
        }
        BaggageType.SURFBOARD -> {
            SurfBoardBaggageInfo(onAcceptClick = onAcceptClick)
        }
        BaggageType.SCUBA_DIVING -> {
            ScubaDivingBaggageInfo(onAcceptClick = onAcceptClick)
        }
        BaggageType.GOLF_EQUIPMENT -> {
            GolfBaggageInfo(onAcceptClick = onAcceptClick)

        }
        else -> {}
    }
}
