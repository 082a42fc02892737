/*
 * Static lookups over a GetAvailabilityResponse: finding an origin-destination, a slice within it,
 * an offer or a fare-family condition by id or commercial code, and reading an offer's adult price
 * for one origin-destination. Most lookups run a single Lists.find over one list of the response.
 * getFareFamilyInfoFromOffer chains three steps, going from the offer's origin-destination to the
 * fare family of its first applicable slice's first segment, then to the matching condition. The
 * class keeps no state, so its methods can be called in any order.
 */
package com.quanorex.booking.upselling.logic.utils;

import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.booking.summary.logic.models.SliceType;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.ApplicableSlice;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OfferOriginDestination;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.utils.Lists;

public class AvailabilityResponseHelper {

    /**
     * Two-step lookup: first the origin-destination with odId, then, among its slices, the one
     * whose id equals sliceId. The comparison is made from the slice's side, so every slice
     * checked must have a non-null id, while a null sliceId simply matches nothing.
     */
    public static Slice getSliceWithIdAndOd(final String sliceId, final String odId, GetAvailabilityResponse availabilityResponse) {
        OriginDestination od = getOdWithId(odId, availabilityResponse);
        // Stops early when the origin-destination lookup yields null, so an unknown odId gives
        // null rather than an exception.
        if (od == null) return null;
        return Lists.find(od.getSlices(), item -> item.getSliceId().equals(sliceId));
    }


    public static OriginDestination getOdWithId(final String odId, GetAvailabilityResponse availabilityResponse) {
        // Compares from odId's side, so odId must be non-null, whereas an origin-destination with
        // a null id just fails to match.
        return Lists.find(availabilityResponse.getOriginDestinations(),
                item -> odId.equals(item.getOriginDestinationId()));
    }


    public static Offer getOffer(String offerId, GetAvailabilityResponse getAvailabilityResponse) {
        // Matches on each offer's own id, so every offer checked must carry a non-null id.
        return Lists.find(getAvailabilityResponse.getOffers(), offer -> offer.getOfferId().equals(offerId));
    }

    /**
     * Resolves the fare family for one leg of an offer by finding the offer's origin-destination
     * with originDestinationId, taking its first applicable slice, reading that slice's
     * first-segment fare family code and looking the code up among the response's conditions. The
     * origin-destination result is dereferenced without a null check, so the offer must contain
     * that id.
     */
    public static FareFamilyCondition getFareFamilyInfoFromOffer(Offer offer, String originDestinationId, GetAvailabilityResponse getAvailabilityResponse) {
        String commercialCode = Lists.first(getOfferOriginDestination(offer, originDestinationId).getApplicableSlices()).getFareFamilyFirstSegment();
        return getFareFamilyConditionWithCode(commercialCode,getAvailabilityResponse);
    }

    /**
     * Maps a slice type to a position in the response: OUTBOUND reads the first origin-destination
     * and any other type reads the second. For example, a response with origin-destinations [A, B]
     * gives A's id for OUTBOUND and B's for anything else. With only one origin-destination, a
     * non-outbound type fails on reading index 1, and a null type fails on the equals call.
     */
    public static String getOriginDestinationIdForSearchType(SliceType type, GetAvailabilityResponse getAvailabilityResponse) {
        if (type.equals(SliceType.OUTBOUND)) {
            return getAvailabilityResponse.getOriginDestinations().get(0).getOriginDestinationId();
        } else {
            return getAvailabilityResponse.getOriginDestinations().get(1).getOriginDestinationId();
        }

    }

    /**
     * Matches from the condition's side, so each condition checked needs a non-null commercial
     * code.
     */
    private static FareFamilyCondition getFareFamilyConditionWithCode(final String commercialCode,GetAvailabilityResponse avmAvailabilityResponse) {
        return Lists.find(avmAvailabilityResponse.getFareFamilyConditions(),
                item -> item.getCommercialCode().equals(commercialCode));
    }

    private static ApplicableSlice getApplicableSlice(final String sliceId, OfferOriginDestination offerOriginDestination) {
        return Lists.find(offerOriginDestination.getApplicableSlices(), item -> item.getSliceId().equals(sliceId));
    }

    /**
     * Used only by getFareFamilyInfoFromOffer. Every offer origin-destination checked must have a
     * non-null id, since the comparison starts from it.
     */
    private static OfferOriginDestination getOfferOriginDestination(Offer offer, final String odId) {
        return Lists.find(offer.getOriginDestinations(), item -> item.getOriginDestinationId().equals(odId));
    }

    /**
     * Public lookup with the same matching rule as getFareFamilyConditionWithCode, for callers
     * that already hold a commercial code.
     */
    public static FareFamilyCondition getFareFamilyWithCommercialCode(final String commercialCode, GetAvailabilityResponse availabilityResponse) {
        return Lists.find(availabilityResponse.getFareFamilyConditions(),
                item -> item.getCommercialCode().equals(commercialCode));
    }

    /**
     * Uses Offer.getOriginDestinationWithId rather than the local helper and dereferences its
     * result directly, so the offer must contain odId.
     */
    public static PriceDTO getAdultPriceFromOfferForOdId(Offer offer, String odId) {
        OfferOriginDestination offerOriginDestination =  offer.getOriginDestinationWithId(odId);
        return offerOriginDestination.getAdultPrice();
    }


}
