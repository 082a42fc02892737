/*
 * Renders the flight filter screen and keeps a live count of how many slices the current choices
 * would keep. FilterContent copies the incoming FilterState into local Compose state and derives
 * slider bounds from the slice list. It trims each priced slice to its cheapest offer in the
 * selected cabin, then filters that list by price, times, stopovers and discounts. Each control
 * writes its local state and adds or removes its Filters flag in filterSelected, which drives the
 * apply button label and the clear button. Nothing leaves the screen until apply builds a new
 * FilterState for onFilter; the back button only calls onClose.
 */
package com.quanorex.android.presentation.screens.booking.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.isAfterHourMin
import com.quanorex.android.common.common.utils.extension.isBeforeHourMin
import com.quanorex.android.common.common.utils.extension.showAsHourMin
import com.quanorex.android.common.common.utils.extension.toFloatHourMinute
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.NoRipplePlainButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.filter.FilterByDiscountType
import com.quanorex.android.common.core_ui.components.filter.FilterByStopOver
import com.quanorex.android.common.core_ui.components.filter.Filters
import com.quanorex.android.common.core_ui.components.filter.FlightDiscountFilterComponent
import com.quanorex.android.common.core_ui.components.filter.FlightTimeFilterComponent
import com.quanorex.android.common.core_ui.components.filter.PriceFilterComponent
import com.quanorex.android.common.core_ui.components.filter.SortingResultsComponent
import com.quanorex.android.common.core_ui.components.filter.SortingType
import com.quanorex.android.common.core_ui.components.filter.StopOverFilterComponent
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingXLarge
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.SliceModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel

import java.time.LocalDateTime

import kotlin.math.roundToInt

/**
 * The list must not be empty, because the minOf and maxOf calls below throw NoSuchElementException
 * on an empty list. If its first entry is an AvailabilityResult.Slice, every entry must be one, or
 * the cast in listByCabin fails.
 */
