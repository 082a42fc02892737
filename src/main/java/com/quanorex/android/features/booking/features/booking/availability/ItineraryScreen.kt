/*
 * Builds the itinerary availability screen from two sources: the view model's UI state flow and a
 * screen state holder that tracks which sheets, alerts and snack bars are open. The view model's
 * state drives the top bar title, filter count, content list, filter and discount sheets and the
 * loading dialog. One-off events from the view model are turned into calls on the state holder or
 * into navigation callbacks. User actions go back to the view model through onAction,
 * onAddingFilters and appliedDiscounts, and each sheet callback also hides its own sheet. Back
 * presses close any open overlay before leaving the screen.
 */
package com.quanorex.android.features.booking.features.booking.availability

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.button.topbar.FilterButton
import com.quanorex.android.common.core_ui.components.discount.DiscountSheet
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.fontSizeM
import com.quanorex.android.common.core_ui.theme.fontSizeXL
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.features.booking.features.booking.availability.ItineraryState.ItineraryBottomSheet
import com.quanorex.android.features.booking.features.booking.availability.components.filter.FiltersSheet
import kotlinx.coroutines.flow.collectLatest

/**
 * Both the view model and the state holder have defaults, so a caller normally supplies only
 * onScreenNavigation. That callback is the only way this screen leaves itself.
 */
