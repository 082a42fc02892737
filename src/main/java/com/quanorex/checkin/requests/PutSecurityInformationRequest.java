/*
 * A request body that is itself a list of adult security entries, filled either from a collection
 * or from a single entry.
 */
package com.quanorex.checkin.requests;

import com.quanorex.checkin.requests.models.AdultSecurityInformationRequest;

import java.util.ArrayList;
import java.util.Collection;

public class PutSecurityInformationRequest extends ArrayList<AdultSecurityInformationRequest> {

    public PutSecurityInformationRequest(Collection<? extends AdultSecurityInformationRequest> collection) {
        super(collection);
    }

    public PutSecurityInformationRequest(AdultSecurityInformationRequest adultSecurityInformation) {
        super();
        // Afterwards the list holds exactly this one entry.
        add(adultSecurityInformation);
    }
}
