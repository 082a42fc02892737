/*
 * Builds the upsell offer view models for one origin-destination of an availability response. The
 * public build first pairs each fare family with the line's cheapest offer, then keeps families
 * whose priority does not exceed the selected family's and that share its cabin type. Each kept
 * family becomes a view model with a rounded price label, an adult price, its fare conditions and
 * a low-seat count. The list is sorted by descending priority, the offer at the given index is
 * flagged as selected, and the offer that matched the selected family is moved to the head of the
 * list.
 */
package com.quanorex.booking.upselling.logic.viewModels.builders

import com.quanorex.android.domain.entities.common.Price
import com.quanorex.booking.upselling.logic.models.UpsellingOffer
import com.quanorex.booking.upselling.logic.utils.AvailabilityResponseHelper
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel
import com.quanorex.core.Constants
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition
import com.quanorex.core.services.avm.responses.entities.availability.Offer
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.Maps
import javax.inject.Inject

class UpsellingOfferViewModelBuilder @Inject constructor(
    private val fareConditionItemViewModelBuilder: FareConditionViewModelBuilder,
    private val currencyUtils: CurrencyUtils
) {

    fun build(
        availabilityLine: AvailabilityLine,
        originDestinationId: String,
        availabilityResponse: GetAvailabilityResponse,
        selectedFareFamily: FareFamilyCondition,
        bookingMarket: BookingMarket?,
        selectedOffer: Int
    ): List<UpsellingOfferViewModel> {

        val availableFareFamilies = getAvailableFareFamilies(
            availabilityResponse, availabilityLine, selectedFareFamily
        )

        val offers = getUpsellingOfferViewModels(
            originDestinationId,
            selectedFareFamily,
            availabilityResponse,
            availableFareFamilies,
            bookingMarket
        ).toMutableList()

        // Sorts by descending priority, so priorities 1, 3, 2 become 3, 2, 1. This reorders the
        // list after the sort done in getUpsellingOfferViewModels.
        offers.sortWith(Comparator { first, second -> second.priority - first.priority })

        // This captures the offer flagged during building, which is the one whose family equals
        // selectedFareFamily. It is captured before the flags are reset, because the reset would
        // erase it.
        val previousSelectedOffer = offers.firstOrNull { it.selected }

        offers.forEach { it.selected = false }
        // selectedOffer indexes the priority-sorted list, before the previously selected offer is
        // moved. It must be within the list's bounds.
        offers[selectedOffer].selected = true

        offers.remove(previousSelectedOffer)
        // The `!!` requires that one built offer matched the selected family. It can only match if
        // that family has an offer on the line, since a family always passes its own priority and
        // cabin checks.
        offers.add(0, previousSelectedOffer!!)

        return offers
    }

    private fun getAvailableFareFamilies(
        availabilityResponse: GetAvailabilityResponse,
        availabilityLine: AvailabilityLine,
        selectedFareFamily: FareFamilyCondition
    ): Map<FareFamilyCondition, Offer> {
        // Keys each fare family of the response to the cheapest offer the line has for it.
        // Families with no offer get null and are dropped below.
        val familyConditionOfferMap = Maps.listToMap(availabilityResponse.fareFamilyConditions) { fareFamily ->
            availabilityLine.getCheapestOfferForFareFamily(fareFamily)
        }

        val cheapestOfferForFareFamily = familyConditionOfferMap.filter {
            it.value != null
        }.mapValues { it.value!! }

        // Only families whose priority is at most the selected one's survive. Because the filter
        // uses `<=`, the selected family always survives if it has an offer.
        return filterFaresWithLowerPriority(cheapestOfferForFareFamily, selectedFareFamily)
    }

    private fun getUpsellingOfferViewModels(
        originDestinationId: String,
        selectedFareFamily: FareFamilyCondition,
        availabilityResponse: GetAvailabilityResponse,
        fareFamiliesAvailableToUpsell: Map<FareFamilyCondition, Offer>,
        bookingMarket: BookingMarket?
    ): List<UpsellingOfferViewModel> {


        val offers = fareFamiliesAvailableToUpsell.map { entry ->
            val fareFamilyCondition = entry.key

            // Families in a different cabin from the selected one are mapped to null and removed
            // by filterNotNull.
            if (fareFamilyCondition.cabinType == selectedFareFamily.cabinType){
                UpsellingOffer(
                    fareFamilyCondition = fareFamilyCondition,
                    offer = entry.value
                )
            }
            else {
                null
            }
        }.filterNotNull().toMutableList()

        // Puts the selected family first when it is the first argument. Otherwise it orders by
        // descending priority.
        offers.sortWith(Comparator { first, second ->
            if (first.fareFamilyCondition == selectedFareFamily) {
                -1
            } else {
                second.priority - first.priority
            }
        })

        if (offers.size == 0){
            fareFamiliesAvailableToUpsell.values
        }

        // The index passed to the mapping becomes the view model id, so ids follow the sorted
        // order starting at position 0. Only the offer of the selected family is flagged as
        // selected.
        return Lists.mapOrderedWithNext(offers) { current, next, index ->
            getUpsellingOfferViewModel(
                originDestinationId = originDestinationId,
                upsellingOffer = current,
                isSelected = current.fareFamilyCondition == selectedFareFamily,
                offerId = index.toInt(),
                getAvailabilityResponse = availabilityResponse,
                bookingMarket = bookingMarket
            )
        }
    }

    private fun filterFaresWithLowerPriority(
        faresWithOffers: Map<FareFamilyCondition, Offer>,
        selectedFareFamily: FareFamilyCondition
    ): Map<FareFamilyCondition, Offer> {

        return faresWithOffers.filter {
            it.key.priority <= selectedFareFamily.priority
        }
    }

    private fun getUpsellingOfferViewModel(
        originDestinationId: String,
        upsellingOffer: UpsellingOffer,
        isSelected: Boolean,
        offerId: Int,
        getAvailabilityResponse: GetAvailabilityResponse,
        bookingMarket: BookingMarket?
    ): UpsellingOfferViewModel {
        val fareFamilyCondition = upsellingOffer.fareFamilyCondition
        val offer = upsellingOffer.offer

        val priceLabel = getPriceLabel(
            originDestinationId,
            getAvailabilityResponse,
            offer,
            bookingMarket
        )

        val price = AvailabilityResponseHelper.getAdultPriceFromOfferForOdId(
            offer,
            originDestinationId
        )

        // Fewest remaining seats (below 6) among the slices of the first origin-destination, 0 if none
        val lowestRemainingFlightSeatsPerOriginDestination = offer.originDestinations
            .first().applicableSlices
            .filter { applicableSlice -> applicableSlice?.remainingSeats != null && applicableSlice.remainingSeats < 6 }
            .minByOrNull { applicableSlice -> applicableSlice.remainingSeats }
            ?.remainingSeats ?: 0

        // seatsLeft is an empty string when no slice reported fewer than 6 seats. For example,
        // slices with 4 and 2 seats give "2".
        return UpsellingOfferViewModel(
            fareFamilyCondition,
            offer,
            fareName = fixCommercialName(fareFamilyCondition),
            farePrice = priceLabel,
            price = price.toDomain().let { Price(it.total, null, it.currencyString, it.fare, it.tax, it.ticketingFee) },
            selected = isSelected,
            id = offerId,
            fareConditions = fareConditionItemViewModelBuilder.build(fareFamilyCondition),
            priority = fareFamilyCondition.priority,
            seatsLeft = if (lowestRemainingFlightSeatsPerOriginDestination == 0) "" else lowestRemainingFlightSeatsPerOriginDestination.toString()
        )
    }

    /**
     * Removes the space before a plus sign, so "Economy +" becomes "Economy+". Names without " +"
     * are returned unchanged.
     */
    private fun fixCommercialName(fareFamilyCondition: FareFamilyCondition): String {
        val commercialName = fareFamilyCondition.commercialName
        return if (commercialName.contains(" +")) {
            commercialName.replace(" +", "+")
        } else {
            commercialName
        }
    }

    /**
     * Formats the adult price for the origin-destination as a "from" label, using the response's
     * currencies.
     */
    private fun getPriceLabel(
        originDestinationId: String,
        getAvailabilityResponse: GetAvailabilityResponse,
        firstOffer: Offer,
        bookingMarket: BookingMarket?
    ): String {
        val price = AvailabilityResponseHelper.getAdultPriceFromOfferForOdId(
            firstOffer,
            originDestinationId
        )

        // Uses the market's rounding policy, or the default when the market or its policy is null.
        val rounding = bookingMarket?.roundingPolicy ?: Constants.DEFAULT_ROUNDING_POLICY

        val roundedPrice = currencyUtils.roundPrice(price, rounding)

        // The response's contextMetadata must carry non-null currencies; otherwise `!!` throws.
        val currencies = getAvailabilityResponse.contextMetadata.notNullCurrencies!!

        return currencyUtils.getFromPrice(roundedPrice, currencies)
    }

}
