/*
 * Immutable link between one origin-destination id and the slice id chosen for it.
 * ChangeOrderSliceRequestBuilder creates one for each origin-destination of the selected offer.
 */
package com.quanorex.core.services.orm.requests.entities.change;

public class RequestOriginDestination {
    public final String originDestinationId;
    public final String selectedSliceId;

    public RequestOriginDestination(String originDestinationId, String selectedSliceId) {
	this.originDestinationId = originDestinationId;
	this.selectedSliceId = selectedSliceId;
    }
}
