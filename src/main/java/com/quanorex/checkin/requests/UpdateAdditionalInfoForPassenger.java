/*
 * Request body carrying a passenger's id, gender and optional frequent flyer and disruption
 * contact. One constructor converts view and response objects into request models. The other
 * stores request models that are already built, as given.
 */
package com.quanorex.checkin.requests;

import com.quanorex.checkin.frequentFlyer.logic.FrequentFlyerSelectionViewModel;
import com.quanorex.checkin.requests.models.DisruptionContactRequest;
import com.quanorex.checkin.requests.models.FrequentFlyerRequest;
import com.quanorex.core.services.trm.responses.entities.DisruptionContact;

public class UpdateAdditionalInfoForPassenger {
    String id;
    String gender;
    FrequentFlyerRequest frequentFlyer;
    private DisruptionContactRequest disruptionContact;

    public UpdateAdditionalInfoForPassenger(String id, String gender, DisruptionContact disruptionContact, FrequentFlyerSelectionViewModel frequentFlyer) {
        this.id = id;
        this.gender = gender;
        // The null checks keep null out of the converting constructors; when an input is null, its
        // field simply stays null.
        if (disruptionContact != null) {
            this.disruptionContact = new DisruptionContactRequest(disruptionContact);
        }
        if(frequentFlyer != null) {
            this.frequentFlyer = new FrequentFlyerRequest(frequentFlyer);
        }
    }

    /**
     * Stores its arguments with no conversion or null checks.
     */
    public UpdateAdditionalInfoForPassenger(String id, String gender, FrequentFlyerRequest frequentFlyer, DisruptionContactRequest disruptionContact) {
        this.id = id;
        this.gender = gender;
        this.frequentFlyer = frequentFlyer;
        this.disruptionContact = disruptionContact;
    }

    public DisruptionContactRequest getDisruptionContact() {
        return disruptionContact;
    }
}
