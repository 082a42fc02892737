/*
 * Renders the redemption availability results screen. A full-size background image sits behind a
 * column that holds a top bar and a lazy list of flight rows. The top bar carries the route codes,
 * a date carousel built from calendarList, optional provider tabs and a filter icon. The flight
 * rows come from providerList. The composable keeps no state of its own: everything it shows comes
 * from the view-model state and the provider arguments, and every user action leaves through a
 * callback. Tab index 0 stands for MULTICORE and any other index for AMADEUS, and this mapping is
 * used in both directions.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateComponent
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.graySemiLight
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.domain.common.entities.availability.Slice
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel.SliceModel
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.screen.model.PriceModel
import com.quanorex.android.features.booking.features.booking.availability.utils.AvailabilityUiTags
import com.quanorex.android.presentation.components.carousel.CarouselAvailabilityCalendarItem
import com.quanorex.android.presentation.components.flight.AvailabilityFlightItem
import com.quanorex.android.presentation.components.topbar.AvailabilityCarrouselTopBar
import java.time.temporal.ChronoUnit

@Composable
fun RedemptionResultsContent(
    modifier: Modifier = Modifier,
    viewModelState: RedemptionResultsViewModel.State,
    providerSelection: FlightProvider,
    providerList: List<SliceModel>,
    onBackToSearch: () -> Unit,
    onChangeDate: (Int) -> Unit,
    onProviderSelected: (FlightProvider) -> Unit,
    onFilterClick: () -> Unit,
    onDeleteFilters: () -> Unit,
    onInfoFlightClick: (SliceModel) -> Unit,
    onCostFlightClick: (SliceModel) -> Unit
) {
    // Chooses the slice whose route codes go in the top bar: the last requested slice for a return
    // trip, otherwise the first. It is null when there is no screen model, request or slice, and
    // then both airport codes below become empty strings.
    val slice: Slice? = viewModelState.screenModel?.let {
        if (it.isReturnTrip) it.request?.slices?.lastOrNull() else it.request?.slices?.firstOrNull()
    }

    // Builds one carousel entry per calendar day, in calendarList order. The subtitle is the day's
    // avios text followed by the localized avios label, or an empty string when the day has no
    // avios value.
    val availabilityList = viewModelState.calendarList.map {
        CarouselAvailabilityCalendarItem(
            title = it.date.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED),
            subtitle = if (it.avios.isNotEmpty()) {
                "${it.avios} ${stringResource(id = R.string.label_avios)}"
            } else {
                ""
            }
        )
    }

    // Children of the Box are stacked in declaration order, so the image is drawn first and stays
    // underneath the column.
    Box(modifier = modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = R.drawable.img_avion_bottom),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.BottomCenter,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val iataFrom = slice?.origin?.code ?: ""
            val iataTo = slice?.destination?.code ?: ""
            // Controls whether provider tabs are shown at all, and is also passed on to the top
            // bar.
            val onlyOneProvider = viewModelState.isOnlyOneProvider
            val initialCarrouselPosition: Int = viewModelState.startIndex
            // With a single provider no tabs are passed. Otherwise two uppercased labels are
            // passed, each paired with null, in the order MULTICORE then AMADEUS.
            val listProviderTabs = if (onlyOneProvider) listOf() else listOf(
                Pair(stringResource(id = R.string.label_iberia_direct).uppercase(), null),
                Pair(stringResource(id = R.string.label_other_combinations).uppercase(), null)
            )
            // Turns the selected provider into a tab index and must mirror the onTabSelected
            // mapping below. MULTICORE gives 0 and every other provider gives 1.
            val tabSelection = if (providerSelection == FlightProvider.MULTICORE) 0 else 1
            AvailabilityCarrouselTopBar(
                airportsCodes = Pair(iataFrom, iataTo),
                carouselList = availabilityList,
                startIndex = initialCarrouselPosition,
                isRedemptionOnlyOneProvider = onlyOneProvider,
                tabs = listProviderTabs,
                tabSelected = tabSelection,
                onTabSelected = { index ->
                    if (index == 0) {
                        // Index 0 maps back to MULTICORE. Every other index maps to AMADEUS.
                        onProviderSelected(FlightProvider.MULTICORE)
                    } else {
                        onProviderSelected(FlightProvider.AMADEUS)
                    }
                },
                onFilterClick = onFilterClick,
                onSpecialDiscountCardClick = {},
                onCarrouselItemClick = onChangeDate,
                onBackClick = onBackToSearch,
                showFilterIcon = Pair(true, viewModelState.selectedFilters)
            )

            // The list sits under the top bar inside the column, so only the flight rows scroll.
            LazyColumn {
                item { }
                item {
                    // The empty state appears only when at least one filter is active and no
                    // flights remain. With zero filters and an empty list, nothing is shown below
                    // the top bar.
                    if (viewModelState.selectedFilters > 0 && providerList.isEmpty()) {
                        EmptyStateComponent(
                            modifier = Modifier
                                .padding(horizontal = spacingRegular)
                                .padding(top = spacingSemiLarge),
                            icon = R.drawable.ic_info,
                            title = stringResource(id = R.string.label_no_results_found),
                            description =
                            stringResource(id = R.string.label_no_results_found_info),
                            action = stringResource(id = R.string.label_filter_clear),
                            onActionClick = onDeleteFilters,
                        )
                    }
                }
                // Each row requires at least one segment, and the first segment must have at least
                // one offer. Otherwise first() and last() throw NoSuchElementException.
                itemsIndexed(providerList) { index, item ->
                    val flightDepartureTime =
                        item.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                    // The departure code comes from the first segment and the arrival code from
                    // the last, so a connecting itinerary shows its overall origin and
                    // destination.
                    val flightDepartureCode = item.segments.first().departure.airport.code
                    val flightArrivalTime =
                        item.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                    val flightArrivalCode = item.segments.last().arrival.airport.code
                    // Counts calendar dates crossed, not 24-hour periods. For example, a departure
                    // at 23:30 on the 1st and an arrival at 00:45 on the 2nd gives 1, and a
                    // same-day flight gives 0.
                    val daysDifference = ChronoUnit.DAYS.between(
                        item.departureDateTime.toLocalDate(),
                        item.arrivalDateTime.toLocalDate()
                    ).toInt()
                    // Produces one Carrier per segment, in segment order, using the operating
                    // carrier. Duplicates are kept when several segments share a carrier.
                    val airlines =
                        item.segments.map { segment ->
                            Carrier(
                                segment.flight.operationalCarrier.code,
                                segment.flight.operationalCarrier.name
                            )
                        }
                    // Price comes from the offer with the lowest adult fare. Offers without an
                    // adult price sort last, so the label is empty only when no offer has one. The
                    // fare is truncated to an Int before formatting, so 12500.9 shows as 12500.
                    val price =
                        item.segments.first().offers.sortedBy { offer -> offer.adultPrice?.fare ?: Double.MAX_VALUE }.first().adultPrice
                            ?.let { StringUtils.formattedIntQuantity(it.fare.toInt()) } ?: ""
                    // The cabin is taken from the cheapest offer by total fare, offers without a
                    // total price last, which can differ from the offer used for the price.
                    val flightClass =
                        item.segments.first().offers.sortedBy { offer -> offer.totalPrice?.fare ?: Double.MAX_VALUE }
                            .first().bookingClass

                    // The separator and the flight row share one Box, with the separator drawn
                    // first so the row is laid over it.
                    Box {
                        DashLineSeparator(
                            modifier = Modifier.background(Color.Transparent),
                            height = dimenSmall,
                            color = graySemiLight
                        )
                        // Price is passed as already formatted text. Info and cost taps pass the
                        // whole slice to their callbacks. The UI tag appends the row index to the
                        // base selection tag, so each row gets a distinct tag.
                        AvailabilityFlightItem(
                            modifier = Modifier.padding(
                                bottom = if (index < providerList.lastIndex) {
                                    // Rows before the last get no bottom padding. For example,
                                    // with three rows, indices 0 and 1 get none here and index 2
                                    // gets spacingRegular.
                                    spacingNone
                                } else {
                                    // Only the last row receives spacingRegular at the bottom,
                                    // which leaves space after the final flight.
                                    spacingRegular
                                }
                            ),
                            departureTime = flightDepartureTime,
                            departureCityCode = flightDepartureCode,
                            arrivalTime = flightArrivalTime,
                            arrivalCityCode = flightArrivalCode,
                            plusDays = daysDifference,
                            duration = item.duration,
                            stopovers = item.stopsNumber,
                            carriers = airlines,
                            amount = PriceModel.Price(price),
                            classType = flightClass,
                            showLabelSelection = false,
                            showAsAviosPrice = true,
                            showOnlyPrice = false,
                            onInfoSectionClick = { onInfoFlightClick(item) },
                            onCostSectionClick = { onCostFlightClick(item) },
                            uiTag = UiTag.DynamicUiTag(AvailabilityUiTags.SliceItemSelection.tag + index)
                        )
                    }
                }
            }
        }
    }
}
