/*
 * Builds a GetFareRequest from the user's outbound selection and optional return selection. The
 * offer comes from the return selection when one is given, otherwise from the outbound one. The
 * request gets that offer's item ids and origin-destination ids, each id paired with its
 * selection's slice id, plus the shopping cart response id and an optional partner discount.
 */
package com.quanorex.core.services.avm.requests.builders;

import com.quanorex.booking.availability.logic.models.UserSelectedAvailability;
import com.quanorex.core.services.avm.requests.GetFareRequest;
import com.quanorex.core.services.avm.requests.entities.OriginDestinationId;
import com.quanorex.core.services.avm.responses.OfferItem;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class GetFareRequestBuilder {

    @Inject
    public GetFareRequestBuilder() {
    }

    /**
     * Overload without a partner discount; it delegates with null.
     */
    public GetFareRequest build(String shoppingCartResponseId,
                                UserSelectedAvailability outbounduserSelectedAvailability,
                                UserSelectedAvailability userSelectedReturnAvailability) {
        return build(shoppingCartResponseId, outbounduserSelectedAvailability, userSelectedReturnAvailability, null);
    }

    public GetFareRequest build(String shoppingCartResponseId,
                                UserSelectedAvailability outbounduserSelectedAvailability,
                                UserSelectedAvailability userSelectedReturnAvailability,
                                String partnerDiscount) {

        // With a return leg, only the return selection's first offer is read, and it supplies the
        // ids for both legs.
        Offer selectedOffer = getSelectedOffer(outbounduserSelectedAvailability, userSelectedReturnAvailability);
        // One id per offer item, in the offer's item order.
        List<String> offerItemIds = Lists.map(selectedOffer.getOfferItems(), OfferItem::getOfferItemId);
        List<OriginDestinationId> originDestinationIds = getOriginDestinationIds(outbounduserSelectedAvailability, userSelectedReturnAvailability, selectedOffer);

        // The second constructor argument is always null from this builder; the argument order
        // follows the GetFareRequest constructor.
        return new GetFareRequest(
                originDestinationIds,
                null,
                offerItemIds,
                shoppingCartResponseId,
                partnerDiscount);
    }

    private Offer getSelectedOffer(UserSelectedAvailability outbounduserSelectedAvailability,
                                   UserSelectedAvailability userSelectedReturnAvailability) {

        // The return selection wins whenever it is non-null, and the first of its selected offers
        // is used.
        return userSelectedReturnAvailability != null
                ? Lists.first(userSelectedReturnAvailability.getSelectedOffers())
                : Lists.first(outbounduserSelectedAvailability.getSelectedOffers());
    }

    private List<OriginDestinationId> getOriginDestinationIds(UserSelectedAvailability outbounduserSelectedAvailability,
                                                              UserSelectedAvailability userSelectedReturnAvailability,
                                                              Offer selectedOffer) {

        // The outbound pair uses the offer's origin destination at index 0 and the outbound slice
        // id.
        OriginDestinationId outboundOriginDestinationId = new OriginDestinationId(
                selectedOffer.getOriginDestinations().get(0).getOriginDestinationId(),
                outbounduserSelectedAvailability.getAvailabilityLine().getSlice().getSliceId());

        // One-way trips yield a single-element list.
        if (userSelectedReturnAvailability == null) {
            return Lists.of(outboundOriginDestinationId);
        } else {
            // The inbound pair reads index 1, so a round-trip offer needs at least two origin
            // destinations. For example, destinations [A, B] with slices S1 and S2 give [(A, S1),
            // (B, S2)].
            OriginDestinationId inboundOriginDestinationId = new OriginDestinationId(
                    selectedOffer.getOriginDestinations().get(1).getOriginDestinationId(),
                    userSelectedReturnAvailability.getAvailabilityLine().getSlice().getSliceId());
            return Lists.of(outboundOriginDestinationId, inboundOriginDestinationId);
        }
    }
}
