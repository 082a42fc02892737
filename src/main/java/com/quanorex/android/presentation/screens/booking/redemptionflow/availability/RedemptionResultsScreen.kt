/*
 * Shows the results of a redemption availability search and connects the view model's state and
 * one-shot events to sheets, alerts and navigation callbacks. Slices from the current
 * origin-destination pass through two stages: a provider filter first, then the user's filter
 * selection, and the result feeds RedemptionResultsContent. The screen-state holder `state` owns
 * sheet visibility, alert contents and the chosen flight, and both the back handler and the event
 * collector act on it. The view model is initialized once, when the lifecycle reaches ON_CREATE,
 * and screen content is drawn only after its state reports `init`.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoBottomSheet
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.features.utis.FlightInfoUIMapper
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.filter.FilterSheet
import com.quanorex.android.presentation.screens.booking.filter.FilterState
import com.quanorex.android.presentation.screens.booking.models.FeeAviosAndMoneyScreenModel
import com.quanorex.android.presentation.screens.booking.models.RedemptionScreenModel
import com.quanorex.android.presentation.screens.booking.redemptionflow.availability.RedemptionResultsViewModel.Event
import com.quanorex.android.presentation.screens.booking.upselling.UpsellingSheet

import kotlinx.coroutines.flow.collectLatest

/**
 * The view model comes from Hilt by default and the screen-state holder is remembered by default,
 * so callers normally pass only the three navigation callbacks.
 */
