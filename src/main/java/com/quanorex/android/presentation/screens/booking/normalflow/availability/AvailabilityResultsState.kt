/*
 * Holds the UI state of a flight availability results screen and derives the lists that screen
 * shows from availability results. The composable factory at the bottom remembers one instance and
 * wires it to Compose state holders for sheet visibility, the alert, the modal sheet's flight
 * info, the snackbar flag and the discounts list. The show and hide methods write to those holders
 * so the UI recomposes, and they launch the modal sheet's suspend animations on the supplied
 * coroutine scope. getStateOfFilters builds the first FilterState from the slices' time and price
 * bounds. getResultsBasedOnFiltersSelected reduces each slice to its cheapest offer for the
 * selected cabin tab, sorts the slices and then checks them against that FilterState.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.common.R as CoreR
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.extension.isAfterHourMin
import com.quanorex.android.common.common.utils.extension.isBeforeHourMin
import com.quanorex.android.common.common.utils.extension.showAsHourMin
import com.quanorex.android.common.common.utils.extension.toFloatHourMinute
import com.quanorex.android.common.core_ui.components.filter.FilterByDiscountType
import com.quanorex.android.common.core_ui.components.filter.FilterByStopOver
import com.quanorex.android.common.core_ui.components.filter.SortingType
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.common.FlightInfo
import com.quanorex.android.domain.common.entities.market.BookingMarketDiscount
import com.quanorex.android.presentation.components.dialogs.CustomAlertState
import com.quanorex.android.presentation.components.dialogs.CustomAlertType
import com.quanorex.android.presentation.screens.booking.filter.FilterState
import com.quanorex.android.presentation.screens.booking.normalflow.availability.discount.DiscountContentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

/**
 * Every holder is passed in, so this instance shares state with whatever created it.
 * discountsToShow is a plain MutableList and not snapshot state, so the UI only notices a change
 * to it when the showSnackBar flag is raised.
 */
