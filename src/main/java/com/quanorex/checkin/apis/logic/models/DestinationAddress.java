/*
 * An ApiAddress that also records whether the passenger is in transit. The address fields go to
 * the superclass, while the in-transit flag stays mutable through its setter.
 */
package com.quanorex.checkin.apis.logic.models;

import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;

public class DestinationAddress extends ApiAddress {

    private boolean inTransit;

    public DestinationAddress(String address, String city, State state, String zipCode,
                       Country country, boolean inTransit) {
        super(address, city, state, zipCode, country);
        this.inTransit = inTransit;
    }

    public boolean isInTransit() {
        return inTransit;
    }

    public void setInTransit(boolean inTransit) {
        this.inTransit = inTransit;
    }
}
