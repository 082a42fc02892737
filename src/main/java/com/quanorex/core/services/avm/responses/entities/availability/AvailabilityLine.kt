/*
 * Represents one availability row for a slice, holding its offers already grouped by cabin column
 * and by fare family, along with the cheapest choices for each. Every query is a direct map lookup
 * or a flattening of these maps, so nothing here recomputes which offer or fare family is
 * cheapest.
 */
package com.quanorex.core.services.avm.responses.entities.availability

import com.quanorex.booking.availability.logic.models.CabinColumn
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.Maps

public class AvailabilityLine constructor(
        val id: Int,
        val slice: Slice,
        val offersByCabinColumnForSlice: Map<CabinColumn, List<Offer>>,
        val cheapestFareFamilyForEachColumn: Map<CabinColumn, FareFamilyCondition>,
        val offersByFareFamily: Map<FareFamilyCondition, List<Offer>>,
        private val cheapestOfferByFareFamily: Map<FareFamilyCondition, Offer?>,
        val cheapestOfferByCabin : Map<CabinColumn, Offer?>
) {
  private fun numberOfCabinsWithOffers() : Int = offersByCabinColumnForSlice.count { it.value.isNotEmpty() }

  /**
   * Returns true only when at least one cabin column has a non-empty offer list, so columns with
   * empty lists do not count.
   */
  fun hasOffers() = numberOfCabinsWithOffers() > 0

  /**
   * Concatenates each column's offer list in the map's iteration order.
   */
  fun allOffers(): List<Offer> = Lists.flatten(Maps.mapToList(offersByCabinColumnForSlice){ _, offers -> offers })

  fun getOffersForFareFamily(fareFamilyCondition: FareFamilyCondition?): List<Offer>? = offersByFareFamily[fareFamilyCondition]

  fun getCheapestOfferForCabin(cabinColumn: CabinColumn?): Offer? = cheapestOfferByCabin[cabinColumn]

  fun getCheapestFareFamilyForColumn(cabinColumn: CabinColumn?): FareFamilyCondition? = cheapestFareFamilyForEachColumn[cabinColumn]

  /**
   * Skips columns mapped to null, so the result can hold fewer offers than there are columns.
   */
  fun displayedOffers(): List<Offer> = cheapestOfferByCabin.values.filterNotNull()

  /**
   * getValue throws NoSuchElementException when the fare family is absent, whereas a null result
   * means the key is present with no cheapest offer.
   */
  fun getCheapestOfferForFareFamily(selectedFareFamily: FareFamilyCondition): Offer? = cheapestOfferByFareFamily.getValue(selectedFareFamily)
}
