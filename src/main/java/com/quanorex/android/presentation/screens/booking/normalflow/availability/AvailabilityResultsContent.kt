/*
 * Draws the availability results screen: a background image, a carousel top bar fed from the view
 * model state, and a lazy list with one flight row per entry of slicesToShow. The composable holds
 * no state of its own. The caller supplies the state, the selected tab index and the slices to
 * list, and every user action goes back out through the callback lambdas. Each row takes its
 * times, day offset, carriers, price and discount badges from the slice and its first offer. A row
 * is highlighted when one of its offers is the cheapest offer recorded for the selected tab. When
 * the screen model asks for reshop per-passenger pricing, the shown price adds the departure and
 * return per-passenger totals for the same offer id.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.availability

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.common.utils.UiTag
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateComponent
import com.quanorex.android.common.core_ui.components.line.DashLineSeparator
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey500
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiLarge
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult.Offer
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult.Slice
import com.quanorex.android.domain.common.entities.common.Carrier
import com.quanorex.android.domain.common.entities.common.Currency
import com.quanorex.android.domain.common.entities.common.RoundingPolicy
import com.quanorex.android.domain.common.screen.model.PriceModel
import com.quanorex.android.features.booking.features.booking.availability.utils.AvailabilityUiTags
import com.quanorex.android.presentation.components.flight.AvailabilityFlightItem
import com.quanorex.android.presentation.components.flight.model.getPriceModel
import com.quanorex.android.presentation.components.topbar.AvailabilityCarrouselTopBar
import java.time.temporal.ChronoUnit

/**
 * tabSelected is used as an index into viewModelState.tabsToShow. onCostFlightClick receives the
 * row's slice together with the amount string that AvailabilityFlightItem passes to its cost click
 * callback.
 */
