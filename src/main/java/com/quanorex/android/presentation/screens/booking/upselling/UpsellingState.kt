/*
 * Holds the Compose UI state for the booking upsell screen and turns offer data into lists of
 * UpsellingSegment. The state is the chosen fare, cabin and price in caller-supplied MutableState
 * holders, a shared list of selected offer ids, and a modal bottom sheet. Redemption data goes
 * through getRedemptionSegments, which gives one segment per flight segment. Availability offers
 * go through getAvailabilitySegments, which gives one segment per slice and gets its cabin tabs
 * from getAvailabilityFaresTabs. rememberUpsellingState builds a single remembered instance from
 * remembered defaults. The same selectedOfferIds list is placed in every CabinInfo built here, and
 * the redemption mapping can append to it.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import android.content.Context
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.android.core.utils.CurrencyMap
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.extension.DateExtension.TimeFormat
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo
import com.quanorex.android.common.core_ui.components.tabs.FareTab
import com.quanorex.android.common.core_ui.model.cabin.CabinColor
import com.quanorex.android.common.core_ui.utils.UiPrice
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.presentation.components.upselling.CabinInfo
import com.quanorex.android.presentation.components.upselling.FareOffer
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper

/**
 * Owns none of its state. Each property is a holder passed in by rememberUpsellingState or the
 * caller. The update methods write straight into those holders, so whoever created them sees every
 * change.
 */