@Composable
fun RedemptionResultsScreen(
    viewModel: RedemptionResultsViewModel = hiltViewModel(),
    state: RedemptionResultsState = rememberRedemptionResultsState(),
    onContinue: (RedemptionScreenModel) -> Unit,
    onGoToNextScreen: (FeeAviosAndMoneyScreenModel) -> Unit,
    onBackToSearch: () -> Unit
) {
    // Every emission of the view model's state flow recomposes the screen, and the remembered
    // values below are keyed on parts of it.
    val uiState by viewModel.state.collectAsState()

    // Keyed on originDestination, so a new origin-destination resets the provider tab from the
    // data, while the user's tab choice survives other recompositions. Example: a provider string
    // equal to AMADEUS.provider selects AMADEUS, and a null or unrecognized string falls back to
    // MULTICORE.
    val selectedProvider: MutableState<FlightProvider> = remember(uiState.originDestination) {
        val provider = uiState.originDestination?.provider
        mutableStateOf(
            when (provider) {
                FlightProvider.MULTICORE.provider -> FlightProvider.MULTICORE
                FlightProvider.AMADEUS.provider -> FlightProvider.AMADEUS
                else -> FlightProvider.MULTICORE
            }
        )
    }
    // PROVEEDOR
    val processedResults: State<List<RedemptionAvailabilityModel.SliceModel>> =
        remember(selectedProvider, uiState.originDestination) {
            // Reading selectedProvider.value inside derivedStateOf makes this list recompute when
            // the user switches provider. Only slices whose provider string matches the selected
            // one are kept, and missing slices give an empty list.
            derivedStateOf {
                uiState.originDestination?.slices?.filter {
                    it.provider == selectedProvider.value.provider
                }.orEmpty()
            }
        }
    // The filter defaults are built from all slices of the origin-destination, not just the
    // current provider's, and they are rebuilt whenever the origin-destination changes, which
    // drops any filters the user applied before.
    val filterData: MutableState<FilterState> =
        remember(uiState.originDestination) {
            val state = state.getStateOfFilters(
                slices = uiState.originDestination?.slices
            )
            mutableStateOf(state)
        }
    val filteredResults: State<List<RedemptionAvailabilityModel.SliceModel>> =
        remember(processedResults, filterData) {
            // The second stage applies the selected filters to the provider-filtered list. Because
            // it reads both state values, it recomputes on a provider switch or on a new filter
            // state.
            derivedStateOf {
                state.getResultsBasedOnFiltersSelected(
                    filterState = filterData.value,
                    providerList = processedResults.value
                )
            }
        }

    // Only ON_CREATE is handled: initialize runs before the availability analytics are sent, and
    // other lifecycle events are ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.initialize()
                viewModel.sendAvailabilityAnalytics()
            }

            else -> {}
        }
    }

    BackHandler {
        // Back closes one open sheet at a time, checked in the order modal, filter, upselling, and
        // leaves for the search screen only when none of them is visible.
        when {
            state.isModalSheetVisible -> {
                state.hideModalSheet()
            }

            state.isFilterSheetVisible -> {
                state.hideFilterSheet()
            }

            state.isUpsellingSheetVisible -> {
                state.hideUpsellingSheet()
            }

            else -> {
                onBackToSearch()
            }
        }
    }

    LaunchedEffect(viewModel.event) {
        // collectLatest runs one handler per event. Most branches only update `state` or call a
        // navigation callback.
        viewModel.event.collectLatest { event ->
            when (event) {
                Event.GoBack -> onBackToSearch()
                is Event.OnContinue -> {
                    onContinue(event.redemptionScreenModel)
                }

                is Event.ErrorAlert -> {
                    // This branch always shows the fixed info title and incompatibilities subtitle
                    // resources.
                    state.showErrorState(
                        title = R.string.alert_title_info,
                        message = R.string.label_incompatibilities_modal_subtitle
                    )
                }

                is Event.ErrorCustomAlert -> {
                    // Empty title or message strings from the event fall back to resource text
                    // resolved through the holder's context, so this call passes strings rather
                    // than resource ids.
                    state.showErrorState(
                        title = event.title.ifEmpty {
                            state.context.resources.getString(R.string.alert_title_info)
                        },
                        message = event.msg.ifEmpty {
                            state.context.resources.getString(R.string.alert_message_generic_error)
                        }
                    )
                }

                is Event.GenericErrorAlert -> {
                    state.showErrorState(
                        title = R.string.alert_title_attention,
                        message = R.string.alert_message_generic_error,
                    )
                }

                is Event.GoToNextScreen -> {
                    onGoToNextScreen(event.feeAviosAndMoneyScreenModel)
                }

                is Event.CustomAlertCheck -> {
                    // Title and message get the same empty-string fallbacks, but checkMessage is
                    // passed as received.
                    state.showCheckAlert(
                        type = event.type,
                        title = event.title.ifEmpty {
                            state.context.resources.getString(R.string.alert_title_info)
                        },
                        message = event.msg.ifEmpty {
                            state.context.resources.getString(R.string.alert_message_generic_error)
                        },
                        checkMessage = event.checkMsg
                    )
                }
            }
        }
    }

    // Content is laid out within the safe-drawing insets. The bottom sheet takes only the top
    // inset, and the results content takes all of them.
    Scaffold(contentWindowInsets = WindowInsets.safeDrawing) { innerPaddings ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = innerPaddings.calculateTopPadding()),
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular
            ),
            bottomSheetContent = {
                state.flightInfoModel.value?.let {
                    // The sheet body is drawn only when a flight info model is set and the mapper
                    // returns a UI model. Otherwise the sheet has no content.
                    FlightInfoUIMapper.createFlightInfoUiModel(
                        info = listOf(it)
                    )?.let { flightInfoUiModel ->
                        FlightInfoBottomSheet(uiModel = flightInfoUiModel) {
                            state.hideModalSheet()
                        }
                    }
                }
            }
        ) {
            if (uiState.init) {
                // The filter button opens the filter sheet only when the origin-destination has
                // slices. Deleting filters rebuilds the defaults but keeps the current sorting,
                // then reports zero active filters to the view model.
                RedemptionResultsContent(
                    modifier = Modifier.padding(innerPaddings),
                    viewModelState = uiState,
                    providerSelection = selectedProvider.value,
                    providerList = filteredResults.value,
                    onBackToSearch = onBackToSearch,
                    onChangeDate = viewModel::onChangeDate,
                    onProviderSelected = { provider ->
                        selectedProvider.value = provider
                    },
                    onFilterClick = {
                        if (uiState.originDestination?.slices.orEmpty().isNotEmpty())
                            state.showFilterSheet()
                    },
                    onDeleteFilters = {
                        val currentState = filterData.value

                        filterData.value = state.getStateOfFilters(
                            uiState.originDestination?.slices,
                            sorting = currentState.sorting
                        )
                        viewModel.onAddingFilters(value = 0)
                    },
                    onInfoFlightClick = { slice ->
                        state.showModalSheet(slice)
                    },
                    onCostFlightClick = { departure ->
                        viewModel.sendUpsellingAnalytics(departure)
                        state.showUpsellingSheet(departure)
                    }
                )


            }

            // The upselling sheet is always composed and shown or hidden by the visibility flag. A
            // missing origin-destination id or airport code becomes an empty string, and
            // previousTripSelection is the list of offer ids already chosen for the fare request's
            // first origin-destination. The third argument of onSelectedCabin is ignored.
            UpsellingSheet(
                visible = state.isUpsellingSheetVisible,
                originDestinationId = uiState.originDestination?.originDestinationId
                    ?: "",
                airportsCodes = Pair(
                    first = uiState.originDestination?.origin ?: "",
                    second = uiState.originDestination?.destination ?: ""
                ),
                flightSliceModel = state.flightSliceModel.value,
                fareFamilyConditions = uiState.screenModel?.redemptionAvailability?.fareFamilyConditions.orEmpty(),
                previousTripSelection = uiState.screenModel?.fareRequest?.originDestinations?.firstOrNull()?.selectedOffers?.map { it.offerId }.orEmpty(),
                incompatibleCabinClassesModel = uiState.screenModel?.redemptionAvailability?.incompatibleCabinClassesModel.orEmpty(),
                onSelectedCabin = { originDestinationId, sliceId, _, offerIds ->
                    viewModel.onContinueClicked(
                        originDestinationId = originDestinationId,
                        selectedSliceId = sliceId,
                        selectedOffers = offerIds
                    )
                },
                onSelectedOffer = {
                    viewModel.onSelectedOffer(it)
                },
                onBackPressed = {
                    state.hideUpsellingSheet()
                }
            )

            // An alert is drawn only while the stored alert state has show set to true, and its
            // fields are read again on every recomposition.
            if (state.alertState.value?.show == true) {
                CustomAlert(
                    title = state.alertState.value?.title.orEmpty(),
                    message = state.alertState.value?.message.orEmpty(),
                    checkMessage = state.alertState.value?.checkMessage,
                    onDismiss = {
                        viewModel.hideLoading()
                        when {
                            // Dismissing an FYI or check alert clears it and then moves on to the
                            // next screen. Any other type only clears it. Loading is hidden on
                            // every dismissal.
                            state.alertState.value?.type == CustomAlertType.FYI ||
                            state.alertState.value?.type == CustomAlertType.WITH_CHECK -> {
                                state.resetErrorState()
                                viewModel.onGoToNextScreen()
                            }

                            else -> state.resetErrorState()
                        }
                    }
                )
            }
        }
    }



    // The loading dialog is placed after the Scaffold, so it is drawn over the whole screen while
    // loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }

    // Applying filters replaces filterData, which makes filteredResults recompute. The number of
    // selected filters is then reported to the view model and the sheet is closed.
    FilterSheet(
        filterState = filterData.value,
        list = uiState.originDestination?.slices.orEmpty(),
        visible = state.isFilterSheetVisible,
        onFilter = { filtersState ->
            filterData.value = filtersState
            val numberOfAddedFilters = filterData.value.filtersSelected.size
            viewModel.onAddingFilters(value = numberOfAddedFilters)
            state.hideFilterSheet()
        },
        onClose = { state.hideFilterSheet() }
    )
}
