/*
 * Turns flight availability into the upselling screen's segment models. Each distinct cabin type
 * in the offers becomes a FareTab. The offers of that type become CabinInfo rows carrying price,
 * seats, active conditions and incompatible cabin classes, and each tab with its rows forms a
 * FareOffer inside an UpsellingSegment. The redemption path builds one segment per input segment
 * and may preselect a cabin by appending its id to the caller's selectedOfferIds list, so that
 * list is shared mutable state. The cash path builds a single segment for one slice. Fare family
 * conditions are matched by cabinType for tabs and by commercialCode for cabins.
 */
package com.quanorex.android.presentation.screens.booking.upselling.mappers

import com.android.core.utils.CurrencyMap
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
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
import com.quanorex.android.presentation.screens.booking.upselling.UpsellingSegment
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

/**
 * Holds no state and has no dependencies, so every call builds fresh result lists; only
 * selectedOfferIds in the redemption method is changed in place.
 */
class UpsellingMapper @Inject constructor() {

    /**
     * Segments are handled in input order. Tabs follow the order in which booking codes first
     * appear, with no sorting. A booking code with no fare family condition of the same cabinType
     * makes first throw NoSuchElementException.
     */
    fun mapRedemptionSegments(
        segments: List<RedemptionAvailabilityModel.SegmentModel>,
        fareFamilyConditions: List<FareFamilyConditionModel>,
        previousTripSelection: List<String>,
        incompatibleCabinClassesModel: List<RedemptionAvailabilityModel.IncompatibleCabinClassesModel>,
        selectedOfferIds: MutableList<String>
    ): List<UpsellingSegment> {
        val upSellingSegments = mutableListOf<UpsellingSegment>()

        // Every input segment yields exactly one UpsellingSegment, including a segment with no
        // offers, which gets empty fare offers and no preselection.
        segments.forEach { segment ->
            val offers = segment.offers

            // TABS CREATION
            val fareTabs = offers.map { it.bookingCode }.distinct().map { cabinType ->
                val fareFamilyCondition = fareFamilyConditions.first { condition ->
                    condition.cabinType == cabinType
                }
                // Here the tab's cabinType is the offer's bookingCode, so cabin rows are later
                // grouped by booking code.
                FareTab(
                    cabinType = cabinType,
                    cabinName = fareFamilyCondition.cabinDescription,
                    color = CabinColor.getFromString(cabinType).color,
                    priority = fareFamilyCondition.priority
                )
            }

            // One FareOffer per tab, all sharing the same segment times and airports.
            val fareOffers = mutableListOf<FareOffer>()
            // sortedBy places offers with a null adultPrice or fare before priced ones, then
            // orders the rest by ascending Avios fare.
            fareTabs.forEach { tab ->
                val offersFilteredByCabinClass = offers.filter { offer -> tab.cabinType == offer.bookingCode }
                    .sortedBy { it.adultPrice?.fare }

                // CABIN CREATION
                val cabinList = offersFilteredByCabinClass.map { offer ->
                    val fareFamilyCondition = fareFamilyConditions.find { it.commercialCode == offer.fareFamily }
                    // The currency argument is null, so only the Avios amount is shown, converted
                    // with toInt. Offers without adultPrice get EmptyPrice.
                    val price = if (offer.adultPrice != null) {
                        UiPrice.PriceWithAvios(null, offer.adultPrice?.fare!!.toInt())
                    } else {
                        UiPrice.EmptyPrice
                    }
                    // If no condition matches the offer's fareFamily, name and commercialCode are
                    // empty and priority falls back to 0. Only conditions whose conditionStatus is
                    // true are listed. Incompatible classes are the flattened entries whose owning
                    // offerId equals this offer.
                    CabinInfo(
                        id = offer.offerId,
                        name = fareFamilyCondition?.commercialName.orEmpty(),
                        commercialCode = fareFamilyCondition?.commercialCode.orEmpty(),
                        price = price,
                        outdatedPrice = null,
                        remainingSeats = offer.remainingSeats.toString(),
                        color = CabinColor.getFromString(offer.bookingCode).color,
                        conditions = fareFamilyCondition?.conditions?.filter { it.extendedInfo.conditionStatus }
                            ?.map {
                                // Baggage conditions get the unit count in front, so units 2 with
                                // name "Bag" shows "2 x Bag". Other conditions keep their name.
                                val conditionName = if (it.code == FareFamilyConditionModel.Condition.HAND_BAGGAGE
                                    || it.code == FareFamilyConditionModel.Condition.BAGGAGE
                                ) "${it.units} x ${it.name}" else it.name
                                CabinConditionInfo(
                                    DrawableUtils.getFareConditionIcon(it.code),
                                    conditionName.asUiText(),
                                    it.extendedInfo.message.asUiText()
                                )
                            } ?: listOf(),
                        false,
                        priority = fareFamilyCondition?.priority ?: 0,
                        previousTripSelection = previousTripSelection,
                        selectedOfferIds = selectedOfferIds,
                        incompatibleCabinClasses = incompatibleCabinClassesModel
                            .filter { it.cabinClassWithIncompatibilities.offerId == offer.offerId }
                            .flatMap { it.incompatibleCabinClasses }
                            .map {
                                // Each incompatible class is rebuilt as a new model carrying the
                                // same four ids.
                                RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel(
                                    originDestinationId = it.originDestinationId,
                                    sliceId = it.sliceId,
                                    segmentId = it.segmentId,
                                    offerId = it.offerId
                                )
                            }
                    )
                }

                // FARE OFFER CREATION
                fareOffers.add(
                    FareOffer(
                        id = segment.segmentId,
                        departureTime = segment.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                        departureCityCode = segment.departure.airport.code,
                        arrivalTime = segment.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                        arrivalCityCode = segment.arrival.airport.code,
                        fareTab = tab,
                        cabinList = cabinList
                    )
                )
            }

            // UPSELLING SEGMENT CREATION
            val isPreviousTripSelectedAndSingleCabin = fareTabs.size == 1 && fareOffers.sortedBy { it.cabinList.first().priority }.first().cabinList.size == 1
            // plusDays counts calendar dates, not hours: departing 23:30 on one day and arriving
            // 06:10 the next gives 1. A label and cabin id are passed only when there is exactly
            // one tab holding exactly one cabin. Every cabinList here is non-empty because each
            // tab comes from at least one offer, so the first calls cannot fail.
            upSellingSegments.add(
                UpsellingSegment(
                    segment.segmentId,
                    segment.departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                    segment.departure.airport.code,
                    segment.arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                    segment.arrival.airport.code,
                    ChronoUnit.DAYS.between(segment.departureDateTime.toLocalDate(), segment.arrivalDateTime.toLocalDate()).toInt(),
                    if (isPreviousTripSelectedAndSingleCabin) {
                        // A cabin incompatible with the previous trip's selection is not preselected
                        if (fareOffers.sortedBy { it.cabinList.first().priority }.first()
                                .cabinList
                                .first().incompatibleCabinClasses.any { it.offerId in previousTripSelection }
                        ) {
                            // No label is given when the lone cabin clashes with the previous
                            // trip; the next argument still passes that cabin's id.
                            null
                        } else {
                            // Appends to the caller's list before building the label "cabinName -
                            // commercialName", for example tab "Economy" and cabin "Basic" give
                            // "Economy - Basic".
                            selectedOfferIds.add(fareOffers.sortedBy { it.cabinList.first().priority }.first().cabinList.first().id)
                            "${fareTabs.first().cabinName} - ${fareOffers.sortedBy { it.cabinList.first().priority }.first().cabinList.first().name}"
                        }
                    } else null,
                    if (isPreviousTripSelectedAndSingleCabin) fareOffers.sortedBy { it.cabinList.first().priority }.first().cabinList.first().id else null,
                    fareOffers.sortedBy { it.cabinList.first().priority }
                )
            )
        }
        return upSellingSegments
    }

