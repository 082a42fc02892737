/*
 * Request body that is itself a list of per-passenger updates, filled once in init from the
 * constructor argument.
 */
package com.quanorex.core.services.pacc.requests

import com.quanorex.checkin.requests.UpdateAdditionalInfoForPassenger

class UpdateAdditionalInfoRequest(additionalInfoForPassengers: List<UpdateAdditionalInfoForPassenger>) :
    ArrayList<UpdateAdditionalInfoForPassenger>() {
    init {
        addAll(additionalInfoForPassengers)
    }
}