@Composable
fun FilterContent(
    modifier: Modifier = Modifier,
    filterState: FilterState,
    list: List<SliceModel>,
    selectedTab: String?,
    hidePriceRangeSelection: Boolean,
    sortingList: List<SortingType> = SortingType.all,
    onFilter: (FilterState) -> Unit,
    onClose: () -> Unit
) {

    // Keyed to filterState, so these local copies are rebuilt whenever a new state arrives, and
    // any edits not yet applied are dropped.
    val filterSelected = remember(filterState) { filterState.filtersSelected.toMutableStateList() }
    val discountFilterSelected = remember(filterState) {
        // A null list stays null. That hides the discount section and turns off discount
        // filtering, and the apply button then passes null back.
        if (filterState.discountFilter == null) {
            null
        } else {
            filterState.discountFilter.toMutableStateList()
        }
    }
    val sortingSelected = remember(filterState) { mutableStateOf(filterState.sorting) }
    val stopOverSelected = remember(filterState) { mutableStateOf(filterState.stopOverFilter) }

    // Bounds come from rounded per-passenger totals. Offers at 39.6 and 120.4 give 40 and 120. Any
    // slice that is not a Slice, or has no offers, contributes 0, so a redemption list yields
    // 0..0.
    val minPriceLabel = list.minOf { sliceModel ->
        if (sliceModel is AvailabilityResult.Slice && sliceModel.offers.isNotEmpty())
            sliceModel.offers.minOf { it.perPassengerPrice.total.roundToInt() }
        else 0
    }.toFloat()

    val maxPriceLabel =
        list.maxOf { sliceModel ->
            if (sliceModel is AvailabilityResult.Slice && sliceModel.offers.isNotEmpty())
                sliceModel.offers.maxOf { it.perPassengerPrice.total.roundToInt() }
            else 0
        }.toFloat()

    val priceSliderRange = minPriceLabel..maxPriceLabel
    // A null value hides the price slider and skips price checks in listFiltered. Unlike the
    // states above, this one has no key, so a new filterState does not reset it.
    val priceState = remember { mutableStateOf(if (hidePriceRangeSelection) null else filterState.selectedPriceRange) }

    // Time bounds span every slice's departure or arrival, as given by toFloatHourMinute, so the
    // full range keeps every slice on the time checks.
    val minDepartureTimeLabel = list.minOf { sliceModel -> sliceModel.departureDateTime.toFloatHourMinute() }
    val maxDepartureTimeLabel = list.maxOf { sliceModel -> sliceModel.departureDateTime.toFloatHourMinute() }
    val departureSliderRange = minDepartureTimeLabel..maxDepartureTimeLabel
    val departureState = remember { mutableStateOf(filterState.selectedDepartureRange) }

    val minArrivalTimeLabel =
        list.minOf { sliceModel -> sliceModel.arrivalDateTime.toFloatHourMinute() }
    val maxArrivalTimeLabel =
        list.maxOf { sliceModel -> sliceModel.arrivalDateTime.toFloatHourMinute() }
    val arrivalSliderRange = minArrivalTimeLabel..maxArrivalTimeLabel
    val arrivalState = remember { mutableStateOf(filterState.selectedArrivalRange) }

    // Keeps, per slice, only the cheapest offer of the selected cabin
    val listByCabin = remember(list) {
        derivedStateOf {
            // Only the first entry decides the branch. A list of any other slice type is passed
            // through untouched.
            if (list.firstOrNull() is AvailabilityResult.Slice) {
                list.map { sliceModel ->
                    sliceModel as AvailabilityResult.Slice
                    // The cabin match ignores case, so "Economy" matches a tab of "ECONOMY". A
                    // null selectedTab matches only offers with no cabin description on their
                    // first segment.
                    val filtered = sliceModel.offers.filter {
                        it.segments.firstOrNull()?.fareFamily?.cabinDescription?.uppercase() == selectedTab?.uppercase()
                    }.minByOrNull { it.perPassengerPrice.total }
                    // A slice with no offer in the cabin keeps an empty offers list, and
                    // listFiltered then drops it.
                    sliceModel.copy(offers = listOfNotNull(filtered))
                }
            } else {
                list
            }
        }
    }

    // derivedStateOf recomputes whenever a state read inside it changes, including additions to or
    // removals from the discount list. The keys rebuild the derived object when a slider, the
    // stopover choice or the cabin-trimmed list changes.
    val listFiltered = remember(
        departureState.value,
        arrivalState.value,
        stopOverSelected.value,
        discountFilterSelected,
        priceState.value, listByCabin.value
    ) {
        derivedStateOf {
            listByCabin.value.mapNotNull {
                if (it is AvailabilityResult.Slice) {
                    // Empty here means no offer matched the selected cabin in listByCabin.
                    if (it.offers.isEmpty()) {
                        return@mapNotNull null
                    } else {
                        // A slice is kept as soon as one offer passes the price check and the
                        // slice-level checks below. Offers outside the price range are skipped
                        // with continue.
                        for (offer in it.offers) {
                            if (listByCabin.value.contains(it)) {
                                val numPrice = offer.perPassengerPrice.total.roundToInt()
                                if (priceState.value != null) {
                                    // Both the price and the bounds are rounded before comparing.
                                    // With a range of 40f..120f, a total of 120.4 rounds to 120
                                    // and is kept, while 120.6 rounds to 121 and is skipped.
                                    if (numPrice < priceState.value!!.start.roundToInt() || numPrice > priceState.value!!.endInclusive.roundToInt()) {
                                        continue
                                    }
                                }
                                // The time checks depend only on the slice, so failing them drops
                                // the whole slice at once rather than moving on to the next offer.
                                if (it.departureDateTime.isAfterHourMin(
                                        departureState.value.start.showAsHourMin()
                                    ).not()
                                    || it.departureDateTime.isBeforeHourMin(
                                        departureState.value.endInclusive.showAsHourMin()
                                    ).not()
                                    || it.arrivalDateTime.isAfterHourMin(
                                        arrivalState.value.start.showAsHourMin()
                                    ).not()
                                    || it.arrivalDateTime.isBeforeHourMin(
                                        arrivalState.value.endInclusive.showAsHourMin()
                                    ).not()
                                ) {
                                    return@mapNotNull null
                                }
                                // DIRECT keeps only slices with zero stops, and WITH_STOPOVER
                                // keeps only slices with at least one stop.
                                when (stopOverSelected.value) {
                                    FilterByStopOver.DIRECT -> {
                                        if (it.stopsNumber != 0) {
                                            return@mapNotNull null
                                        }
                                    }

                                    FilterByStopOver.WITH_STOPOVER -> {
                                        if (it.stopsNumber == 0) {
                                            return@mapNotNull null
                                        }
                                    }

                                    FilterByStopOver.ALL -> {
                                        if (it.stopsNumber != 0) {
                                            if (it.stopsNumber == 0) {
                                                return@mapNotNull null
                                            }
                                        }
                                    }
                                }

                                // With a null list, every slice passes. AVIOS requires the slice's
                                // cashAvios flag. SANTANDER requires some offer with a discount
                                // whose dumboApplied() is true. When both are chosen, both
                                // conditions must hold, and a non-null empty list passes
                                // everything.
                                val isDiscountOk = discountFilterSelected?.let { discountT ->
                                    val avios =
                                        if (discountT.contains(FilterByDiscountType.AVIOS)) {
                                            it.cashAvios
                                        } else {
                                            true
                                        }

                                    val isDiscount = if (
                                        discountT.contains(FilterByDiscountType.SANTANDER)
                                    ) {
                                        it.offers.any {
                                            it.discountsApplied.discounts.any { it.dumboApplied() }
                                        }
                                    } else {
                                        true
                                    }

                                    avios && isDiscount
                                } ?: true

                                if (isDiscountOk) {
                                    return@mapNotNull it
                                }
                            }
                        }
                        // Reached when no offer fell inside the price range, or the discount check
                        // failed.
                        return@mapNotNull null
                    }
                } else if (it is RedemptionAvailabilityModel.SliceModel) {
                    // Redemption slices have no price or discount checks; they are filtered only
                    // by time and stopover.
                    if (it.departureDateTime.isAfterHourMin(
                            departureState.value.start.showAsHourMin()
                        ).not()
                        || it.departureDateTime.isBeforeHourMin(
                            departureState.value.endInclusive.showAsHourMin()
                        ).not()
                        || it.arrivalDateTime.isAfterHourMin(
                            arrivalState.value.start.showAsHourMin()
                        ).not()
                        || it.arrivalDateTime.isBeforeHourMin(
                            arrivalState.value.endInclusive.showAsHourMin()
                        ).not()
                    ) {
                        return@mapNotNull null
                    }

                    when (stopOverSelected.value) {
                        FilterByStopOver.DIRECT -> {
                            if (it.stopsNumber != 0) {
                                return@mapNotNull null
                            }
                        }

                        FilterByStopOver.WITH_STOPOVER -> {
                            if (it.stopsNumber == 0) {
                                return@mapNotNull null
                            }
                        }

                        FilterByStopOver.ALL -> {
                            if (it.stopsNumber != 0) {
                                if (it.stopsNumber == 0) {
                                    return@mapNotNull null
                                }
                            }
                        }
                    }
                    return@mapNotNull it
                }
                // Reached only for slices of neither type, which are kept unfiltered.
                it
            }
        }
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(title = UiText.StringResource(R.string.title_filter_page),
                    actions = {
                        BackButton {
                            onClose()
                        }
                    }),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        LazyColumn(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            item {
                // The sort choice is only stored locally. It does not affect the result count and
                // is handed out only on apply.
                SortingResultsComponent(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = spacingXLarge),
                    sortingType = sortingList,
                    selection = sortingSelected.value
                ) { sortingType ->
                    sortingSelected.value = sortingType

                }
            }
            item {
                StopOverFilterComponent(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacingRegular,
                            top = spacingLarge,
                            end = spacingRegular,
                            bottom = spacingRegular
                        ),
                    selection = stopOverSelected.value
                ) {
                    // This flag pattern repeats for each control: the flag is added once the value
                    // leaves its neutral setting and removed when it returns, here ALL. Meanwhile
                    // filterSelected decides the button label and whether clear is shown.
                    if (filterSelected.contains(Filters.STOPOVER).not()) {
                        if (it != FilterByStopOver.ALL) {
                            filterSelected.add(Filters.STOPOVER)
                        }
                    } else {
                        if (it == FilterByStopOver.ALL) {
                            filterSelected.remove(Filters.STOPOVER)
                        }
                    }
                    stopOverSelected.value = it
                }
                DashLineSeparator(
                    modifier = Modifier.padding(horizontal = spacingRegular),
                    color = graySemiLight
                )
            }
            item {
                priceState.value?.let {
                    // The currency comes from the first offer of the first slice, or a default
                    // Currency() when there is none.
                    val currency = (list.firstOrNull() as? AvailabilityResult.Slice)
                        ?.offers?.firstOrNull()?.perPassengerPrice?.currency
                        ?: Currency()

                    PriceFilterComponent(
                        modifier = Modifier
                            .padding(top = spacingRegular)
                            .padding(horizontal = spacingRegular),
                        minValue = priceSliderRange.start,
                        maxValue = priceSliderRange.endInclusive,
                        currency = currency,
                        sliderPosition = it
                    ) {
                        if (filterSelected.contains(Filters.PRICE).not()) {
                            // Range equality marks the price as active. Moving the thumbs to
                            // 40f..100f on a 40f..120f slider adds PRICE, and dragging back to
                            // exactly 40f..120f removes it.
                            if (it != priceSliderRange) {
                                filterSelected.add(Filters.PRICE)
                            }
                        } else {
                            if (it == priceSliderRange) {
                                filterSelected.remove(Filters.PRICE)
                            }
                        }
                        priceState.value = it
                    }
                }
                // The two time sliders differ only in this boolean, true here and false below, and
                // in the range and state they bind.
                FlightTimeFilterComponent(
                    Modifier
                        .padding(top = spacingRegular)
                        .padding(horizontal = spacingRegular),
                    true,
                    departureSliderRange.start,
                    departureSliderRange.endInclusive,
                    departureState.value
                ) {
                    if (filterSelected.contains(Filters.DEPARTURE_TIME).not()) {
                        if (it != departureSliderRange) {
                            filterSelected.add(Filters.DEPARTURE_TIME)
                        }
                    } else {
                        if (it == departureSliderRange) {
                            filterSelected.remove(Filters.DEPARTURE_TIME)
                        }
                    }
                    departureState.value = it
                }
                FlightTimeFilterComponent(
                    Modifier
                        .padding(top = spacingRegular)
                        .padding(horizontal = spacingRegular),
                    false,
                    arrivalSliderRange.start,
                    arrivalSliderRange.endInclusive,
                    arrivalState.value
                ) {
                    if (filterSelected.contains(Filters.ARRIVAL_TIME).not()) {
                        if (it != arrivalSliderRange) {
                            filterSelected.add(Filters.ARRIVAL_TIME)
                        }
                    } else {
                        if (it == arrivalSliderRange) {
                            filterSelected.remove(Filters.ARRIVAL_TIME)
                        }
                    }
                    arrivalState.value = it
                }
            }
            item {
                // The discount section appears only when the incoming FilterState carried a
                // discount list.
                discountFilterSelected?.let {
                    FlightDiscountFilterComponent(
                        modifier = Modifier.padding(spacingRegular),
                        discountFilterSelected, onSelectingFilter = {
                            if (discountFilterSelected.contains(it)) {
                                // The DISCOUNTS flag below mirrors whether any discount is still
                                // selected after this toggle.
                                discountFilterSelected.remove(it)
                            } else {
                                discountFilterSelected.add(it)
                            }

                            if (discountFilterSelected.isNotEmpty()) {
                                if (filterSelected.contains(Filters.DISCOUNTS).not()) {
                                    filterSelected.add(Filters.DISCOUNTS)
                                }
                            } else {
                                if (filterSelected.contains(Filters.DISCOUNTS)) {
                                    filterSelected.remove(Filters.DISCOUNTS)
                                }
                            }
                        }
                    )
                }
            }
            item {
                Box(Modifier.padding(spacingRegular), contentAlignment = Alignment.BottomCenter) {
                    // With no active filter, the button reads as a plain apply. Otherwise
                    // "{{result}}" in the label is replaced with the size of listFiltered. Both
                    // labels send the same FilterState built from the local copies.
                    ColoredButton(
                        text = if (filterSelected.isEmpty()) stringResource(
                            R.string.button_apply_filters
                        )
                        else stringResource(R.string.button_filter_results)
                            .replace("{{result}}", listFiltered.value.size.toString()),
                        onClick = {
                            onFilter(
                                FilterState(
                                    filterSelected,
                                    sortingSelected.value,
                                    stopOverSelected.value,
                                    priceState.value,
                                    departureState.value,
                                    arrivalState.value,
                                    discountFilterSelected
                                )
                            )
                        }
                    )
                }
                // Clear is offered only while at least one filter flag is set.
                AnimatedVisibility(visible = filterSelected.isNotEmpty()) {
                    Box(
                        modifier = Modifier.padding(bottom = spacingRegular),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        NoRipplePlainButton(
                            text = stringResource(R.string.label_filter_clear),
                            style = labelLarge.copy(
                                color = Color.Black,
                                fontWeight = FontWeight.W700
                            )
                        ) {
                            // Clearing resets to the full ranges computed from the current list,
                            // not to the values in the incoming filterState, and nothing is sent
                            // until apply.
                            filterSelected.clear()
                            departureState.value = departureSliderRange
                            arrivalState.value = arrivalSliderRange
                            // With hidePriceRangeSelection set, or no price range given, the price
                            // stays null, so the price slider stays hidden after clearing.
                            priceState.value = if (hidePriceRangeSelection || priceState.value == null) null else priceSliderRange
                            stopOverSelected.value = FilterByStopOver.ALL
                            discountFilterSelected?.clear()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The single Slice has no offers, so the price bounds are 0..0 while the selected price range is
 * 40f..240f. The empty mutable discount list makes the discount section visible.
 */
@Composable
fun PrevFilterContent() {
    val sortingList = listOf(
        SortingType.DEPARTURE,
        SortingType.ARRIVAL,
        SortingType.PRICE,
        SortingType.DURATION
    )

    IberiaTheme {
        FilterContent(
            filterState = FilterState(
                emptyList(),
                SortingType.DEPARTURE,
                FilterByStopOver.ALL,
                40f..240f,
                0f..24f,
                0f..24f,
                mutableListOf()
            ),
            list = listOf(
                AvailabilityResult.Slice(
                    "",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    1,
                    0,
                    false,
                    emptyList(),
                    cashAvios = false,
                    isCompanyFlight = false
                )
            ),
            selectedTab = "",
            hidePriceRangeSelection = false,
            sortingList = sortingList,
            onFilter = {},
            onClose = {}
        )
    }
}

/**
 * The price range and discount list are left out of FilterState, so its defaults decide whether
 * the price slider and discount section appear.
 */
@Composable
fun PrevRedemptionFilterContent() {
    val sortingList = listOf(
        SortingType.DEPARTURE,
        SortingType.ARRIVAL,
        SortingType.PRICE,
        SortingType.DURATION
    )

    IberiaTheme {
        FilterContent(
            filterState = FilterState(
                emptyList(),
                SortingType.DEPARTURE,
                FilterByStopOver.ALL,
                selectedDepartureRange = 0f..24f,
                selectedArrivalRange = 0f..24f
            ),
            list = listOf(
                RedemptionFareResponseModel.SliceModel(
                    "",
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(1),
                    1,
                    0,
                    false,
                    emptyList(),
                    emptyList()
                )
            ),
            selectedTab = "",
            hidePriceRangeSelection = false,
            sortingList = sortingList,
            onFilter = {},
            onClose = {}
        )
    }
}