@Composable
internal fun ItineraryScreen(
    model: ItineraryViewModel = hiltViewModel(),
    state: ItineraryState = rememberItineraryState(),
    onScreenNavigation: (ItineraryScreenNavigation) -> Unit,
) {
    // Each read of uiState.value below subscribes the reading scope to the flow, so a change to
    // the title, filters, discounts or loading flag recomposes only the parts that read it.
    val uiState = model.uiState.collectAsState()

    // The observer reacts only to ON_RESUME and ignores every other lifecycle event.
    OnLifecycleEvent { _, event ->
        when (event) {
            // This runs on every resume, including the first one and any return from a screen
            // pushed on top. Whatever snack bar results arrives later as a ShowSnackBar event.
            Lifecycle.Event.ON_RESUME -> model.checkIfShowSnackBar()
            else -> {}
        }
    }

    // Back presses override the default handling for as long as this screen is composed.
    BackHandler {
        // Overlays are checked in a fixed order, and only one is closed per press. For example,
        // with both the filter and discount sheets open, the first press closes the filter sheet,
        // the second closes the discount sheet, and only the third navigates back.
        when {
            state.isFilterSheetVisible() -> state.hideFilterSheet()
            state.isModalSheetVisible -> state.hideModalSheet()
            state.isDiscountSheetVisible() -> state.hideDiscountSheet()
            else -> onScreenNavigation(ItineraryScreenNavigation.OnBack)
        }
    }
    // Keyed on the flow instance, so collection restarts only if model.event is replaced.
    // collectLatest cancels a handler still running when the next event arrives.
    LaunchedEffect(model.event) {
        model.event.collectLatest { event ->
            when (event) {
                // ShowDiscountSheet is matched without `is`, so it carries no data. The other
                // events carry the model that their sheet, alert or snack bar shows.
                ItineraryViewModel.Event.ShowDiscountSheet -> state.showDiscountSheet()
                is ItineraryViewModel.Event.ShowFlightInfo -> state.showModalSheet(
                    ItineraryBottomSheet.ShowFlightInfo(
                        event.flightInfoUiModel
                    )
                )

                is ItineraryViewModel.Event.ShowUiAlert -> state.showError(event.model)
                is ItineraryViewModel.Event.ShowSnackBar -> state.showSnackBar(event.model)
                is ItineraryViewModel.Event.GoToUpselling -> {
                    (event.upsellingModel)?.let {
                        // When upsellingModel is null the event is consumed and nothing happens.
                        onScreenNavigation(
                            ItineraryScreenNavigation.NavigateToUpselling(
                                it
                            )
                        )
                    }
                }
            }
        }
    }
    // With safeDrawing insets, innerPaddings include the top bar height plus the system bar and
    // cutout insets.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IberiaTopBar(
                model =
                IberiaTopBarModel(
                    title = uiState.value.topBarTitle,
                    // Inline icon placed inside the title text
                    inlineContent = mapOf(
                        "ICON_ID" to InlineTextContent(
                            Placeholder(
                                width = fontSizeXL,
                                height = fontSizeM,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                        }
                    ),
                    navigationIcon = {
                        BackButton(onClick = { onScreenNavigation(ItineraryScreenNavigation.OnBack) })
                    },
                    actions = {
                        val cantFilters = uiState.value.filtersCount
                        FilterButton(
                            filtersCount = cantFilters,
                            onClick = {
                                state.showFilterSheet()
                            },
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPaddings ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = innerPaddings.calculateTopPadding()),
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(dimenSemiRegular, dimenSemiRegular),
            bottomSheetContent = {
                when (val bottomSheetState = state.bottomSheetState.value) {
                    // Nothing is drawn while no flight info has been requested.
                    ItineraryBottomSheet.Empty -> {}
                    is ItineraryBottomSheet.ShowFlightInfo -> {
                        // The sheet's content comes from the event's flightInfoUiModel. Closing it
                        // only hides the modal sheet through the state holder.
                        FlightInfoBottomSheet(
                            uiModel = bottomSheetState.model,
                            onCloseClick = { state.hideModalSheet() }
                        )
                    }
                }
            },
        ) {
            // Children are stacked in order, so the background image comes first and everything
            // after it is drawn on top.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPaddings),
                contentAlignment = Alignment.TopStart
            ) {
                // A decorative image anchored to the bottom. A null contentDescription keeps it
                // out of accessibility services.
                Image(
                    painter = painterResource(id = com.quanorex.android.common.common.R.drawable.img_avion_bottom),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.BottomCenter,
                )
                // Every interaction inside the content goes to the view model, which answers
                // through uiState or event.
                ItineraryContent(
                    modifier = Modifier.padding(top = spacingRegular),
                    uiState = uiState.value,
                    onAction = model::onAction
                )
                // The alert stays on screen while alertState is non-null. Both dismissing it and
                // pressing its buttons clear it through hideError.
                state.alertState.value?.let {
                    // GO_BACK is the only type that gets custom buttons. Every other type, and a
                    // null type, passes null buttons.
                    val actionButton: (@Composable RowScope.() -> Unit)? = when (it.type) {
                        UiAlertType.FYI -> null
                        UiAlertType.WITH_CHECK -> null
                        UiAlertType.CONFIRMATION -> null
                        UiAlertType.GO_BACK -> {
                            {
                                // Equal weights of 0.5 split the row evenly between the two
                                // buttons.
                                TextButton(
                                    onClick = {
                                        state.hideError()
                                    },
                                    modifier = Modifier.weight(0.5f)
                                ) {
                                    // Cancel only closes the alert and stays on the screen.
                                    Text(text = stringResource(id = R.string.label_alert_go_back_btn_cancel))
                                }
                                // The alert is cleared before navigating, so it does not remain in
                                // state behind the search screen.
                                TextButton(
                                    onClick = {
                                        state.hideError()
                                        onScreenNavigation(ItineraryScreenNavigation.OnBackToSearch)
                                    },
                                    modifier = Modifier.weight(0.5f)
                                ) {
                                    Text(text = stringResource(id = R.string.label_alert_go_back_btn_ok))
                                }
                            }
                        }

                        UiAlertType.EXPIRED_SESSION -> null
                        UiAlertType.ERROR -> null
                        UiAlertType.ALERT_OPEN_BROWSER -> null
                        UiAlertType.BKI_WARNING -> null
                        null -> null
                    }
                    CustomUiAlert(
                        model = it,
                        onDismissRequest = {
                            state.hideError()
                        },
                        buttons = actionButton,
                    )

                }
            }
        }
    }
    // Composed outside the Scaffold so it overlays the whole screen. onFinish clears the snack bar
    // state once the bar is done.
    state.snackBar.value?.let {
        CustomSnackBar(
            modifier = Modifier.systemBarsPadding(),
            msgToShow = it.messagesToShow,
            durationType = it.duration,
            showSnackBar = it.show,
            type = it.type,
            onFinish = { state.hideSnackBar() })
    }

    val filterUiModel =
        uiState.value.filterUiModel
    val filterSheetVisible = state.isFilterSheetVisible()
    // The sheet is always composed and its visibility comes from the state holder. Applying
    // filters sends them to the view model and then closes the sheet.
    FiltersSheet(
        uiModel = filterUiModel,
        visible = filterSheetVisible,
        onFilter = {
            model.onAddingFilters(it)
            state.hideFilterSheet()
        },
        onClose = {
            state.hideFilterSheet()
        }
    )

    val discountSheetVisible = state.isDiscountSheetVisible()
    val discounts = uiState.value.discounts

    // This follows the same pattern as the filter sheet. The selected discounts go to
    // appliedDiscounts and then the sheet is hidden.
    DiscountSheet(
        visible = discountSheetVisible,
        discountsList = discounts,
        onDiscountsSelected = {
            model.appliedDiscounts(it)
            state.hideDiscountSheet()
        },
        onClose = { state.hideDiscountSheet() }
    )

    // Composed last so the loading dialog sits above the sheets and alerts whenever loading is
    // true.
    if (uiState.value.loading) LoadingDialogScreen()
}