class UpsellingState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val modalSheetState: SheetState,
    val selectedFareCondition: MutableState<CabinInfo?>,
    val selectedOfferIds: MutableList<String>,
    val selectedCabin: MutableState<CabinInfo?>,
    val selectedPrice: MutableState<String>,
    val analyticsHelper: IBAnalyticsManagerInterface

) {

    /**
     * Reads the MutableState each time it is called rather than caching it, so a composable that
     * reads this getter recomposes when the fare changes.
     */
    val selectedFare: CabinInfo?
        get() = selectedFareCondition.value
    val selectedCabinValue: CabinInfo?
        get() = selectedCabin.value
    val selectedPriceValue: String
        get() = selectedPrice.value

    /**
     * Reports the sheet's current visibility. Showing and hiding run in coroutines, so this can
     * still be false right after showModalSheet returns.
     */
    val isModalSheetVisible: Boolean
        get() = modalSheetState.isVisible

    /**
     * SheetState.show suspends while it animates, so it runs in the remembered scope. The
     * analytics call below does not wait for it and fires on every call, even if the sheet is
     * already open.
     */
    fun showModalSheet() {
        coroutineScope.launch {
            modalSheetState.show()
        }
        sendAnalyticsViewDetailCabin()
    }

    /**
     * Runs the suspending hide in the same scope as show. A hide launched during a show animation
     * runs in parallel and does not replace it.
     */
    fun hideModalSheet() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }

    /**
     * Sends a view event with a fixed label and no cabin details. The only caller is
     * showModalSheet.
     */
    private fun sendAnalyticsViewDetailCabin() {
        analyticsHelper.sendViewEvent("informacion cabina")
    }

    /**
     * Replaces the shared holder's value, and null clears the selection. updateSelectedCabin and
     * updateSelectedPrice below work the same way on their own holders.
     */
    fun updateSelectedFare(selection: CabinInfo?) {
        selectedFareCondition.value = selection
    }

    fun updateSelectedCabin(selection: CabinInfo?) {
        selectedCabin.value = selection
    }

    fun updateSelectedPrice(selection: String) {
        selectedPrice.value = selection
    }

    /**
     * Builds one UpsellingSegment for each redemption segment, keeping input order. Every
     * bookingCode found in the offers needs a fareFamilyConditions entry with the same cabinType,
     * or first throws NoSuchElementException. Offers are matched to fare family conditions by
     * commercialCode, and incompatibilities by offerId. This method also appends preselected offer
     * ids to selectedOfferIds.
     */
    fun getRedemptionSegments(
        segments: List<RedemptionAvailabilityModel.SegmentModel>,
        fareFamilyConditions: List<FareFamilyConditionModel>,
        previousTripSelection: List<String>,
        incompatibleCabinClassesModel: List<RedemptionAvailabilityModel.IncompatibleCabinClassesModel>
    ): List<UpsellingSegment> {
        // There is one tab per distinct bookingCode, in the order each code first appears. For
        // example, offers with codes A, B, A give tabs A, B. Each tab takes its name, colour and
        // priority from the first condition whose cabinType matches.
        return segments.map { segment ->
            val cabinTabList = segment.offers.map { it.bookingCode }.distinct().map { bookingCode ->
                FareTab(
                    cabinName = fareFamilyConditions.first { it.cabinType == bookingCode }.cabinDescription,
                    color = CabinColor.getFromString(fareFamilyConditions.first { it.cabinType == bookingCode }.cabinType).color,
                    cabinType = bookingCode,
                    priority = fareFamilyConditions.first { it.cabinType == bookingCode }.priority
                )
            }

            // Builds one FareOffer per tab, holding only that tab's offers sorted by adult fare,
            // lowest first. compareValues puts offers with no adultPrice before priced ones. The
            // tabs are then sorted by the priority of each list's first cabin. first() cannot fail
            // here, because each tab came from at least one offer with its bookingCode.
            val fareOffers = cabinTabList.map { fareTab ->
                FareOffer(
                    id = segment.segmentId,
                    departureTime = segment.departureDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                    departureCityCode = segment.departure.airport.code,
                    arrivalTime = segment.arrivalDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                    arrivalCityCode = segment.arrival.airport.code,
                    fareTab = fareTab,
                    cabinList = segment.offers.filter { offer ->
                        fareTab.cabinType == offer.bookingCode
                    }.sortedWith { firstOffer, secondOffer ->
                        compareValues(
                            firstOffer.adultPrice?.fare,
                            secondOffer.adultPrice?.fare
                        )
                    }.map { offer ->
                        val fareFamilyCondition =
                            fareFamilyConditions.firstOrNull { it.commercialCode == offer.fareFamily }
                        // If no condition matches the offer's fareFamily, the cabin gets an empty
                        // name and commercial code, priority 0 and no conditions.
                        CabinInfo(
                            id = offer.offerId,
                            name = fareFamilyCondition?.commercialName ?: "",
                            commercialCode = fareFamilyCondition?.commercialCode ?: "",
                            price = when {
                                // Redemption prices have only an Avios amount and no money amount.
                                // toInt drops any fractional part of the fare, so a fare of
                                // 12500.9 shows as 12500.
                                offer.adultPrice != null -> UiPrice.PriceWithAvios(amount = null, aviosAmount = offer.adultPrice!!.fare.toInt())
                                else -> UiPrice.EmptyPrice
                            },
                            outdatedPrice = null,
                            remainingSeats = "${offer.remainingSeats}",
                            color = CabinColor.getFromString(offer.bookingCode).color,
                            isSelected = false,
                            conditions = fareFamilyCondition?.conditions?.filter { conditions ->
                                conditions.extendedInfo.conditionStatus
                            }?.map { conditionModel ->
                                val conditionName =
                                    if (conditionModel.code == FareFamilyConditionModel.Condition.HAND_BAGGAGE ||
                                        conditionModel.code == FareFamilyConditionModel.Condition.BAGGAGE
                                    ) {
                                    "${conditionModel.units} x ${conditionModel.name}"
                                } else {
                                    conditionModel.name
                                }
                                // Only conditions whose extendedInfo.conditionStatus is true get
                                // this far. Hand baggage and checked baggage titles are prefixed
                                // with their units, so units 2 and a name of Bag gives "2 x Bag".
                                // Other conditions use the name alone.
                                CabinConditionInfo(
                                    icon = DrawableUtils.getFareConditionIcon(
                                        code = conditionModel.code
                                    ),
                                    title = conditionName.asUiText(),
                                    description = conditionModel.extendedInfo.message.asUiText()
                                )
                            } ?: emptyList(),
                            priority = fareFamilyCondition?.priority ?: 0,
                            previousTripSelection = previousTripSelection,
                            selectedOfferIds = selectedOfferIds,
                            incompatibleCabinClasses = incompatibleCabinClassesModel.filter {
                                // Gathers the incompatible classes of every entry whose own
                                // offerId is this offer. Each one is copied into a new model with
                                // the same four ids.
                                it.cabinClassWithIncompatibilities.offerId == offer.offerId
                            }.flatMap { it.incompatibleCabinClasses }.map {
                                RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel(
                                    offerId = it.offerId,
                                    sliceId = it.sliceId,
                                    originDestinationId = it.originDestinationId,
                                    segmentId = it.segmentId
                                )
                            }
                        )
                    }
                )
            }.sortedWith { firstOffer, secondOffer ->
                compareValues(
                    firstOffer.cabinList.first().priority,
                    secondOffer.cabinList.first().priority
                )
            }

            // Counts calendar-date changes, not 24-hour periods. A 23:30 departure landing at
            // 06:10 the next day gives 1, which fills plusDays.
            val diff = ChronoUnit.DAYS.between(
                segment.departureDateTime.toLocalDate(),
                segment.arrivalDateTime.toLocalDate()
            )
            UpsellingSegment(
                id = segment.segmentId,
                departureTime = segment.departureDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                departureCityCode = segment.departure.airport.code,
                arrivalTime = segment.arrivalDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                arrivalCityCode = segment.arrival.airport.code,
                plusDays = diff.toInt(),
                // A single cabin with a single offer is preselected unless it clashes with the previous trip
                selectedCabin = if (cabinTabList.size == 1 && fareOffers.first().cabinList.size == 1) {
                    // Preselection needs exactly one tab holding exactly one offer. It also needs
                    // that none of the offer's incompatible classes has an offerId already in
                    // previousTripSelection.
                    if (fareOffers.first().cabinList.first().incompatibleCabinClasses.none {
                            previousTripSelection.contains(it.offerId)
                        }
                    ) {
                        // This list is the same instance held by every CabinInfo. The id is added
                        // while the list is being built, and each call that preselects appends it
                        // again.
                        selectedOfferIds.add(fareOffers.first().cabinList.first().id)
                        "${cabinTabList.first().cabinName} - ${fareOffers.first().cabinList.first().name}"
                    } else {
                        // cabinId below is left null in this case too, like cabinName.
                        null
                    }
                } else {
                    // selectedCabinFare below repeats the same three checks. So it holds the offer
                    // id exactly when selectedCabin holds the "cabin - fare" label, and both are
                    // null otherwise.
                    null
                },
                selectedCabinFare = if (cabinTabList.size == 1 && fareOffers.first().cabinList.size == 1 &&
                    fareOffers.first().cabinList.first().incompatibleCabinClasses.none { previousTripSelection.contains(it.offerId) }
                ) fareOffers.first().cabinList.first().id else null,
                fareOffers = fareOffers
            )
        }
    }

    /**
     * Looks at every segment of every offer, not just the first one. Segments with no fareFamily
     * are skipped. Each distinct cabinType needs a matching condition, or first throws. The tabs
     * are sorted by priority, lowest first.
     */
    fun getAvailabilityFaresTabs(
        offers: List<AvailabilityResult.Offer>,
        fareFamilyConditions: List<FareFamilyConditionModel>
    ): List<FareTab> {
        return offers.map { offer ->
            offer.segments
        }.flatten().mapNotNull {
            it.fareFamily?.cabinType
        }.distinct().map { cabinType->
            FareTab(
                cabinName = fareFamilyConditions.first { it.cabinType == cabinType }.cabinDescription,
                color = CabinColor.getFromString(fareFamilyConditions.first { it.cabinType == cabinType }.cabinType).color,
                cabinType = cabinType,
                priority = fareFamilyConditions.first { it.cabinType == cabinType }.priority
            )
        }.sortedWith { firstCabin, secondCabin ->
            compareValues(
                firstCabin.priority,
                secondCabin.priority
            )
        }
    }

    //Upselling - Simplified offers
    fun getAvailabilitySegments(
        availability: AvailabilityResult?,
        offers: List<AvailabilityResult.Offer>,
        sliceId: String,
        departureDateTime: LocalDateTime,
        arrivalDateTime: LocalDateTime,
        airportsCodes: Pair<String, String>,
        fareFamilyConditions: List<FareFamilyConditionModel>,
        previousTripSelection: List<String>,
        shouldShowReShopFullPriceTrip: Boolean,
        incompatibleCabinClassesModel: List<RedemptionAvailabilityModel.IncompatibleCabinClassesModel>,
        isMultiPax: Boolean,
    ): List<UpsellingSegment> {
        // Always returns a single-element list describing the whole slice. It never preselects a
        // cabin and never touches selectedOfferIds. availability is read only when
        // shouldShowReShopFullPriceTrip is true. The tabs are finally re-sorted by the priority of
        // their first cabin, highest first, which reverses getAvailabilityFaresTabs' order. Tabs
        // come from any segment, but cabins are matched on the first segment only, so a tab can
        // end up with no cabins. Its null priority is then placed last by the reversed
        // compareValues.
        return listOf(
            UpsellingSegment(
                id = sliceId,
                departureTime = departureDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                departureCityCode = airportsCodes.first,
                arrivalTime = arrivalDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                arrivalCityCode = airportsCodes.second,
                plusDays = ChronoUnit.DAYS.between(
                    departureDateTime.toLocalDate(),
                    arrivalDateTime.toLocalDate()
                ).toInt(),
                selectedCabin = null,
                selectedCabinFare = null,
                fareOffers = getAvailabilityFaresTabs(
                    offers = offers,
                    fareFamilyConditions = fareFamilyConditions
                ).map { cabinTab ->
                    FareOffer(
                        id = sliceId,
                        departureTime = departureDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                        departureCityCode = airportsCodes.first,
                        arrivalTime = arrivalDateTime.toSelectedFormat(TimeFormat.HOUR_MINUTE),
                        arrivalCityCode = airportsCodes.second,
                        fareTab = cabinTab,
                        // One offer per fare family: highest priority first, then the cheapest trip
                        cabinList = offers.filter { offer -> cabinTab.cabinType == offer.segments.firstOrNull()?.fareFamily?.cabinType }.sortedWith(
                            compareByDescending<AvailabilityResult.Offer> { it.segments.firstOrNull()?.fareFamily?.priority }.thenBy { it.tripPrice.total }
                        ).distinctBy { offer ->
                            offer.segments.first().fareFamily
                        }.map { offer ->
                            val segment = offer.segments.firstOrNull()
                            // A tab holds only offers whose first segment has the tab's cabinType,
                            // so segments.first() in distinctBy cannot throw. Sorting puts the
                            // highest family priority first and then the lowest trip total, and
                            // distinctBy keeps the first offer per fare family. For example, two
                            // offers in one family costing 300 and 250 keep only the 250 offer.
                            // This line finds the condition whose commercialCode matches that
                            // family.
                            val fareFamilyCondition =
                                fareFamilyConditions.firstOrNull { it.commercialCode == segment?.fareFamily?.commercialCode }
                            // Full-price reshop adds the per-passenger prices of the departure and
                            // return slice offers, both looked up by this sliceId and this offer
                            // id. For example, totals of 100 and 80 give 180. If either lookup or
                            // a field is missing, that field falls back to the offer's own
                            // per-passenger value. Currency always comes from the offer.
                            val price = if (shouldShowReShopFullPriceTrip) {
                                if (availability != null){
                                    val availabilityReturnSliceId = availability.returnOriginDestination?.slices?.firstOrNull { it.sliceId == sliceId }?.offers?.firstOrNull { it.id == offer.id }
                                    val availabilityDepartureSliceId = availability.departureOriginDestination.slices.firstOrNull { it.sliceId == sliceId }?.offers?.firstOrNull { it.id == offer.id }

                                    Price(
                                        total = availabilityReturnSliceId?.perPassengerPrice?.total?.let { returnTotal ->
                                            availabilityDepartureSliceId?.perPassengerPrice?.total?.plus(returnTotal)
                                        } ?: offer.perPassengerPrice.total,
                                        currency = offer.perPassengerPrice.currency,
                                        currencyString = offer.perPassengerPrice.currencyString,
                                        fare = availabilityReturnSliceId?.perPassengerPrice?.fare?.let { returnFare ->
                                            availabilityDepartureSliceId?.perPassengerPrice?.fare?.plus(returnFare)
                                        } ?: offer.perPassengerPrice.fare,
                                        tax = availabilityReturnSliceId?.perPassengerPrice?.tax?.let { returnTax ->
                                            availabilityDepartureSliceId?.perPassengerPrice?.tax?.plus(returnTax)
                                        } ?: offer.perPassengerPrice.tax,
                                        ticketingFee = availabilityReturnSliceId?.perPassengerPrice?.ticketingFee?.let { returnTicketingFee ->
                                            availabilityDepartureSliceId?.perPassengerPrice?.ticketingFee?.plus(returnTicketingFee)
                                        } ?: offer.perPassengerPrice.ticketingFee
                                    )
                                } else {
                                    // With no availability, the reshop price is the per-passenger
                                    // price with nothing added.
                                    offer.perPassengerPrice
                                }
                            } else {
                                // Outside reshop, several passengers show the per-passenger price,
                                // and otherwise the whole trip price is shown.
                                if(isMultiPax) offer.perPassengerPrice else offer.tripPrice
                            }
                            // The struck-through price appears only when the original total is
                            // strictly higher than the chosen total. An original of 120 against
                            // 100 shows, but 100 against 100 gives null. It uses the chosen
                            // price's currency.
                            val originalPrice = offer.discountsApplied.originalPrice?.total?.takeIf { originalPrice ->
                                originalPrice > price.total
                            }?.let { originalPrice ->
                                UiPrice.SimplePrice(
                                    amount = originalPrice,
                                    currency = price.currency?.let {
                                        // A null currency is left null and not mapped.
                                        CurrencyMap.mapCurrencyToUi(it)
                                    }
                                )
                            }

                            // An offer with no segments shows an empty remaining-seats string, and
                            // the cabin colour is looked up from a null cabinType.
                            CabinInfo(
                                id = offer.id,
                                name = fareFamilyCondition?.commercialName ?: "",
                                commercialCode = fareFamilyCondition?.commercialCode ?: "",
                                price = UiPrice.SimplePrice(
                                    amount = price.total,
                                    currency = price.currency?.let {
                                        CurrencyMap.mapCurrencyToUi(it)
                                    }
                                ),
                                outdatedPrice = originalPrice,
                                remainingSeats = segment?.remainingSeats?.toString() ?: "",
                                color = CabinColor.getFromString(segment?.fareFamily?.cabinType).color,
                                isSelected = false,
                                conditions = fareFamilyCondition?.conditions?.filter { conditions ->
                                    conditions.extendedInfo.conditionStatus
                                }?.map { conditionModel ->
                                    val conditionName =
                                        if (conditionModel.code == FareFamilyConditionModel.Condition.HAND_BAGGAGE ||
                                            conditionModel.code == FareFamilyConditionModel.Condition.BAGGAGE
                                        ) {
                                            "${conditionModel.units} x ${conditionModel.name}"
                                        } else {
                                            conditionModel.name
                                        }
                                    // Built the same way as in getRedemptionSegments: only active
                                    // conditions are kept, and baggage titles carry a units
                                    // prefix.
                                    CabinConditionInfo(
                                        icon = DrawableUtils.getFareConditionIcon(
                                            code = conditionModel.code
                                        ),
                                        title = conditionName.asUiText(),
                                        description = conditionModel.extendedInfo.message.asUiText()
                                    )
                                } ?: emptyList(),
                                priority = fareFamilyCondition?.priority ?: 0,
                                previousTripSelection = previousTripSelection,
                                selectedOfferIds = selectedOfferIds,
                                incompatibleCabinClasses = incompatibleCabinClassesModel.filter {
                                    // Incompatibilities are matched on the availability offer's id
                                    // here, in place of a redemption offerId.
                                    it.cabinClassWithIncompatibilities.offerId == offer.id
                                }.flatMap { it.incompatibleCabinClasses }.map {
                                    RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel(
                                        offerId = it.offerId,
                                        sliceId = it.sliceId,
                                        originDestinationId = it.originDestinationId,
                                        segmentId = it.segmentId
                                    )
                                }
                            )
                        }
                    )
                }.sortedWith { firstCabin, secondCabin ->
                    compareValues(
                        secondCabin.cabinList.firstOrNull()?.priority,
                        firstCabin.cabinList.firstOrNull()?.priority
                    )
                }
            )
        )
    }
}

