/*
 * Holds the UI state of the redemption results screen. The remember function builds one
 * RedemptionResultsState from remembered holders, a modal SheetState and a coroutine scope, and
 * its methods write those holders so the composables that observe them recompose. Alerts go
 * through alertState, flight details through flightInfoModel plus the SheetState, and the
 * upselling and filter sheets through boolean flags. Two methods build a FilterState and apply it
 * to slice lists.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.presentation.components.dialogs.CustomAlertState

import kotlinx.coroutines.CoroutineScope
import com.quanorex.android.common.common.utils.extension.isAfterHourMin
import com.quanorex.android.common.common.utils.extension.isBeforeHourMin
import com.quanorex.android.common.common.utils.extension.toFloatHourMinute
import com.quanorex.android.common.common.utils.extension.showAsHourMin
import com.quanorex.android.common.core_ui.components.filter.FilterByStopOver
import com.quanorex.android.common.core_ui.components.filter.SortingType
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.filter.FilterState
import kotlinx.coroutines.launch

/**
 * remember has no keys, so the state object is built once and keeps the first context, scope and
 * holders it was given; arguments passed on later recompositions are ignored.
 */
@Composable
fun rememberRedemptionResultsState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    flightInfoModel: MutableState<FlightInfo?> = remember { mutableStateOf(null) },
    flightSliceModel: MutableState<RedemptionAvailabilityModel.SliceModel?> = remember { mutableStateOf(null) },
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    filterSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    upsellingSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    alertState: MutableState<CustomAlertState?> = remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
): RedemptionResultsState = remember {
    RedemptionResultsState(
        context,
        coroutineScope,
        flightInfoModel,
        flightSliceModel,
        modalSheetState,
        filterSheetVisible,
        upsellingSheetVisible,
        alertState,
        analyticsHelper
    )
}

