/*
 * Looks up the offers on an availability line that go with a chosen cabin. The column overload
 * resolves the line's cheapest offer and cheapest fare family for that column and hands them to
 * the fully specified overload, which asks the line for the offers of that fare family.
 */
package com.quanorex.booking.availability.logic.utils;

import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;

import java.util.List;

public class AvailabilityHelper {

    public static List<Offer> getCompatibleOffersWithSelectedOffer(AvailabilityLine selectedAvailabilityLine,
                                                                   CabinColumn selectedCabinColumn, String selectedOfferOdId) {
        // Both lookups run on the same line and column, so the offer and fare family passed on
        // belong to one cabin. Any null they return is passed on unchanged.
        Offer selectedOffer = selectedAvailabilityLine.getCheapestOfferForCabin(selectedCabinColumn);
        FareFamilyCondition selectedFareFamily = selectedAvailabilityLine.getCheapestFareFamilyForColumn(selectedCabinColumn);
        return getCompatibleOffersWithSelectedOffer(selectedAvailabilityLine, selectedOffer, selectedFareFamily, selectedOfferOdId);
    }

    public static List<Offer> getCompatibleOffersWithSelectedOffer(AvailabilityLine selectedAvailabilityLine,
                                                                   Offer selectedOffer,
                                                                   FareFamilyCondition selectedFareFamilyCondition,
                                                                   String selectedOfferOdId) {
        return selectedAvailabilityLine.getOffersForFareFamily(selectedFareFamilyCondition);
    }

}
