/*
 * Mutable pair of ids; the constructor takes originDestinationId first, although selectedSliceId
 * is declared first.
 */
package com.quanorex.core.services.avm.requests.entities;

public class OriginDestinationId {

    public String selectedSliceId;
    public String originDestinationId;

    public OriginDestinationId(String originDestinationId, String selectedSliceId) {
        this.selectedSliceId = selectedSliceId;
        this.originDestinationId = originDestinationId;
    }
}
