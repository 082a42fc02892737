/*
 * Immutable offer item of an order, holding its id, the passengers it covers and the services
 * attached to it.
 */
package com.quanorex.core.services.orm.responses.entities;

import com.quanorex.core.services.avm.requests.entities.OfferItemService;
import com.quanorex.core.utils.Lists;

import java.util.List;

public class OrderOfferItem {
    public final String offerItemId;
    public final List<String> passengerIds;
    public final List<OfferItemService> services;

    public OrderOfferItem(String offerItemId, List<String> passengerIds, List<OfferItemService> services) {
        this.offerItemId = offerItemId;
        this.passengerIds = passengerIds;
        this.services = services;
    }

    /**
     * Two-argument form for items without given services. Instead of being left null, services is
     * filled from Lists.of() called with no arguments.
     */
    public OrderOfferItem(String offerItemId, List<String> passengerIds) {
        this.offerItemId = offerItemId;
        this.passengerIds = passengerIds;
        services = Lists.of();
    }

}