/**
 * Each default is remembered on its own. The outer remember has no keys, so the instance is
 * created only once per composition, and later arguments, including a different context or scope,
 * are ignored.
 */
@Composable
fun rememberUpsellingState(
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    modalSheetState: SheetState = rememberModalBottomSheetState(),
    selectedFareCondition: MutableState<CabinInfo?> = remember { mutableStateOf(null) },
    selectedOfferIds: MutableList<String> = remember { mutableStateListOf() },
    selectedCabin: MutableState<CabinInfo?> = remember { mutableStateOf(null) },
    selectedPrice: MutableState<String> = remember {
        // The default price label is read from resources once, when the holder is first
        // remembered.
        mutableStateOf(context.getString(R.string.label_tbd))
    },
    analyticsHelper: IBAnalyticsManagerInterface = LocalAnalyticsHelper.current
) = remember {
    // Passes every holder by reference, so callers that supply their own MutableState or list
    // share them with this state.
    UpsellingState(
        context = context,
        coroutineScope = coroutineScope,
        modalSheetState = modalSheetState,
        selectedFareCondition = selectedFareCondition,
        selectedOfferIds = selectedOfferIds,
        selectedCabin = selectedCabin,
        selectedPrice = selectedPrice,
        analyticsHelper = analyticsHelper
    )
}
