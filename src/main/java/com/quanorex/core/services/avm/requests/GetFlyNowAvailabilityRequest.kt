/*
 * Extends the reduced availability request with a flow identifier for fly-now searches.
 */
package com.quanorex.core.services.avm.requests

import com.quanorex.core.services.avm.requests.entities.RequestSlice

class GetFlyNowAvailabilityRequest :
    GetAvailabilityRequest {

    /**
     * Private, so Kotlin callers can't read it back after construction.
     */
    private val flowId: String

    constructor(preferredCabin: String?, slices: List<RequestSlice>, marketCode: String, flowId: String) :
            super(preferredCabin, slices, marketCode, null) {
        this.flowId = flowId
    }
}
