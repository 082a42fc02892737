/*
 * Priced offer that ties offer items to per-route pricing and to the slices it covers. Lookups go
 * from an OriginDestination's id to the matching OfferOriginDestination, then compare slice ids
 * against that entry's applicable slices.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.core.services.avm.responses.OfferItem;
import com.quanorex.core.utils.Lists;

import java.util.List;

public class Offer {

    private String offerId;

    private List<OfferItem> offerItems;

    private List<OfferOriginDestination> originDestinations;

    private PriceDTO price;

    /**
     * The constructor does not set this, so it stays null unless assigned from outside.
     */
    private OfferDiscounts discountsApplied;

    private String timeLimits;

    public Offer(String offerId, List<OfferItem> offerItems, List<OfferOriginDestination> originDestinations, PriceDTO price, String timeLimits) {
        this.offerId = offerId;
        this.offerItems = offerItems;
        this.originDestinations = originDestinations;
        this.price = price;
        this.timeLimits = timeLimits;
    }

    public String getOfferId() {
        return offerId;
    }

    public List<OfferItem> getOfferItems() {
        return offerItems;
    }

    public List<OfferOriginDestination> getOriginDestinations() {
        return originDestinations;
    }

    public PriceDTO getPrice() {
        return price;
    }

    public String getTimeLimits() {
        return timeLimits;
    }

    /**
     * Compares ids with equals on each entry's id. An entry whose id is null throws
     * NullPointerException when the search reaches it.
     */
    public OfferOriginDestination getOriginDestinationWithId(String id) {
        return Lists.find(originDestinations, originDestination -> originDestination.getOriginDestinationId().equals(id));
    }

    /**
     * Chains getAdultPrice on the match, which falls back to the total price when no adult price
     * is set.
     */
    public PriceDTO getAdultPriceForOriginDestination(String id) {
        return Lists.find(originDestinations, originDestination -> originDestination.getOriginDestinationId().equals(id)).getAdultPrice();
    }

    /**
     * Matches only by originDestinationId. The other fields of the argument play no part.
     */
    public List<ApplicableSlice> getApplicableSlicesFor(OriginDestination originDestination) {
        return getOriginDestinationWithId(originDestination.getOriginDestinationId()).getApplicableSlices();
    }

    /**
     * Yields the first applicable slice whose sliceId equals the slice's id, or an empty Optional
     * when none match. For example, with applicable ids [S1, S2] and slice S2, it returns the S2
     * entry.
     */
    public Optional<ApplicableSlice> getApplicableSlice(OriginDestination originDestination, Slice slice) {
        return Stream
                .of(getApplicableSlicesFor(originDestination))
                .filter(applicableSlice -> applicableSlice.getSliceId().equals(slice.getSliceId()))
                .findFirst();
    }

    /**
     * Uses the same id comparison as getApplicableSlice but returns only whether a match exists.
     */
    public boolean doesSliceApply(OriginDestination originDestination, Slice slice) {
        return Lists.any(getApplicableSlicesFor(originDestination), applicableSlice -> applicableSlice.getSliceId().equals(slice.getSliceId()));
    }

    public OfferDiscounts getDiscountsApplied() {
        return discountsApplied;
    }
}
