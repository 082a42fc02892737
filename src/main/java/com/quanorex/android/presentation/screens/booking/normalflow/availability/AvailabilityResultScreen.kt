/*
 * Shows flight availability results for a booking and turns the view model's state and one-off
 * events into lists, sheets, a snackbar and alerts. The view model's state flow feeds derived
 * values (discount list, filter state, visible results), which are rebuilt when their inputs
 * change. The state holder owns sheet visibility, the selected flight info and the alert. User
 * actions go to the view model, and its events come back through a collected flow that either
 * calls the navigation callbacks or fills the alert state. Back presses close one open sheet at a
 * time before leaving.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoBottomSheet
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBar
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.features.utis.FlightInfoUIMapper
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.filter.FilterSheet
import com.quanorex.android.presentation.screens.booking.models.UpsellingScreenModel
import com.quanorex.android.presentation.screens.booking.normalflow.availability.discount.DiscountSheet
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AvailabilityResultsScreen(
    viewModel: AvailabilityResultsViewModel = hiltViewModel(),
    state: AvailabilityResultsState = rememberAvailabilityResultsState(),
    onContinue: ((UpsellingScreenModel) -> Unit)? = null,
    onBackClick: () -> Unit,
    onBackToSearch: (() -> Unit)? = null,
) {
    val uiState by viewModel.state.collectAsState()
    // Keyed on the applied discounts, so every new non-empty list re-arms the snackbar as true;
    // its onFinish sets it to false until the list changes again.
    var showSpecialDiscount by remember(uiState.specialDiscountApplied) {
        mutableStateOf(
            value = !uiState.specialDiscountApplied.isNullOrEmpty()
        )
    }
    // The remember key rebuilds this only when market discounts change, while derivedStateOf
    // re-runs whenever the uiState it reads changes.
    val discounts by remember(uiState.marketDiscounts) {
        derivedStateOf {
            state.getSpecialDiscountList(
                marketDiscounts = uiState.marketDiscounts,
                specialDiscountApplied = uiState.specialDiscountApplied
            )
        }
    }

    // Tab index, saved across configuration changes; 0 selects the first entry of tabsToShow.
    var tabSelected by rememberSaveable {
        mutableStateOf(value = 0)
    }

    // Holds the MutableState object itself, so a new origin/destination resets filters to their
    // initial state; the filter sheet and the delete action write its value.
    val filterSelected = remember(uiState.originDestination) {
        mutableStateOf(
            value = state.getStateOfFilters(
                originDestination = uiState.originDestination
            )
        )
    }

    // The filterSelected key is the state object, not its value, so filter edits are picked up
    // because derivedStateOf reads filterSelected.value.
    val results by remember(tabSelected, filterSelected) {
        derivedStateOf {
            state.getResultsBasedOnFiltersSelected(
                selectedTab = tabSelected,
                filterState = filterSelected.value,
                originDestination = uiState.originDestination,
                tabsToShow = uiState.tabsToShow
            )
        }
    }

    // Close the topmost open sheet before leaving the screen
    BackHandler {
        // Checked in this order, so one press closes only the first visible sheet; onBackClick
        // runs only when no sheet is open.
        when {
            state.isFilterSheetVisible() -> state.hideFilterSheet()
            state.isModalSheetVisible() -> state.hideModalSheet()
            state.isDiscountSheetVisible() -> state.hideDiscountSheet()
            else -> onBackClick()
        }
    }

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            // Reads the flow's current value directly; a null screenModel reports isReturnTrip as
            // false.
            viewModel.state.value.let {
                viewModel.sendAnalyticsView(isReturnTrip = it.screenModel?.isReturnTrip == true)
            }
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs on every resume, including the first one after creation.
            viewModel.reStartFilters()
        }
    }

    // Collection restarts only if the event flow instance changes, and collectLatest drops an
    // unfinished handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { value ->
            when (value) {
                is AvailabilityResultsViewModel.Event.OnGoToCabinSelection ->
                    onContinue?.invoke(value.upsellingScreenModel)

                // The EXPIRED_SESSION type makes the alert's dismiss go back to search instead of
                // clearing the alert.
                AvailabilityResultsViewModel.Event.SessionExpired ->
                    state.showError(
                        type = CustomAlertType.EXPIRED_SESSION,
                        title = state.context.resources.getString(R.string.alert_title_info),
                        message =
                        state.context.resources.getString(R.string.alert_message_expired_session)
                    )
                is AvailabilityResultsViewModel.Event.ErrorCustomAlert -> {
                    // Empty server texts fall back to the generic title and message, e.g. an empty
                    // msg shows alert_message_generic_error.
                    state.showError(
                        title = value.title.ifEmpty {
                            state.context.resources.getString(R.string.alert_title_info)
                        },
                        message = value.msg.ifEmpty {
                            state.context.resources.getString(R.string.alert_message_generic_error)
                        }
                    )
                }
                // Leaves without an alert; nothing happens if no onBackToSearch callback was
                // given.
                AvailabilityResultsViewModel.Event.ErrorOnInit -> onBackToSearch?.invoke()
                // The GO_BACK type selects the two-button alert below.
                AvailabilityResultsViewModel.Event.ErrorSelectAgain -> {
                    state.showError(
                        type = CustomAlertType.GO_BACK,
                        title = state.context.resources.getString(R.string.alert_title_info),
                        message =
                        state.context.resources.getString(R.string.alert_message_need_select_outbound)
                    )
                }
            }
        }
    }

    // safeDrawing insets: the bottom sheet and snackbar take only the top inset, while the results
    // content gets all of them.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPaddings ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = innerPaddings.calculateTopPadding()),
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular
            ),
            bottomSheetContent = {
                val flightInfo = state.flightInfoModel.value
                val screenModel = if (flightInfo != null) {
                    // The mapper gets a one-item list built from the flight chosen via
                    // showModalSheet.
                    FlightInfoUIMapper.createFlightInfoUiModel(
                        info = listOf(flightInfo)
                    )
                } else {
                    // With no chosen flight the sheet content is left empty.
                    null
                }

                screenModel?.let {
                    FlightInfoBottomSheet(
                        uiModel = it,
                        onCloseClick = state::hideModalSheet
                    )
                }
            },
            onDismissBottomSheet = state::hideModalSheet
        ) {
            // Results appear only once a screen model exists, but the snackbar, sheets and alerts
            // below are composed either way.
            if (uiState.screenModel != null) {
                AvailabilityResultsContent(
                    modifier = Modifier.padding(innerPaddings),
                    viewModelState = uiState,
                    tabSelected = tabSelected,
                    slicesToShow = results ?: emptyList(),
                    onChangeDate = viewModel::onChangeDate,
                    onTabSelected = { tabSelected = it },
                    onFilterClick = {
                        if (uiState.originDestination?.slices.isNullOrEmpty().not()) {
                            // The filter sheet opens only when there are slices to filter.
                            state.showFilterSheet()
                        }
                    },
                    onDeleteFilters = {
                        filterSelected.value = state.getStateOfFilters(
                            originDestination = uiState.originDestination,
                            sorting = filterSelected.value.sorting
                        )
                        viewModel.onAddingFilters(value = 0)
                    },
                    onSpecialDiscountCardClick = state::showDiscountSheet,
                    onInfoFlightClick = {
                        state.showModalSheet(it)
                        viewModel.sendAnalyticsViewDetailFlight()
                    },
                    onCostFlightClick = { slice, classType ->
                        uiState.originDestination?.slices?.firstOrNull {
                            // Passes the view model its own slice instance matched by sliceId;
                            // without a match nothing is selected.
                            it.sliceId == slice?.sliceId
                        }?.let {
                            viewModel.onSliceSelected(
                                selectedSlice = it,
                                classType = classType
                            )
                        }
                    },
                    onBackClick = onBackClick
                )
            }

            val type = CustomSnackBarType.TOP_SPECIAL_DISCOUNT
            val duration = CustomSnackBarDuration.LONG
            // Null when no special discount is applied, one message per applied discount
            // otherwise.
            val messages = uiState.specialDiscountApplied?.map {
                it.description.asUiText()
            }

            CustomSnackBar(
                modifier = Modifier.padding(top = innerPaddings.calculateTopPadding()),
                type = type,
                showSnackBar = showSpecialDiscount,
                durationType = duration,
                msgToShow = messages,
                onFinish = {
                    showSpecialDiscount = false
                }
            )

            // selectedTab is the first value of the pair at the current tab index, or null when
            // the index is outside tabsToShow.
            FilterSheet(
                filterState = filterSelected.value,
                list = uiState.originDestination?.slices ?: emptyList(),
                selectedTab = uiState.tabsToShow?.getOrNull(tabSelected)?.first,
                visible = state.isFilterSheetVisible(),
                onFilter = {
                    filterSelected.value = it
                    viewModel.onAddingFilters(
                        value = it.filtersSelected.size
                    )
                    state.hideFilterSheet()
                },
                onClose = state::hideFilterSheet
            )

            // A confirmed selection goes to the view model and the sheet closes.
            DiscountSheet(
                visible = state.discountSheetVisible.value,
                discountsList = discounts,
                onDiscountsSelected = {
                    viewModel.onSpecialDiscountSelected(discountsSelected = it)
                    state.hideDiscountSheet()
                },
                onClose = state::hideDiscountSheet
            )

            // One alert state drives both layouts; its type picks which one is shown.
            if (state.alertState.value.show) {
                if (state.alertState.value.type == CustomAlertType.GO_BACK) {
                    // onDismiss does nothing, so this alert closes only through its two buttons,
                    // which both hide loading and clear the alert state.
                    CustomAlert(
                        title = state.alertState.value.title,
                        message = state.alertState.value.message,
                        buttons = {
                            TextButton(
                                modifier = Modifier.weight(weight = 0.5f),
                                onClick = {
                                    viewModel.hideLoading()
                                    state.resetErrorState()
                                }
                            ) {
                                Text(text = stringResource(id = R.string.label_alert_go_back_btn_cancel))
                            }
                            TextButton(
                                modifier = Modifier.weight(weight = 0.5f),
                                onClick = {
                                    viewModel.hideLoading()
                                    state.resetErrorState()
                                    onBackToSearch?.invoke()
                                }
                            ) {
                                // The confirm button also returns to search after clearing the
                                // alert.
                                Text(text = stringResource(id = R.string.label_alert_go_back_btn_ok))
                            }
                        },
                        onDismiss = {}
                    )
                } else {
                    // Single-action alert used for every type except GO_BACK.
                    CustomAlert(
                        title = state.alertState.value.title,
                        message = state.alertState.value.message,
                        checkMessage = state.alertState.value.checkMessage,
                        onDismiss = {
                            if (state.alertState.value.type == CustomAlertType.EXPIRED_SESSION) {
                                // Alert state is not reset here, so the alert stays set while
                                // navigating back to search.
                                onBackToSearch?.invoke()
                            } else {
                                // Other errors stop the loading indicator and clear the alert,
                                // leaving the user on the results.
                                viewModel.hideLoading()
                                state.resetErrorState()
                            }
                        }
                    )
                }
            }
        }
    }

    // Drawn after the Scaffold so the loading dialog covers all screen content while loading is
    // true.
    if (uiState.loading) LoadingDialogScreen()
}
