/*
 * Request body for adding an insurance ancillary: a fixed type tag, the chosen offer and its
 * add-on codes.
 */
package com.quanorex.checkin.requests.models;

import java.util.List;

public class InsuranceAncillaryRequest {

    /**
     * Fixed tag for the ancillary kind; no constructor changes it.
     */
    private String type = "INSURANCE";
    private String offer;
    private List<String> addOns;

    public InsuranceAncillaryRequest(String offer, List<String> addOnsCodes) {
        this.offer = offer;
        this.addOns = addOnsCodes;
    }
}
