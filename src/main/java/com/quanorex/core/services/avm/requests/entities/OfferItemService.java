/*
 * Holds a type, passenger ids and a service id in private fields that only the constructor sets
 * and nothing in this class reads.
 */
package com.quanorex.core.services.avm.requests.entities;

import java.util.List;

public class OfferItemService {

    private String type;

    private List<String> passengerIds;

    private String serviceId;

    public OfferItemService(String type, List<String> passengerIds, String serviceId) {
        this.type = type;
        this.passengerIds = passengerIds;
        this.serviceId = serviceId;
    }
}