@Composable
fun AvailabilityResultsContent(
    modifier: Modifier = Modifier,
    viewModelState: AvailabilityResultsViewModel.State,
    tabSelected: Int,
    slicesToShow: List<Slice>,
    onChangeDate: (Int) -> Unit,
    onTabSelected: (Int) -> Unit,
    onFilterClick: () -> Unit,
    onDeleteFilters: () -> Unit,
    onSpecialDiscountCardClick: () -> Unit,
    onInfoFlightClick: (Slice) -> Unit,
    onCostFlightClick: (slice: Slice?, amount: String) -> Unit,
    onBackClick: () -> Unit
) {
    // The image is declared before the column, so the Box draws it underneath the top bar and the
    // list.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is decorative, so its contentDescription is null. It fills the Box and is
        // anchored to the bottom centre.
        Image(
            painter = painterResource(id = R.drawable.img_avion_bottom),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.BottomCenter
        )
        // Stacks the top bar above the results list.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null screenModel counts as not a voluntary flight change. The flag reaches the top
            // bar as isReShopAvailability.
            val voluntaryFlightChange: Boolean =
                viewModelState.run { screenModel?.isVoluntaryFlightChange() ?: false }
            // A null tabsToShow becomes an empty tab list. The filter icon is always requested
            // (true), paired with the count of selected filters so the top bar can reflect active
            // filters.
            AvailabilityCarrouselTopBar(
                airportsCodes = viewModelState.airportsCodes,
                showDiscountsCard = viewModelState.showDiscountsCard,
                discountsApplied = viewModelState.marketDiscountApplied,
                carouselList = viewModelState.carouselList,
                startIndex = viewModelState.startedIndex,
                isReShopAvailability = voluntaryFlightChange,
                tabs = viewModelState.tabsToShow ?: emptyList(),
                tabSelected = tabSelected,
                onTabSelected = onTabSelected,
                showFilterIcon = Pair(true, viewModelState.selectedFilters),
                onFilterClick = onFilterClick,
                onSpecialDiscountCardClick = onSpecialDiscountCardClick,
                onCarrouselItemClick = onChangeDate,
                onBackClick = onBackClick
            )
            // The list always holds a top spacer and an optional empty-state item, followed by one
            // row per slice.
            LazyColumn {
                // Leading gap between the top bar and the first row.
                item { Spacer(modifier = Modifier.height(spacingSemiLarge)) }
                item {
                    // The empty state appears only when at least one filter is active and nothing
                    // matched. With zero filters and no slices, this item renders nothing.
                    if (viewModelState.selectedFilters > 0 && slicesToShow.isEmpty()) {
                        // Its action button calls onDeleteFilters so the user can clear the
                        // filters that emptied the list.
                        EmptyStateComponent(
                            modifier = Modifier
                                .padding(horizontal = spacingRegular)
                                .padding(top = spacingSemiLarge),
                            icon = R.drawable.ic_info,
                            title = stringResource(id = R.string.label_no_results_found),
                            description = stringResource(R.string.label_no_results_found_info),
                            action = stringResource(id = R.string.label_filter_clear),
                            onActionClick = onDeleteFilters
                        )
                    }
                }
                // index drives both the bottom spacing of the last row and the dynamic UI tag
                // suffix.
                itemsIndexed(slicesToShow) { index, item ->
                    // A slice is selected when one of its offers is the cheapest offer of the selected tab
                    val isSelected = if (item.offers.any { offer ->
                            offer.id == viewModelState.cheapestOfferId.find {
                                // cheapestOfferId pairs a tab key (first) with an offer id
                                // (second), and keys are compared case-insensitively. Example:
                                // tabsToShow [("ida", …)], tabSelected 0 and cheapestOfferId
                                // [("IDA", "o7")] resolve to "o7", so a slice offering o7 is
                                // marked cheapest.
                                it.first.uppercase() == viewModelState.tabsToShow?.getOrNull(
                                    tabSelected
                                )?.first?.uppercase()
                            }?.second
                        }) true else false
                    // The Box overlays the dashed separator and the flight item in the same area.
                    Box(modifier = Modifier) {
                        // A dashed separator is drawn for every row, the first one included.
                        DashLineSeparator(
                            Modifier.background(Color.Transparent),
                            dimenSmall,
                            color = ibColorGrey500
                        )
                        // The extra bottom space is keyed to the last index of slicesToShow, so
                        // only the last visible row receives it.
                        val bottomSpace =
                            if (index == slicesToShow.lastIndex) spacingRegular else spacingNone
                        // The row reads item.offers.first() and that offer's segments.first(), so
                        // each slice needs at least one offer with at least one segment, or
                        // first() throws. plusDays counts calendar days between the local dates:
                        // departing at 23:10 on the 4th and arriving at 01:05 on the 6th gives 2.
                        // The Santander, Iberia Cards and university badges also require
                        // isCompanyFlight, while the corporate badge checks only
                        // specialDiscountsApplied.
                        AvailabilityFlightItem(
                            modifier = Modifier.padding(bottom = bottomSpace),
                            departureTime = item.departureDateTime.toSelectedFormat(
                                DateExtension.TimeFormat.HOUR_MINUTE
                            ),
                            departureCityCode = item.getDepartureAirportCode().orEmpty(),
                            arrivalTime = item.arrivalDateTime.toSelectedFormat(
                                DateExtension.TimeFormat.HOUR_MINUTE
                            ),
                            arrivalCityCode = item.getArrivalAirportCode().orEmpty(),
                            plusDays = ChronoUnit.DAYS.between(
                                item.departureDateTime.toLocalDate(),
                                item.arrivalDateTime.toLocalDate()
                            ).toInt(),
                            duration = item.duration,
                            stopovers = item.stopsNumber,
                            carriers = item.offers.flatMap { offer ->
                                offer.segments.map {
                                    // These are operational carriers, deduplicated by code within
                                    // each offer and again across all offers after the flatMap.
                                    Carrier(
                                        it.flight.operationalCarrier.code,
                                        it.flight.operationalCarrier.name
                                    )
                                }.distinctBy { it.code }
                            }.distinctBy { it.code },
                            amount =
                            if (viewModelState.screenModel?.shouldShowReShopPricePerPassenger() == true) {
                                // Reshop shows the outbound plus return price per passenger for the same offer
                                val offerId = item.offers.first().id
                                // The return offer is looked up only in the first slice of the
                                // return origin-destination, by the id of this row's first offer.
                                var vueltaOffer: Offer? =
                                    viewModelState.screenModel?.availability?.returnOriginDestination?.slices?.firstOrNull()?.offers?.find { it.id == offerId }
                                // The departure offer is found through this row's sliceId and then
                                // the same offer id, so it comes from the screen model's
                                // availability rather than from item.offers directly.
                                val idaOffer: Offer? =
                                    viewModelState.screenModel?.availability?.departureOriginDestination?.slices?.find { it.sliceId == item.sliceId }?.offers?.find { it.id == offerId }
                                // Currency metadata is matched on the first offer's
                                // currencyString. If nothing matches, a default Currency() is used
                                // for formatting.
                                val currencyOffer: Currency? =
                                    viewModelState.screenModel?.availability?.contextMetadata?.currencies?.find { it.code == item.offers.first().perPassengerPrice.currencyString }

                                // Both lookups must succeed to show the combined price. Otherwise
                                // the row falls back to the first offer's own price model, the
                                // same as the non-reshop path.
                                if (idaOffer != null && vueltaOffer != null) {
                                    // Example: a departure total of 45.50 plus a return total of
                                    // 60.25 gives 105.75, which is then formatted with half-up
                                    // rounding and without a currency symbol.
                                    val totalToPay =
                                        idaOffer.perPassengerPrice.total + vueltaOffer.perPassengerPrice.total
                                    // Only the amount is set here, so the combined price skips the
                                    // discounted-price toggle that getPriceModel receives.
                                    PriceModel.Price(
                                        amount = CurrencyUtils.getRoundedAsStringFormattedWithoutCurrency(
                                            amount = totalToPay,
                                            currency = currencyOffer ?: Currency(),
                                            roundingPolicy = RoundingPolicy.HALF_ROUND_UP
                                        )
                                    )
                                } else {
                                    // Fallback when either the departure or the return offer could
                                    // not be found for this offer id.
                                    item.offers.first().getPriceModel(
                                        viewModelState.screenModel?.availability?.contextMetadata?.currencies,
                                        viewModelState.toggleAvailabilityDiscountedPrice
                                    )
                                }
                            } else {
                                // Regular pricing: the first offer's price model is built from the
                                // context currencies (which may be null) and the discounted-price
                                // toggle.
                                item.offers.first().getPriceModel(
                                    viewModelState.screenModel?.availability?.contextMetadata?.currencies,
                                    viewModelState.toggleAvailabilityDiscountedPrice
                                )
                            },
                            longCurrencyString = (
                                    item.offers.first().perPassengerPrice.run {
                                        // The currency string is passed only when it counts as
                                        // long. Otherwise the item receives null.
                                        if (isLongCurrency()) currencyString else null
                                    }
                                    ),
                            classType = item.offers.first().segments.first().fareFamily?.cabinType
                                ?: "",
                            showCorporateDiscount =
                            item.offers.first().specialDiscountsApplied
                                .any { specialDiscountsApplied -> specialDiscountsApplied.corporateApplied() },
                            showSantanderDiscount =
                            item.isCompanyFlight && item.offers.first().discountsApplied.discounts
                                .any { it.dumboApplied() },
                            showIberiaCardsDiscount =
                            item.isCompanyFlight && item.offers.first().discountsApplied.discounts
                                .any { it.iberiaCardsApplied() },
                            showUniversityCardsDiscount =
                            item.isCompanyFlight && item.offers.first().discountsApplied.discounts
                                .any { it.universityApplied() },
                            showAviosDiscount = item.cashAvios,
                            cheapestFlight = isSelected,
                            onInfoSectionClick = {
                                onInfoFlightClick(item)
                            },
                            onCostSectionClick = {
                                onCostFlightClick(item, it)
                            },
                            uiTag = UiTag.DynamicUiTag(value = "${AvailabilityUiTags.SliceItemSelection.tag}$index")
                        )
                    }
                }
            }
        }
    }
}
