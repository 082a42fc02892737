/*
 * Request body that holds exactly one InsuranceAncillaryRequest, built from an insurance code and
 * its addon codes when constructed.
 */
package com.quanorex.checkin.requests;

import com.quanorex.checkin.requests.models.InsuranceAncillaryRequest;

import java.util.ArrayList;
import java.util.List;

public class PutInsuranceRequest extends ArrayList<InsuranceAncillaryRequest> {
    public PutInsuranceRequest(String insuranceCode, List<String> addonsCodes){
        add(new InsuranceAncillaryRequest(insuranceCode, addonsCodes));
    }
}
