/*
 * Renders a full-screen filter page for a list of flight slices and returns the user's choices as
 * a new FilterState through onFilter. Each control's draft value lives in local Compose state
 * seeded from the incoming FilterState. A derived filtered list recomputes as those drafts change,
 * and its size is shown on the apply button. The selectedFilters list records which filter groups
 * differ from their defaults; it drives the button label and the clear action. Nothing leaves the
 * screen until the apply button is pressed, and the back button only calls onClose.
 */
package com.quanorex.android.features.booking.features.booking.availability.components.filter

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
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.IberiaTheme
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
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Requires a non-empty list: first() and the minOf/maxOf calls below throw NoSuchElementException
 * on an empty one.
 */
@Suppress("LongMethod")
@Composable
fun FiltersContent(
    modifier: Modifier = Modifier,
    filterState: FilterState,
    list: List<SliceModel>,
    selectedTab: String?,
    hidePriceRangeSelection: Boolean,
    sortingList: List<SortingType> = SortingType.all,
    onFilter: (FilterState) -> Unit,
    onClose: () -> Unit
) {
    // Draft copies of the incoming selections, keyed on filterState, so a new FilterState from the
    // caller discards unapplied edits; SnapshotStateList lets add and remove trigger
    // recomposition.
    val selectedFilters = remember(filterState) {
        filterState.filtersSelected.toMutableStateList()
    }
    // Null when discountFilter is null or empty; that null hides the discount section and skips
    // both discount checks in filteredSlices.
    val defaultDiscounts = remember(filterState) {
        filterState.discountFilter?.takeIf { it.isNotEmpty() }?.toMutableStateList()
    }
    val selectedSorting = remember(filterState) {
        mutableStateOf(filterState.sorting)
    }
    val selectedFilterStopOver = remember(filterState) {
        mutableStateOf(filterState.stopOverFilter)
    }
    // Lowest and highest per-passenger price among the cheapest/most expensive offers of each slice
    val filterPriceMinMax: ClosedFloatingPointRange<Float> = list.map { slice ->
        if (slice is AvailabilityResult.Slice) {
            // A Slice with no offers counts as 0, like entries that are not Slices.
            // Prices are rounded, so cheapest offers of 120.4 and 89.6 give a
            // range start of 90f.
            slice.offers.minOfOrNull { offer ->
                offer.perPassengerPrice.total.roundToInt()
            } ?: 0
        } else {
            0
        }
    }.minOf { it }.toFloat()..list.map {
        // Slices with no offers, and entries of other types, contribute 0 to the maximum.
        if (it is AvailabilityResult.Slice) {
            it.offers.maxOfOrNull { offer -> offer.perPassengerPrice.total.roundToInt() } ?: 0
        } else {
            0
        }
    }.maxOf { it }.toFloat()
    // Remembered without keys, unlike the drafts above, so it keeps its value across
    // recompositions even when filterState changes; null hides the price slider entirely.
    val sliderPriceValue = remember {
        mutableStateOf(
            if (hidePriceRangeSelection) null else filterState.selectedPriceRange
        )
    }
    // Bounds of the departure slider: the smallest and largest toFloatHourMinute() values over
    // every slice. These same bounds mark the untouched state and are what the clear action
    // restores.
    val departMinMax: ClosedFloatingPointRange<Float> =
        list.map { it.departureDateTime.toFloatHourMinute() }.minOf { it }..list.map {
            it.departureDateTime.toFloatHourMinute()
        }.maxOf { it }

    // Keyed on nothing, so only the first composition reads filterState.selectedDepartureRange.
    val sliderDepartValue = remember {
        mutableStateOf(filterState.selectedDepartureRange)
    }

    // Arrival bounds, derived from arrivalDateTime in the same way as the departure bounds.
    val arrivalMinMax: ClosedFloatingPointRange<Float> =
        list.map { it.arrivalDateTime.toFloatHourMinute() }.minOf { it }..list.map {
            it.arrivalDateTime.toFloatHourMinute()
        }.maxOf { it }

    val sliderArrivalValue = remember {
        mutableStateOf(filterState.selectedArrivalRange)
    }

    // For availability results, keep per slice only the cheapest offer of the selected cabin
    val localSlices = remember(list) {
        // The branch is chosen by the first element only. When that element is an
        // AvailabilityResult.Slice, every element is cast, so a list that mixes slice types throws
        // ClassCastException.
        derivedStateOf<List<SliceModel>> {
            if (list.first() is AvailabilityResult.Slice) {
                // Offers match when their first segment's cabin description equals selectedTab,
                // ignoring case, so "economy" matches "Economy". When selectedTab is null, only
                // offers without a cabin description match. Sorting by total and taking one keeps
                // the cheapest. A slice with no matching offer keeps an empty offers list.
                list.map { slice ->
                    slice as AvailabilityResult.Slice
                    slice.copy(
                        offers = slice.offers.filter { offer ->
                            offer.segments.firstOrNull()?.fareFamily?.cabinDescription?.uppercase(Locale.ROOT) == selectedTab?.uppercase(Locale.ROOT)
                        }
                            .sortedBy { offer ->
                                offer.perPassengerPrice.total
                            }.take(
                                1
                            )
                    )
                }
            } else {
                // Slices of any other type are passed through untouched.
                list
            }
        }
    }
    // The keys are the current draft values, so any slider, stop-over or source change rebuilds
    // the derived list. Edits to the discount list's contents are still seen, because
    // derivedStateOf tracks the reads of that SnapshotStateList.
    val filteredSlices = remember(
        sliderPriceValue.value,
        sliderDepartValue.value,
        sliderArrivalValue.value,
        selectedFilterStopOver.value,
        defaultDiscounts,
        localSlices.value
    ) {
        derivedStateOf {
            // A slice is kept only if it passes every check for its type. Types not matched below
            // are always kept.
            localSlices.value.filter { it ->
                when (it) {
                    is AvailabilityResult.Slice -> {
                        // Passes if at least one offer's rounded price lies within the rounded
                        // range, bounds included. For a range of 89.6..150.2 (90..150), an offer
                        // of 89.5 rounds to 90 and passes. With a null range, every offer passes,
                        // but a slice with no offers fails, because any on an empty list is false.
                        val isInPriceFilter = it.offers.any { offer ->
                            sliderPriceValue.value?.let { range ->
                                !(offer.perPassengerPrice.total.roundToInt() < range.start.roundToInt() || offer.perPassengerPrice.total.roundToInt() > range.endInclusive.roundToInt())
                            } ?: true
                        }
                        // Both bounds of the departure draft are converted with showAsHourMin()
                        // and compared against the slice's departure time; both comparisons must
                        // hold.
                        val isInDepartureTimeFilter =
                            it.departureDateTime.isAfterHourMin(
                                sliderDepartValue.value
                                    .start.showAsHourMin()
                            ) &&
                                it.departureDateTime.isBeforeHourMin(
                                    sliderDepartValue.value
                                        .endInclusive.showAsHourMin()
                                )
                        // Same two-sided check against the arrival draft and arrivalDateTime.
                        val isInArrivalTimeFilter =
                            it.arrivalDateTime.isAfterHourMin(
                                sliderArrivalValue.value
                                    .start.showAsHourMin()
                            ) &&
                                it.arrivalDateTime.isBeforeHourMin(
                                    sliderArrivalValue.value
                                        .endInclusive.showAsHourMin()
                                )
                        // ALL keeps every slice, WITH_STOPOVER keeps slices with any stop, and
                        // DIRECT keeps only slices with zero stops.
                        val inStopOverFilter = when (selectedFilterStopOver.value) {
                            FilterByStopOver.ALL -> true
                            FilterByStopOver.WITH_STOPOVER -> it.stopsNumber != 0
                            FilterByStopOver.DIRECT -> it.stopsNumber == 0
                        }

                        // With this discount type selected, a slice passes only if the cashAvios
                        // flag it reads is true. Without it, or with no discount list, the check
                        // always passes.
                        val hasAvios =
                            if (defaultDiscounts?.contains(FilterByDiscountType.AVIOS) == true) {
                                it.cashAvios
                            } else {
                                true
                            }
                        // With this discount type selected, a slice passes only when at least one
                        // of its offers carries a discount for which dumboApplied() returns true.
                        val hasSantander =
                            if (defaultDiscounts?.contains(FilterByDiscountType.SANTANDER) == true) {
                                it.offers.any { offer -> offer.discountsApplied.discounts.any { discount -> discount.dumboApplied() } }
                            } else {
                                true
                            }
                        // All conditions are combined with AND, so one failing check removes the
                        // slice from the count.
                        localSlices.value.contains(it) &&
                            isInPriceFilter &&
                            isInDepartureTimeFilter &&
                            isInArrivalTimeFilter &&
                            inStopOverFilter &&
                            hasAvios &&
                            hasSantander
                    }
                    is RedemptionAvailabilityModel.SliceModel -> {
                        // Redemption slices have no price or discount checks; only the time
                        // windows and the stop-over choice apply.
                        val isInDepartureTimeFilter =
                            it.departureDateTime.isAfterHourMin(
                                sliderDepartValue.value
                                    .start.showAsHourMin()
                            ) &&
                                it.departureDateTime.isBeforeHourMin(
                                    sliderDepartValue.value
                                        .endInclusive.showAsHourMin()
                                )
                        // Arrival window check, identical to the one in the availability branch.
                        val isInArrivalTimeFilter =
                            it.arrivalDateTime.isAfterHourMin(
                                sliderArrivalValue.value
                                    .start.showAsHourMin()
                            ) &&
                                it.arrivalDateTime.isBeforeHourMin(
                                    sliderArrivalValue.value
                                        .endInclusive.showAsHourMin()
                                )
                        // Same stop-over rule as for availability slices.
                        val inStopOverFilter = when (selectedFilterStopOver.value) {
                            FilterByStopOver.ALL -> true
                            FilterByStopOver.WITH_STOPOVER -> it.stopsNumber != 0
                            FilterByStopOver.DIRECT -> it.stopsNumber == 0
                        }

                        // The result depends on time and stop-over only, so changing the price
                        // slider never changes the redemption count.
                        isInDepartureTimeFilter &&
                            isInArrivalTimeFilter &&
                            inStopOverFilter
                    }
                    else -> true
                }
            }
        }
    }

    // The back button calls only onClose, so any unapplied draft values are dropped.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_filter_page),
                    navigationIcon = { BackButton { onClose() } }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { scaffoldPadding ->

        LazyColumn(
            Modifier
                .padding(scaffoldPadding)
                .fillMaxSize()
        ) {
            // Sorting updates only its own draft. It adds no marker to selectedFilters and does
            // not change the filtered count.
            item {
                SortingResultsComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacingXLarge),
                    sortingType = sortingList,
                    selection = selectedSorting.value,
                    onSortingSelected = {
                        selectedSorting.value = it
                    }
                )
            }
            item {
                // The STOPOVER marker is present exactly when the choice is not ALL.
                StopOverFilterComponent(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacingRegular,
                            top = spacingLarge,
                            end = spacingRegular,
                            bottom = spacingRegular
                        ),
                    selection = selectedFilterStopOver.value,
                    onSelectingFilter = {
                        if (selectedFilters.contains(Filters.STOPOVER)) {
                            // Returning to ALL means the group is back at its default, so its
                            // marker is dropped.
                            if (it == FilterByStopOver.ALL) {
                                selectedFilters.remove(Filters.STOPOVER)
                            }
                        } else {
                            // Any choice other than ALL marks the group as active.
                            if (it != FilterByStopOver.ALL) {
                                selectedFilters.add(Filters.STOPOVER)
                            }
                        }
                        selectedFilterStopOver.value = it
                    }
                )
                // Visual divider under the stop-over options.
                DashLineSeparator(
                    modifier = Modifier.padding(horizontal = spacingRegular),
                    color = graySemiLight
                )
            }
            item {
                // Shown only when a price range is set, which never happens when
                // hidePriceRangeSelection is true. The currency line casts the first slice to
                // AvailabilityResult.Slice, which assumes availability results whenever a price
                // range is present. It falls back to Currency() when that slice has no offers.
                sliderPriceValue.value?.let {
                    PriceFilterComponent(
                        Modifier
                            .padding(top = spacingRegular)
                            .padding(horizontal = spacingRegular),
                        filterPriceMinMax.start,
                        filterPriceMinMax.endInclusive,
                        currency = (list.first() as AvailabilityResult.Slice).offers.firstOrNull()
                            ?.perPassengerPrice?.currency ?: Currency(),
                        sliderPosition = it
                    ) { sliderSelected ->
                        if (selectedFilters.contains(Filters.PRICE)) {
                            // Range equality compares both ends. With bounds 90f..306f, dragging
                            // to 120f..306f adds PRICE, and dragging back to exactly 90f..306f
                            // removes it.
                            if (sliderSelected == filterPriceMinMax) {
                                selectedFilters.remove(Filters.PRICE)
                            }
                        } else {
                            // Any range that differs from the full bounds marks the price group as
                            // active.
                            if (sliderSelected != filterPriceMinMax) {
                                selectedFilters.add(Filters.PRICE)
                            }
                        }
                        // The draft is written after the marker update, and this write re-keys
                        // filteredSlices.
                        sliderPriceValue.value = sliderSelected
                    }
                }
                // Departure slider. Its marker follows the same rule as price: present only while
                // the selection differs from departMinMax.
                FlightTimeFilterComponent(
                    Modifier
                        .padding(top = spacingRegular)
                        .padding(horizontal = spacingRegular),
                    true,
                    departMinMax.start,
                    departMinMax.endInclusive,
                    sliderPosition = sliderDepartValue.value
                ) { sliderSelected ->

                    if (selectedFilters.contains(Filters.DEPARTURE_TIME)) {
                        // Exact equality with the bounds means the slider is back at full width.
                        if (sliderSelected == departMinMax) {
                            selectedFilters.remove(Filters.DEPARTURE_TIME)
                        }
                    } else {
                        // Moving either end away from the bounds marks the group as active.
                        if (sliderSelected != departMinMax) {
                            selectedFilters.add(Filters.DEPARTURE_TIME)
                        }
                    }
                    // Writing the draft triggers recomputation of filteredSlices through its
                    // remember keys.
                    sliderDepartValue.value = sliderSelected
                }
                // Arrival slider, mirroring the departure one with arrivalMinMax as its reference.
                FlightTimeFilterComponent(
                    Modifier
                        .padding(top = spacingRegular)
                        .padding(horizontal = spacingRegular),
                    false,
                    arrivalMinMax.start,
                    arrivalMinMax.endInclusive,
                    sliderPosition = sliderArrivalValue.value
                ) { sliderSelected ->
                    if (selectedFilters.contains(Filters.ARRIVAL_TIME)) {
                        // Back at full width, so the marker is removed.
                        if (sliderSelected == arrivalMinMax) {
                            selectedFilters.remove(Filters.ARRIVAL_TIME)
                        }
                    } else {
                        // Any narrower selection marks the group as active.
                        if (sliderSelected != arrivalMinMax) {
                            selectedFilters.add(Filters.ARRIVAL_TIME)
                        }
                    }
                    // Writing the draft re-keys filteredSlices.
                    sliderArrivalValue.value = sliderSelected
                }
            }
            // This list holds both the choices shown and the current selection. Tapping toggles an
            // entry in it.
            item {
                // The section disappears only when the incoming state had no discounts; removing
                // every entry here leaves it visible.
                defaultDiscounts?.let {
                    FlightDiscountFilterComponent(
                        Modifier.padding(spacingRegular),
                        it,
                        onSelectingFilter = { selectedDiscount ->
                            if (defaultDiscounts.contains(selectedDiscount)) {
                                // Removing from this SnapshotStateList is read by the
                                // derivedStateOf in filteredSlices, so the count updates.
                                defaultDiscounts.remove(selectedDiscount)
                            } else {
                                // Adding an entry tightens the filter on the next derivation.
                                defaultDiscounts.add(selectedDiscount)
                            }
                            if (defaultDiscounts.isNotEmpty()) {
                                // The guard prevents a duplicate DISCOUNTS marker, which add would
                                // otherwise append to the list.
                                if (!selectedFilters.contains(Filters.DISCOUNTS)) {
                                    selectedFilters.add(Filters.DISCOUNTS)
                                }
                            } else if (selectedFilters.contains(Filters.DISCOUNTS)) {
                                // An empty selection means no discount constraint, so the marker
                                // is removed.
                                selectedFilters.remove(Filters.DISCOUNTS)
                            }
                        }
                    )
                }
            }
            // Nothing below changes until this button is pressed; onFilter receives every draft
            // value at once.
            item {
                // With no active groups the plain label is shown. Otherwise "{{result}}" in the
                // resource is replaced by the filtered count, so 7 matching slices turn the
                // placeholder into "7".
                val btnText = if (selectedFilters.isEmpty()) {
                    stringResource(R.string.button_apply_filters)
                } else {
                    stringResource(R.string.button_filter_results)
                        .replace("{{result}}", filteredSlices.value.size.toString())
                }
                // Holds the apply button at the bottom centre with regular padding.
                Box(
                    modifier = Modifier
                        .padding(spacingRegular),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Sends the drafts, including the live selectedFilters and defaultDiscounts
                    // lists, as a new FilterState.
                    ColoredButton(
                        text = btnText,
                        onClick = {
                            onFilter(
                                FilterState(
                                    filtersSelected = selectedFilters,
                                    sorting = selectedSorting.value,
                                    stopOverFilter = selectedFilterStopOver.value,
                                    selectedPriceRange = sliderPriceValue.value,
                                    selectedDepartureRange = sliderDepartValue.value,
                                    selectedArrivalRange = sliderArrivalValue.value,
                                    discountFilter = defaultDiscounts
                                )
                            )
                        }
                    )
                }
                // The clear action is offered only while at least one filter group is marked
                // active.
                AnimatedVisibility(
                    visible = selectedFilters.isNotEmpty()
                ) {
                    // Bottom padding separates the clear action from the end of the list.
                    Box(
                        modifier = Modifier
                            .padding(bottom = spacingRegular),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Resets every draft to its computed bound or to ALL. Price goes back to
                        // its full range, or to null when hidden. The discount list is emptied but
                        // not nulled, so its section stays. Sorting is left as it is.
                        NoRipplePlainButton(
                            text = stringResource(R.string.label_filter_clear),
                            style = labelLarge.copy(
                                color = Color.Black,
                                fontWeight = FontWeight.W700
                            ),
                            onClick = {
                                selectedFilters.clear()
                                sliderDepartValue.value = departMinMax
                                sliderArrivalValue.value = arrivalMinMax
                                sliderPriceValue.value =
                                    if (hidePriceRangeSelection) null else filterPriceMinMax
                                selectedFilterStopOver.value = FilterByStopOver.ALL
                                defaultDiscounts?.clear()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with one availability slice that has no offers, so the price bounds are 0f..0f, and an
 * empty discount list, which leaves defaultDiscounts null and hides that section.
 */
@Composable
fun PrevFilterContent() {
    // Passes four sort options instead of the SortingType.all default.
    val sortingList = listOf(
        SortingType.DEPARTURE,
        SortingType.ARRIVAL,
        SortingType.PRICE,
        SortingType.DURATION
    )

    // The theme wraps the screen so its components can read theme values.
    IberiaTheme {
        // Positional FilterState arguments follow the constructor order: filters, sorting,
        // stop-over, price, departure, arrival, discounts.
        FiltersContent(
            filterState = FilterState(
                listOf(),
                SortingType.DEPARTURE,
                FilterByStopOver.ALL,
                40f..240f,
                0f..24f,
                0f..24f,
                mutableListOf()
            ),
            list = listOf(
                AvailabilityResult.Slice(
                    sliceId = "",
                    departureDateTime = LocalDateTime.now(),
                    arrivalDateTime = LocalDateTime.now().plusDays(1),
                    stopsNumber = 1,
                    duration = 0,
                    overnight = false,
                    offers = emptyList(),
                    isCompanyFlight = false,
                    cashAvios = false
                )
            ),
            selectedTab = "",
            hidePriceRangeSelection = false,
            sortingList = sortingList,
            onFilter = { },
            onClose = { }
        )
    }
}

/**
 * Preview with a single slice that is not an AvailabilityResult.Slice, so localSlices passes the
 * list through unchanged and the price bounds come out as 0f..0f.
 */
@Composable
fun PrevRedemptionFilterContent() {
    // Same four sort options as the other preview.
    val sortingList = listOf(
        SortingType.DEPARTURE,
        SortingType.ARRIVAL,
        SortingType.PRICE,
        SortingType.DURATION
    )

    // The theme wraps the screen as in the other preview.
    IberiaTheme {
        // Named arguments leave the price range and discount list at their FilterState defaults.
        FiltersContent(
            filterState = FilterState(
                listOf(),
                SortingType.DEPARTURE,
                FilterByStopOver.ALL,
                selectedDepartureRange = 0f..24f,
                selectedArrivalRange = 0f..24f
            ),
            list = listOf(
                RedemptionFareResponseModel.SliceModel(
                    sliceId = "",
                    departureDateTime = LocalDateTime.now(),
                    arrivalDateTime = LocalDateTime.now().plusDays(1),
                    stopsNumber = 1,
                    duration = 0,
                    overnight = false,
                    segments = listOf(),
                    detailedPrices = emptyList()
                )
            ),
            selectedTab = "",
            hidePriceRangeSelection = false,
            sortingList = sortingList,
            onFilter = { },
            onClose = { }
        )
    }
}