    /**
     * Always returns a one-element list for the given slice. Tabs come sorted from
     * getAvailabilityFaresTabs, and an offer's cabin type is read only from its first segment.
     * Nothing is preselected, and selectedOfferIds is only passed through.
     */
    fun mapToUpsellingSegments(
        offers: List<AvailabilityResult.Offer>,
        fareFamilyConditions: List<FareFamilyConditionModel>,
        shouldShowReShopFullPriceTrip: Boolean,
        availability: AvailabilityResult?,
        sliceId: String,
        isMultiPax: Boolean,
        previousTripSelection: List<String>,
        incompatibleCabinClassesModel: List<RedemptionAvailabilityModel.IncompatibleCabinClassesModel>,
        departureDateTime: LocalDateTime,
        airportsCodes: Pair<String, String>,
        arrivalDateTime: LocalDateTime,
        selectedOfferIds: List<String>
    ): List<UpsellingSegment> {
        val upSellingSegments = mutableListOf<UpsellingSegment>()

        // May throw NoSuchElementException when a cabin type has no matching fare family
        // condition.
        val availabilityFaresTabs = getAvailabilityFaresTabs(offers, fareFamilyConditions)
        val fareOffers = mutableListOf<FareOffer>()

        // Offers are matched to the tab by their first segment's cabin type. They are ordered by
        // fare family priority descending, then trip total ascending, and distinctBy keeps the
        // first offer per fare family. For two offers of one family priced 300 and 250, only the
        // 250 one stays. Every filtered offer has a first segment, so first() in distinctBy cannot
        // fail.
        availabilityFaresTabs.forEach { tab ->
            // CABIN CREATION
            val offersFilteredByCabinClass = offers.filter { offer -> tab.cabinType == offer.segments.firstOrNull()?.fareFamily?.cabinType }
                .sortedWith(compareByDescending<AvailabilityResult.Offer> { it.segments.firstOrNull()?.fareFamily?.priority }.thenBy { it.tripPrice.total })
                .distinctBy { it.segments.first().fareFamily }

            val cabinList = offersFilteredByCabinClass.map { offer ->
                val segment = offer.segments.firstOrNull()
                // With no match, name and commercialCode are empty and priority is 0.
                val fareFamilyCondition = fareFamilyConditions.firstOrNull { it.commercialCode == segment?.fareFamily?.commercialCode }
               // The re-shop flag wins over isMultiPax. Otherwise multi-passenger bookings show
               // the per-passenger price and single-passenger bookings show the trip price.
               val price = when {
                    shouldShowReShopFullPriceTrip -> {
                        // Both slice lookups use the same sliceId and offer id. The per-passenger
                        // price of the return and departure matches is summed field by field, so
                        // totals 120 and 80 give 200.
                        if(availability != null) {
                            val returnOffer = availability.returnOriginDestination?.slices?.firstOrNull {
                                it.sliceId == sliceId
                            }?.offers?.find { it.id == offer.id }?.perPassengerPrice

                            val departureOffer = availability.departureOriginDestination.slices.firstOrNull {
                                it.sliceId == sliceId
                            }?.offers?.find { it.id == offer.id }?.perPassengerPrice
                            // If either lookup misses, every amount falls back to the offer's own
                            // per-passenger price. Currency always comes from the offer.
                            Price(
                                total = if (returnOffer != null && departureOffer != null)
                                    returnOffer.total + departureOffer.total else offer.perPassengerPrice.total,
                                currency = offer.perPassengerPrice.currency,
                                currencyString = offer.perPassengerPrice.currencyString,
                                fare = if (returnOffer != null && departureOffer != null)
                                    returnOffer.fare + departureOffer.fare else offer.perPassengerPrice.fare,
                                tax = if (returnOffer != null && departureOffer != null)
                                    returnOffer.tax + departureOffer.tax else offer.perPassengerPrice.tax,
                                ticketingFee = if (returnOffer != null && departureOffer != null)
                                    returnOffer.ticketingFee + departureOffer.ticketingFee else offer.perPassengerPrice.ticketingFee,
                            )
                        } else {
                            // Without availability data, re-shop shows the plain per-passenger
                            // price.
                            offer.perPassengerPrice
                        }
                    }
                    isMultiPax -> offer.perPassengerPrice
                    else -> offer.tripPrice
                }

                // The third SimplePrice argument is true only for the current price, not the
                // outdated one.
                CabinInfo(
                    id = offer.id,
                    name = fareFamilyCondition?.commercialName.orEmpty(),
                    commercialCode = fareFamilyCondition?.commercialCode.orEmpty(),
                    price = UiPrice.SimplePrice(price.total, price.currency?.let { CurrencyMap.mapCurrencyToUi(it) }, true),
                    outdatedPrice = offer.discountsApplied.originalPrice?.total?.let {
                        // The original total is compared with the chosen price. Original 250
                        // against 200 shows 250 as outdated, while an equal or lower original
                        // shows nothing.
                        if (it > price.total) {
                            UiPrice.SimplePrice(it, price.currency?.let { CurrencyMap.mapCurrencyToUi(it) })
                        } else null
                    },
                    remainingSeats = segment?.remainingSeats?.toString().orEmpty(),
                    color = CabinColor.getFromString(segment?.fareFamily?.cabinType).color,
                    conditions = fareFamilyCondition?.conditions?.filter { it.extendedInfo.conditionStatus }
                        ?.map {
                            val conditionName = if (it.code == FareFamilyConditionModel.Condition.HAND_BAGGAGE
                                || it.code == FareFamilyConditionModel.Condition.BAGGAGE
                            ) "${it.units} x ${it.name}" else it.name
                            CabinConditionInfo(
                                DrawableUtils.getFareConditionIcon(it.code),
                                conditionName.asUiText(),
                                it.extendedInfo.message.asUiText()
                            )
                        } ?: listOf(),
                    false,
                    priority = fareFamilyCondition?.priority ?: 0,
                    previousTripSelection = previousTripSelection,
                    selectedOfferIds = selectedOfferIds,
                    incompatibleCabinClasses = incompatibleCabinClassesModel
                        .filter { it.cabinClassWithIncompatibilities.offerId == offer.id }
                        .flatMap { it.incompatibleCabinClasses }
                        .map {
                            RedemptionAvailabilityModel.CabinClassWithIncompatibilitiesModel(
                                originDestinationId = it.originDestinationId,
                                sliceId = it.sliceId,
                                segmentId = it.segmentId,
                                offerId = it.offerId
                            )
                        }
                )
            }

            // FARE OFFER CREATION
            fareOffers.add(
                FareOffer(
                    id = sliceId,
                    departureTime = departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                    departureCityCode = airportsCodes.first,
                    arrivalTime = arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                    arrivalCityCode = airportsCodes.second,
                    fareTab = tab,
                    cabinList = cabinList
                )
            )
        }

        // UPSELLING SEGMENT CREATION
        upSellingSegments.add(
            UpsellingSegment(
                id = sliceId,
                departureTime = departureDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                departureCityCode = airportsCodes.first,
                arrivalTime = arrivalDateTime.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE),
                arrivalCityCode = airportsCodes.second,
                plusDays = ChronoUnit.DAYS.between(departureDateTime.toLocalDate(), arrivalDateTime.toLocalDate()).toInt(),
                selectedCabin = null,
                selectedCabinFare = null,
                fareOffers = fareOffers.sortedByDescending { it.cabinList.firstOrNull()?.priority }
            )
        )

        return upSellingSegments
    }

    /**
     * Cabin types are collected from every segment of every offer, deduplicated, and sorted by
     * ascending condition priority. A cabin type with no condition of the same cabinType makes
     * first throw.
     */
    fun getAvailabilityFaresTabs(
        offers: List<AvailabilityResult.Offer>,
        fareFamilyConditions: List<FareFamilyConditionModel>
    ): List<FareTab> {
        return offers.flatMap { it.segments }
            .mapNotNull { it.fareFamily?.cabinType }
            .distinct()
            .map { cabinType ->
                val fareFamilyCondition = fareFamilyConditions.first { condition ->
                    condition.cabinType == cabinType
                }
                FareTab(
                    cabinType = cabinType,
                    cabinName = fareFamilyCondition.cabinDescription,
                    color = CabinColor.getFromString(cabinType).color,
                    priority = fareFamilyCondition.priority
                )
            }.sortedBy { it.priority }
    }
}
