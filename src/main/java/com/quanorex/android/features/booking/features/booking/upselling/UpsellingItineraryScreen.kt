/*
 * Renders the itinerary upselling step as a Compose screen: a top bar with an inline icon in its
 * title, the upselling content, a price footer, a modal bottom sheet, alerts and a loading
 * overlay. Persistent data comes from the view model's uiState StateFlow. One-off events from
 * viewModel.event become sheet, alert or navigation changes. User input goes back through
 * viewModel.onAction. UpsellingState holds the sheet and alert state, which is shared by the back
 * handler, the event collector and the sheet and alert rendering, while every screen change is
 * handed to the caller through onNavigation.
 */
package com.quanorex.android.features.booking.features.booking.upselling

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.BottomSheetExtraFareInfo
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.features.booking.R
import kotlinx.coroutines.flow.collectLatest

@Composable
fun UpsellingItineraryScreen(
    viewModel: UpsellingItineraryViewModel = hiltViewModel(),
    state: UpsellingState = rememberUpsellingState(),
    onNavigation: (UpsellingItineraryScreenNavigation) -> Unit,
) {
    // Each new uiState value triggers recomposition, so the title, footer, content and loading
    // flag below always reflect the latest emission.
    val uiState by viewModel.uiState.collectAsState()

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE sends the initial analytics action; every other lifecycle event falls
            // into the empty else branch.
            Lifecycle.Event.ON_CREATE -> {
                viewModel.onAction(UpsellingItineraryAction.SendIntiAnalytics)
            }
            else -> {}
        }
    }

    // System back closes an open sheet first and leaves the screen only when no sheet is visible.
    // The top bar's back button skips this check and always navigates OnBack.
    BackHandler {
        state.apply {
            if (isModalSheetVisible) hideModalSheet()
            else onNavigation(UpsellingItineraryScreenNavigation.OnBack)
        }
    }

    // Keyed on the flow instance, so collection restarts only if viewModel.event is a different
    // flow. collectLatest cancels a still-running handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is UpsellingItineraryViewModel.Event.ShowFareInfo -> state.apply {
                    // Stores the fare info as the sheet's content and opens it; the ShowFareInfo
                    // branch in bottomSheetContent then renders it.
                    showModalSheet(
                        UpsellingState.ItineraryUpsellingBottomSheet.ShowFareInfo(
                            fareInfoToShow = event.fareInfo
                        )
                    )
                }
                is UpsellingItineraryViewModel.Event.ShowUiAlert -> state.apply {
                    // Puts the alert model into state.alertState, which the content block draws
                    // over the screen until hideError clears it.
                    showError(event.model)
                }
                is UpsellingItineraryViewModel.Event.NavigateToSummary -> {
                    // Navigation events carry their screen model straight to the caller; this
                    // screen keeps no state for them.
                    onNavigation(UpsellingItineraryScreenNavigation.NavigateToSummary(event.screenModel))
                }
                is UpsellingItineraryViewModel.Event.NavigateToReturnFlight -> {
                    onNavigation(UpsellingItineraryScreenNavigation.NavigateToReturnFlight(event.screenModel))
                }
            }
        }
    }

    // Scaffold insets come from safeDrawing, while the footer adds its own padding from
    // BottomAppBarDefaults.windowInsets.
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            IberiaTopBar(
                Modifier,
                IberiaTopBarModel(
                    uiState.topBarTitle,
                    inlineContent = mapOf("ICON_ID" to InlineTextContent(Placeholder(fontSizeXL, fontSizeM, PlaceholderVerticalAlign.Center)) {
                        // The icon is drawn only where the title text has an inline-content
                        // annotation with the id "ICON_ID". Its placeholder is fontSizeXL wide and
                        // fontSizeM tall, centred vertically on the text.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_iberia_insurance_summary),
                            contentDescription = null,
                            tint = ibColorGrey600
                        )
                    } ),
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                onNavigation(UpsellingItineraryScreenNavigation.OnBack)
                            }
                        )
                    },
                ),
                style = CustomTopBarStyle.FlatGray
            )

        }, bottomBar = {
            var bottomFooterModifier: Modifier = Modifier
            bottomFooterModifier = bottomFooterModifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets)
            PriceFooter(
                modifier = bottomFooterModifier,
                model = uiState.priceFooterModel,
                onButtonClick = { viewModel.onAction(UpsellingItineraryAction.OnContinue) }
            )
        }, containerColor = ibColorGrey100,
		contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->

        val topPaddingModifier = Modifier.padding(top = innerPadding.calculateTopPadding())
        // The sheet host is padded only by the top inset so the sheet opens below the top bar,
        // whereas the inner Box takes the full innerPadding to clear both bars.
        CustomBottomSheet(
            modifier = topPaddingModifier,
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(topStart = dimenSemiRegular, topEnd = dimenSemiRegular),
            bottomSheetContent = {
                when (val value = state.bottomSheetState.value) {
                    // Empty is the sheet's idle content and renders nothing.
                    UpsellingState.ItineraryUpsellingBottomSheet.Empty -> {}
                    is UpsellingState.ItineraryUpsellingBottomSheet.ShowFareInfo -> {
                        BottomSheetExtraFareInfo(uiModel = value.fareInfoToShow)
                    }
                }
            },
            content = {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)) {
                    // The content sends every user action directly to viewModel.onAction, the same
                    // entry point the footer's continue button uses.
                    UpsellingItineraryContent(
                        Modifier.fillMaxSize(), uiState, viewModel::onAction
                    )
                    // The alert is drawn over the content whenever alertState is non-null.
                    // Dismissing it, or pressing any GO_BACK button, calls hideError to clear it.
                    state.alertState.value?.let {  dialog ->
                        // Only the go-back alert gets its own action buttons
                        val iconTextButton: (@Composable RowScope.() -> Unit)? = when (dialog.type) {
                            UiAlertType.GO_BACK -> {
                                {
                                    // Each of the two buttons takes half the row. This one only
                                    // closes the alert, and the next one also navigates
                                    // OnBackToSearch.
                                    TextButton(onClick = { state.hideError() }, modifier = Modifier.weight(0.5f)) { Text(text = stringResource(id = R.string.error_meal_3_b)) }
                                    TextButton(onClick = { state.hideError()
                                        onNavigation(UpsellingItineraryScreenNavigation.OnBackToSearch) }, modifier = Modifier.weight(0.5f)) { Text(text = stringResource(id = R.string.error_meal_3_a)) }
                                }
                            }
                            // These types pass no custom buttons to CustomUiAlert.
                            UiAlertType.FYI,
                            UiAlertType.EXPIRED_SESSION,
                            UiAlertType.ERROR -> null
                            UiAlertType.WITH_CHECK,
                            UiAlertType.CONFIRMATION,
                            UiAlertType.ALERT_OPEN_BROWSER,
                            UiAlertType.BKI_WARNING -> null
                            // dialog.type can be null; it is handled like the types that get no
                            // custom buttons.
                            null -> null
                        }
                        CustomUiAlert(model = dialog,
                            buttons = iconTextButton,
                            onDismissRequest = { state.hideError() })
                    }
                }


            },
        )
    }
    // Drawn after the Scaffold, so the loading dialog sits on top of the whole screen while
    // uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
