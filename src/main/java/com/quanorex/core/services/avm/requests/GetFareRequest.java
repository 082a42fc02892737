/*
 * Fare request body whose fields are public final and assigned once, with no checks; lists are
 * stored as given.
 */
package com.quanorex.core.services.avm.requests;

import com.quanorex.core.services.avm.requests.entities.OriginDestinationId;

import java.util.List;

public class GetFareRequest {

    public final List<OriginDestinationId> originDestinations;

    public final List<String> offerItemIds;

    public final String offerId;

    public final String responseId;

    public final String partnerDiscount;

    /**
     * offerId comes before offerItemIds here, the reverse of the field order, so positional
     * callers must follow this signature.
     */
    public GetFareRequest(List<OriginDestinationId> originDestinations, String offerId, List<String> offerItemIds,
                          String responseId, String partnerDiscount) {
        this.originDestinations = originDestinations;
        this.offerId = offerId;
        this.offerItemIds = offerItemIds;
        this.responseId = responseId;
        this.partnerDiscount = partnerDiscount;
    }
}
