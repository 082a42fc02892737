/*
 * Assembles a ChangeOrderSliceRequest from a booking id, the chosen passenger ids, an availability
 * response and the user's flight-change selection. build reads the offer items from the
 * selection's offer once, then fills the request through small helpers. The availability response
 * supplies the shopping response id, the offer items supply their ids, and each of the offer's
 * origin-destinations is paired with the selected slice id.
 */
package com.quanorex.core.services.orm.requests.builders;

import com.quanorex.airShuttle.flightChange.logic.entities.ChangeFlightUserSelection;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.OfferItem;
import com.quanorex.core.services.orm.requests.ChangeOrderSliceRequest;
import com.quanorex.core.services.orm.requests.entities.change.RequestOriginDestination;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class ChangeOrderSliceRequestBuilder {

    @Inject
    public ChangeOrderSliceRequestBuilder() {
    }

    public ChangeOrderSliceRequest build(String bookingId, List<String> selectedPassengerIds,
                                         GetAvailabilityResponse shuttleAvailabilityResponse,
                                         ChangeFlightUserSelection shuttleUserSelection) {

        // The booking id is placed in the request's checkinId field, and the passenger ids are
        // passed through unchanged.
        List<OfferItem> offerItems = getOfferItems(shuttleUserSelection);

        return new ChangeOrderSliceRequest(
                bookingId, getShoppingResponseId(shuttleAvailabilityResponse),
                getOriginDestinations(shuttleUserSelection),
                selectedPassengerIds,
                getOrderOfferItems(offerItems));
    }

    private String getShoppingResponseId(GetAvailabilityResponse shuttleAvailabilityResponse){
        return shuttleAvailabilityResponse.getResponseId();
    }

    /**
     * The parameter holds offer items rather than a user selection, and it yields their ids in
     * list order.
     */
    private List<String> getOrderOfferItems(List<OfferItem> shuttleUserSelection){
        return Lists.map(shuttleUserSelection, OfferItem::getOfferItemId);
    }

    private List<OfferItem> getOfferItems(ChangeFlightUserSelection shuttleUserSelection){
        return shuttleUserSelection.getOffer().getOfferItems();
    }


    /**
     * Every origin-destination gets the same slice id, so an offer with two origin-destinations
     * yields two entries that share one slice id. The selection's offer and slice must be
     * non-null, or this throws.
     */
    private List<RequestOriginDestination> getOriginDestinations(ChangeFlightUserSelection shuttleUserSelection) {
        return Lists.map(shuttleUserSelection.getOffer().getOriginDestinations(),
                originDestination -> new RequestOriginDestination(originDestination.getOriginDestinationId(), shuttleUserSelection.getSlice().getSliceId()));
    }

}