class AvailabilityResultsState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val filterSheetVisible: MutableState<Boolean>,
    val discountSheetVisible: MutableState<Boolean>,
    val alertState: MutableState<CustomAlertState>,
    val analyticsHelper: IBAnalyticsManagerInterface,
    val flightInfoModel: MutableState<FlightInfo?>,
    val showSnackBar: MutableState<Boolean>,
    val discountsToShow: MutableList<String>
) {
    /**
     * Puts a default CustomAlertState in place of the current alert, which drops the title,
     * message and show flag that showError set.
     */
    fun resetErrorState() {
        alertState.value = CustomAlertState()
    }

    /**
     * Uses the ERROR type unless the caller gives another one. The resource-id overload below
     * leaves the type at CustomAlertState's own default.
     */
    fun showError(
        type: CustomAlertType = CustomAlertType.ERROR,
        title: String,
        message: String,
    ) {
        alertState.value = CustomAlertState(
            type = type,
            title = title,
            message = message,
            show = true
        )
    }

    /**
     * Turns both resource ids into text through the held context when it is called, so the current
     * locale resources are used.
     */
    fun showError(
        @StringRes title: Int,
        @StringRes message: Int,
    ) {
        alertState.value = CustomAlertState(
            title = context.resources.getString(title),
            message = context.resources.getString(message),
            show = true
        )
    }

    /**
     * A null list leaves both the list and the flag untouched. A non-null list, even an empty one,
     * replaces the contents rather than appending to them and then raises the flag.
     */
    fun showSnackBar(discounts: List<String>?) {
        discounts?.let {
            discountsToShow.clear()
            discountsToShow.addAll(it)
            showSnackBar.value = true
        }
    }

    /**
     * The slice must have at least one offer, and that offer must have at least one segment,
     * because first() and last() are called. The airports come from the first offer's first
     * departure and last arrival.
     */
    fun showModalSheet(slice: AvailabilityResult.Slice) {
        flightInfoModel.value =
            FlightInfo(
                departureDateTime = slice.departureDateTime,
                arrivalDateTime = slice.arrivalDateTime,
                departureAirportCode = slice.offers.first().segments.first().departure.airport.code,
                arrivalAirportCode = slice.offers.first().segments.last().arrival.airport.code,
                stopsNumber = slice.stopsNumber,
                segments = slice.offers.first().segments
            )

        // Toggles the sheet, and flightInfoModel is already updated before the toggle. A call made
        // while the sheet is visible stores the new info but hides the sheet.
        coroutineScope.launch {
            if (modalSheetState.isVisible) {
                modalSheetState.hide()
            } else {
                modalSheetState.show()
            }
        }
    }

    fun isModalSheetVisible(): Boolean {
        return modalSheetState.isVisible
    }

    fun isFilterSheetVisible(): Boolean {
        return filterSheetVisible.value
    }

    fun isDiscountSheetVisible(): Boolean {
        return discountSheetVisible.value
    }

    /**
     * Launched on the scope because hide() is a suspend call and the sheet animates.
     */
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    fun hideFilterSheet() {
        filterSheetVisible.value = false
    }

    fun showFilterSheet() {
        filterSheetVisible.value = true
    }

    fun hideDiscountSheet() {
        discountSheetVisible.value = false
    }

    fun showDiscountSheet() {
        discountSheetVisible.value = true
    }

    /**
     * Groups market discounts by type, drops the group with a null type, and puts a localized none
     * label at index 0 for RES and LGF. The selected index points to the description of the
     * discount whose code equals the applied discountType. For example, a RES group with
     * descriptions A and B and an applied code matching B gives the list [none, A, B] with index 2
     * selected.
     */
    fun getSpecialDiscountList(
        marketDiscounts: List<BookingMarketDiscount>?,
        specialDiscountApplied: List<AvailabilityResult.SpecialDiscountApplied>?
    ): List<DiscountContentModel> {
        // The return inside let exits the whole function, so the empty list at the end is reached
        // only when marketDiscounts is null.
        marketDiscounts?.let { discounts ->
            // Agrupar los descuentos
            val groupedDiscounts = discounts.groupBy { discount -> discount.type }

            // Procesar los descuentos agrupados
            return groupedDiscounts.mapNotNull { (type, discountList) ->
                if (type == null) return@mapNotNull null // Ignorar null

                val noneLabel = when (type) {
                    "RES" -> context.getString(CoreR.string.label_none_resident)
                    "LGF" -> context.getString(CoreR.string.label_none_large_family)
                    else -> null
                }

                val discountsTitles = discountList.map { it.description }.toMutableList()
                noneLabel?.let { discountsTitles.add(0, it) }

                val applied = specialDiscountApplied?.firstOrNull { it.type == type }
                // Calcular initialDiscount
                val initialDiscount = if (applied != null) {
                    // If two discounts share a description, indexOfFirst picks the earlier one.
                    // When no match is found (-1), the index falls back to 0, which is the none
                    // label for RES and LGF.
                    discountsTitles.indexOfFirst { title ->
                        title == discountList.firstOrNull { it.code == applied.discountType }?.description
                    }.takeIf { it != -1 } ?: 0
                } else {
                    0
                }

                DiscountContentModel(
                    type = type,
                    list = discountsTitles,
                    selected = initialDiscount
                )
            }
        }
        return listOf()
    }

    /**
     * Each range runs from the smallest to the largest value across the slices. When the slices
     * are null or empty, the time ranges use fixed defaults and priceRange stays null.
     */
    fun getStateOfFilters(
        originDestination: AvailabilityResult.OriginDestination?,
        sorting: SortingType? = null,
    ): FilterState {
        val departureTimeRange = originDestination?.slices?.let {
            if (it.isNotEmpty()) {
                val departureHour = it.map {
                    (it.departureDateTime).toFloatHourMinute()
                }
                departureHour.min()..departureHour.max()
            } else 7f..16f
        } ?: 7f..16f

        val landingTimeRange = originDestination?.slices?.let {
            if (it.isNotEmpty()) {
                val landingHour = it.map {
                    (it.arrivalDateTime).toFloatHourMinute()
                }
                landingHour.min()..landingHour.max()
            } else 16f..23f
        } ?: 16f..23f

        // Prices are per-passenger totals rounded to whole units, and slices without offers are
        // skipped. For example, totals of 99.6 and 150.4 give the range 100f..150f.
        val priceRange = originDestination?.slices?.let {
            if (it.isNotEmpty()) {
                val list = it.filter {
                    it.offers.isNotEmpty()
                }
                list.minOf { slice ->
                    slice.offers.minOf {
                        it.perPassengerPrice.total.roundToInt()
                    }
                }.toFloat()..list.maxOf { slice ->
                    slice.offers.maxOf {
                        it.perPassengerPrice.total.roundToInt()
                    }
                }.toFloat()
            } else null
        }
        // The filter starts with nothing selected, all stopovers and an empty discount filter. The
        // arguments are positional, so their order must follow FilterState's constructor.
        return FilterState(
            listOf(),
            sorting,
            FilterByStopOver.ALL,
            priceRange,
            departureTimeRange,
            landingTimeRange,
            mutableListOf<FilterByDiscountType>()
        )
    }

    fun getResultsBasedOnFiltersSelected(
        selectedTab: Int,
        filterState: FilterState,
        originDestination: AvailabilityResult.OriginDestination?,
        tabsToShow: List<Pair<String, Color>>?,
    ): List<AvailabilityResult.Slice>? {
        // Keeps only the offers whose first segment's uppercased cabin description equals the
        // selected tab's name, then takes the one with the lowest tripPrice total. Slices with no
        // match are dropped. If selectedTab has no tab, the comparison is against null, so only
        // offers with no cabin description remain.
        var slicesToReturn = originDestination?.slices?.mapNotNull { slice ->
            val offers = slice.offers.filter {
                it.segments.first().fareFamily?.cabinDescription?.uppercase(Locale.ROOT) == tabsToShow?.getOrNull(
                    selectedTab
                )?.first
            }.minByOrNull { it.tripPrice.total }
            offers?.let { slice.copy(offers = listOf(it)) }
        }


        // Sorting happens before filtering, and filter keeps that order. PRICE compares the single
        // remaining offer's tripPrice. A null sorting leaves the original slice order.
        when (filterState.sorting) {
            SortingType.DEPARTURE -> {
                slicesToReturn = slicesToReturn?.sortedBy { it.departureDateTime }
            }

            SortingType.ARRIVAL -> {
                slicesToReturn = slicesToReturn?.sortedBy { it.arrivalDateTime }

            }

            SortingType.PRICE -> {
                slicesToReturn = slicesToReturn?.sortedBy { it.offers.minOf { it.tripPrice.total } }
            }

            SortingType.DURATION -> {
                slicesToReturn = slicesToReturn?.sortedBy { it.duration }
            }

            else -> {}
        }

        // With no filters selected, none of the ranges are applied at all. Every check except
        // price and SANTANDER looks at the slice itself, so it gives the same answer for each
        // offer of that slice.
        if (filterState.filtersSelected.isNotEmpty()) {
            // Price bounds and per-passenger total are each rounded before comparing, so a 99.6 total
            // passes a 100..150 range. A null price range lets every offer pass. When AVIOS is
            // selected the slice must be cashAvios.
            slicesToReturn = slicesToReturn?.filter { slice ->
                slice.offers.any { offer ->
                    (filterState.selectedPriceRange?.let { offer.perPassengerPrice.total.roundToInt() >= it.start.roundToInt() && offer.perPassengerPrice.total.roundToInt() <= it.endInclusive.roundToInt() }
                        ?: true)
                            && (slice.departureDateTime.isAfterHourMin(filterState.selectedDepartureRange.start.showAsHourMin()))
                            && (slice.departureDateTime.isBeforeHourMin(filterState.selectedDepartureRange.endInclusive.showAsHourMin()))
                            && (slice.arrivalDateTime.isAfterHourMin(filterState.selectedArrivalRange.start.showAsHourMin()))
                            && (slice.arrivalDateTime.isBeforeHourMin(filterState.selectedArrivalRange.endInclusive.showAsHourMin()))
                            && (when (filterState.stopOverFilter) {
                        FilterByStopOver.DIRECT -> slice.stopsNumber == 0
                        FilterByStopOver.WITH_STOPOVER -> slice.stopsNumber != 0
                        // Always true, so ALL adds no restriction.
                        FilterByStopOver.ALL -> (slice.stopsNumber == 0 || slice.stopsNumber != 0)
                    })
                            && (filterState.discountFilter?.contains(FilterByDiscountType.AVIOS) != true || slice.cashAvios)
                            && (filterState.discountFilter?.contains(FilterByDiscountType.SANTANDER)
                        ?.takeIf { discount -> discount }
                        ?.let {
                            // SANTANDER passes when any offer of the slice, not only the offer
                            // being checked, has a discount for which dumboApplied() is true.
                            slice.offers.any { offer ->
                                offer.discountsApplied.discounts.any {
                                    it.dumboApplied()
                                }
                            }

                        } ?: true)
                }
            }
        }

        return slicesToReturn
    }
}

/**
 * remember has no keys, so the first context, scope and holders are kept for the whole
 * composition, and arguments passed on later recompositions are ignored. Each default holder is
 * remembered separately, so it outlives a single recomposition.
 */
@Composable
fun rememberAvailabilityResultsState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    filterSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    discountSheetVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    errorState: MutableState<CustomAlertState> =
        remember { mutableStateOf(CustomAlertState()) },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current,
    flightInfoModel: MutableState<FlightInfo?> = remember { mutableStateOf(null) },
    showSnackBar: MutableState<Boolean> = remember { mutableStateOf(false) },
    discountsToShow: MutableList<String> = remember { mutableListOf() },
) = remember {
    AvailabilityResultsState(
        context = context,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        filterSheetVisible = filterSheetVisible,
        discountSheetVisible = discountSheetVisible,
        alertState = errorState,
        analyticsHelper = analyticsHelper,
        flightInfoModel = flightInfoModel,
        showSnackBar = showSnackBar,
        discountsToShow = discountsToShow,
    )
}
