/*
 * Extension that turns a fare response into the price breakdown model. It reads prices, slices and
 * offer items only from firstOffer, and takes the currency from the first currency in the context
 * metadata. Missing segment lists, fare family lists, condition lists and station names become
 * empty, while discountsApplied stays null when there is no discounts block or no discount list.
 * Condition codes are translated by the private toFareConditionType.
 */
package com.quanorex.core.services.avm.responses

import com.quanorex.android.domain.common.entities.fare.FareOfferDomainModel
import com.quanorex.android.domain.common.entities.fare.FareOfferDomainModel.FareConditionType
import com.quanorex.core.services.avm.responses.entities.availability.Condition
import com.quanorex.core.services.avm.responses.entities.fares.FareConditionCode

/**
 * Maps the first offer to the price breakdown model. Slices and fare family conditions are linked
 * by the fare family code (commercialCode), as the breakdown matches fareName to a slice's fareFamily.
 */
fun GetFareResponse.toDomain(): FareOfferDomainModel {
    // Converted once and then read for total, tax and fare.
    val price = firstOffer.price.toDomain()
    // passengers keeps only each passenger's type, one entry per passenger, in the order of the
    // response.
    return FareOfferDomainModel(
        price = price.total,
        taxesPrice = price.tax,
        farePrice = price.fare,
        currency = contextMetadata.firstCurrency?.toCurrencyDomain(),
        slices = firstOffer.slices.map { slice ->
            FareOfferDomainModel.FareSlice(
                slice.getFareFamily().orEmpty(),
                slice.segments.orEmpty().map {
                    // Station codes are passed through unchanged; missing names become empty
                    // strings.
                    FareOfferDomainModel.FareSliceSegment(
                        departureCode = it.departure.code,
                        arrivalCode = it.arrival.code,
                        departureName = it.departure.name.orEmpty(),
                        arrivalName = it.arrival.name.orEmpty()
                    )
                }
            )
        },
        passengers = passengers.map { it.passengerType },
        offerItems = firstOffer.offerItems.map { item ->
            FareOfferDomainModel.OfferItem(item.detailedTaxes.map { FareOfferDomainModel.DetailedTax(it.amount, it.description) })
        },
        fareFamilyConditions = fareFamilyConditions.orEmpty().map { fareFamily ->
            FareOfferDomainModel.FareFamilyCondition(
                fareFamily.commercialCode,
                fareFamily.conditions.orEmpty().map {
                    // Only the code is translated; name, text and units are copied as received.
                    FareOfferDomainModel.Condition(it.toFareConditionType(), it.name, it.text, it.units)
                }
            )
        },
        discountsApplied = discountsApplied?.discounts?.map { FareOfferDomainModel.DiscountsApplied(it.totalDiscount, it.description) }
    )
}

/**
 * Codes are the FareConditionCode values; AEROPUERTO, FASTLANE and FASTTRACK are the codes the
 * fare family model uses for the other types. Any other code is UNKNOWN.
 */
private fun Condition.toFareConditionType(): FareConditionType =
    when (code) {
        // when compares the code with equals, so matching is exact and case-sensitive:
        // "AEROPUERTO" becomes AIRPORT, while "aeropuerto" or any unlisted code becomes UNKNOWN
        // instead of failing.
        FareConditionCode.CABIN_BAGGAGE -> FareConditionType.CABIN_BAGGAGE
        FareConditionCode.HOLD_BAGGAGE -> FareConditionType.HOLD_BAGGAGE
        FareConditionCode.SEATS -> FareConditionType.SEATS
        FareConditionCode.SEATXL -> FareConditionType.SEATXL
        FareConditionCode.CHANGES -> FareConditionType.CHANGES
        FareConditionCode.REFUNDS -> FareConditionType.REFUNDS
        FareConditionCode.FOOD -> FareConditionType.FOOD
        FareConditionCode.BOARDING_CARD -> FareConditionType.BOARDING_CARD
        FareConditionCode.PRIORITY -> FareConditionType.PRIORITY
        FareConditionCode.FRONTSEAT -> FareConditionType.FRONTSEAT
        "AEROPUERTO" -> FareConditionType.AIRPORT
        "FASTLANE" -> FareConditionType.FASTLANE
        "FASTTRACK" -> FareConditionType.FASTTRACK
        else -> FareConditionType.UNKNOWN
    }