class RedemptionResultsState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val flightInfoModel: MutableState<FlightInfo?>,
    val flightSliceModel: MutableState<RedemptionAvailabilityModel.SliceModel?>,
    val modalSheetState: SheetState,
    val filterSheetVisible: MutableState<Boolean>,
    val upsellingSheetVisible: MutableState<Boolean>,
    val alertState : MutableState<CustomAlertState?>,
    val analyticsHelper: IBAnalyticsManagerInterface,
) {

    /**
     * Clears the alert by writing a default CustomAlertState rather than null, so readers of
     * alertState still see a non-null value after a reset.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    /**
     * title and message are string resource ids, resolved through the held context at call time;
     * show is set to true so the alert appears.
     */
    fun showErrorState(title: Int, message: Int) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    fun showCheckAlert(type: CustomAlertType, title: String, message: String, checkMessage: String?) {
        alertState.value = CustomAlertState(
            title = title,
            message = message,
            checkMessage = checkMessage,
            type = type,
            show = true
        )
    }

    fun showErrorState(title: String, message: String) {
        alertState.value = CustomAlertState(
            title = title,
            message = message,
            show = true
        )
    }


    /**
     * Requires at least one segment, since first() and last() throw on an empty list. The model is
     * written before the toggle is launched, so the sheet has this slice when it opens; if the
     * sheet is already open, the model is still replaced while the sheet hides.
     */
    fun showModalSheet(slice: RedemptionAvailabilityModel.SliceModel) {
        flightInfoModel.value = FlightInfo(
            slice.departureDateTime,
            slice.arrivalDateTime,
            slice.segments.first().departure.airport.code,
            slice.segments.last().arrival.airport.code,
            slice.stopsNumber,
            slice.segments
        )
        // Toggles the sheet: hides it when visible, otherwise shows it
        coroutineScope.launch {
            if (modalSheetState.isVisible) {
                modalSheetState.hide()
            } else {
                modalSheetState.show()
            }
        }
    }

    /**
     * Reads the SheetState directly, so it follows the sheet's own animated state rather than a
     * flag this class sets.
     */
    val isModalSheetVisible: Boolean
        get() = modalSheetState.isVisible

    val isFilterSheetVisible: Boolean
        get() = filterSheetVisible.value

    val isUpsellingSheetVisible: Boolean
        get() = upsellingSheetVisible.value

    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    /**
     * The slice is stored before the flag flips so the selected slice is in place when the flag
     * opens the sheet.
     */
    fun showUpsellingSheet(sliceModel: RedemptionAvailabilityModel.SliceModel) {
        flightSliceModel.value = sliceModel
        upsellingSheetVisible.value = true
    }

    fun hideUpsellingSheet() {
        upsellingSheetVisible.value = false
    }

    fun hideFilterSheet() {
        filterSheetVisible.value = false
    }

    fun showFilterSheet() {
        filterSheetVisible.value = true
    }

    /**
     * Builds the starting filter with nothing selected, all stopovers and the given sorting; with
     * null or empty slices the ranges fall back to 7f..16f for departure and 16f..23f for arrival.
     */
    fun getStateOfFilters(
        slices: List<RedemptionAvailabilityModel.SliceModel>?,
        sorting: SortingType? = null
    ): FilterState {
        val departureRange = if (slices.isNullOrEmpty()) {
            7f..16f
        } else {
            // Each range runs from the smallest to the largest converted time, e.g. departures
            // converting to 8.5 and 14.0 give 8.5..14.0, and a single slice gives a one-point
            // range.
            val departureTimes = slices.map { it.departureDateTime.toFloatHourMinute() }
            departureTimes.min()..departureTimes.max()
        }
        val arrivalRange = if (slices.isNullOrEmpty()) {
            16f..23f
        } else {
            val arrivalTimes = slices.map { it.arrivalDateTime.toFloatHourMinute() }
            arrivalTimes.min()..arrivalTimes.max()
        }
        return FilterState(
            filtersSelected = emptyList(),
            sorting = sorting,
            stopOverFilter = FilterByStopOver.ALL,
            selectedDepartureRange = departureRange,
            selectedArrivalRange = arrivalRange
        )
    }

    /**
     * Sorts first, then filters; a null sorting keeps the input order. Ranges and the stopover
     * choice apply only when filtersSelected is non-empty, so the state from getStateOfFilters
     * returns every slice, only sorted.
     */
    fun getResultsBasedOnFiltersSelected(
        filterState: FilterState,
        providerList: List<RedemptionAvailabilityModel.SliceModel>,
    ): List<RedemptionAvailabilityModel.SliceModel> {
        val sortedResults = when (filterState.sorting) {
            SortingType.DEPARTURE -> providerList.sortedBy { it.departureDateTime }
            SortingType.ARRIVAL -> providerList.sortedBy { it.arrivalDateTime }
            // A slice's price is its cheapest fare over the offers of all its segments, with a
            // null totalPrice or fare counted as 0.0; min() throws if a slice has no offers at
            // all.
            SortingType.PRICE -> providerList.sortedBy {
                it.segments
                    .flatMap { it.offers }
                    .map { it.totalPrice?.fare?:0.0 }
                    .min()
            }
            SortingType.DURATION -> providerList.sortedBy { it.duration }
            else -> providerList
        }

        if (filterState.filtersSelected.isNotEmpty()) {
            return sortedResults
                .filter {
                    // Each bound is turned into an hour-minute value with showAsHourMin and
                    // compared through the isAfterHourMin and isBeforeHourMin extensions; a slice
                    // must pass all four checks and the stopover check.
                    it.departureDateTime.isAfterHourMin(filterState.selectedDepartureRange.start.showAsHourMin()) &&
                            it.departureDateTime.isBeforeHourMin(filterState.selectedDepartureRange.endInclusive.showAsHourMin()) &&
                            it.arrivalDateTime.isAfterHourMin(filterState.selectedArrivalRange.start.showAsHourMin()) &&
                            it.arrivalDateTime.isBeforeHourMin(filterState.selectedArrivalRange.endInclusive.showAsHourMin()) &&
                            when (filterState.stopOverFilter) {
                                FilterByStopOver.ALL -> true
                                FilterByStopOver.DIRECT -> it.stopsNumber == 0
                                FilterByStopOver.WITH_STOPOVER -> it.stopsNumber != 0
                            }
                    }
        } else {
            return sortedResults
        }

    }

}
