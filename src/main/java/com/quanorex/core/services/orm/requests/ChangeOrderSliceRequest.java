/*
 * Immutable request body for changing the slice of an order, filled by
 * ChangeOrderSliceRequestBuilder.
 */
package com.quanorex.core.services.orm.requests;

import com.quanorex.core.services.orm.requests.entities.change.RequestOriginDestination;

import java.util.List;

public class ChangeOrderSliceRequest {

    public final String checkinId;
    public final List<String> offerItemIds;
    public final List<RequestOriginDestination> originDestinations;
    public final List<String> passengerIds;
    public final String shoppingResponseId;

    /**
     * Parameter order differs from field order: the shopping response id comes second and the
     * offer item ids come last. The lists are stored as given.
     */
    public ChangeOrderSliceRequest(String checkinId, String shoppingResponseId, List<RequestOriginDestination> originDestinations,
	    List<String> passengerIds, List<String> offerItemIds) {
	this.checkinId = checkinId;
	this.shoppingResponseId = shoppingResponseId;
	this.offerItemIds = offerItemIds;
	this.originDestinations = originDestinations;
	this.passengerIds = passengerIds;
    }

}
