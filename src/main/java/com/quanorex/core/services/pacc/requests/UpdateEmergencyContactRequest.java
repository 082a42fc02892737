/*
 * The request body is itself a list of per-passenger emergency contact updates, built empty or
 * from the given entries.
 */
package com.quanorex.core.services.pacc.requests;

import com.quanorex.checkin.requests.UpdateEmergencyContactForPassenger;

import java.util.ArrayList;

public class UpdateEmergencyContactRequest extends ArrayList<UpdateEmergencyContactForPassenger> {
    public UpdateEmergencyContactRequest() {
        super();
    }

    /**
     * Entries are added in argument order, and null entries are kept; a call with no arguments
     * picks the no-argument constructor instead.
     */
    public UpdateEmergencyContactRequest(UpdateEmergencyContactForPassenger... updateEmergencyContactForPassengers) {
        super();

        for (UpdateEmergencyContactForPassenger updateEmergencyContactForPassenger : updateEmergencyContactForPassengers) {
            add(updateEmergencyContactForPassenger);
        }

    }
}
