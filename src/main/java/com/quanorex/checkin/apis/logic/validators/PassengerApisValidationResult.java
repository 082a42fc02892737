/*
 * Holds the outcome of checking one passenger's APIS data as seven sets, one per form section,
 * each naming the fields that failed, and isValid reports success only when every set is empty.
 * The constructor stores the references it is given and the getters return those same sets, so a
 * caller that changes a set after construction changes what this object reports.
 */
package com.quanorex.checkin.apis.logic.validators;

import com.quanorex.checkin.apis.ui.ApisViewController;

import java.util.Set;

public class PassengerApisValidationResult {

    /**
     * Each set lists the ApisViewController field values that failed in that section; an empty set
     * means that section passed.
     */
    private final Set<ApisViewController.BasicInfoField> invalidBasicFields;
    private final Set<ApisViewController.DocumentField> invalidMandatoryDocumentFields;
    private final Set<ApisViewController.DocumentField> invalidOptionalDocumentFields;
    private final Set<ApisViewController.DocumentField> invalidVisaFields;
    private final Set<ApisViewController.AddressField> invalidDestinationAddressFields;
    private final Set<ApisViewController.AddressField> invalidHomeAddressFields;
    private final Set<ApisViewController.EmergencyContactField> invalidEmergencyContactFields;

    /**
     * Parameter order matters: the three DocumentField sets share one type, so swapping mandatory,
     * optional and visa still compiles but files errors under the wrong section.
     */
    public PassengerApisValidationResult(Set<ApisViewController.BasicInfoField> invalidBasicFields,
                                         Set<ApisViewController.DocumentField> invalidMandatoryDocumentFields,
                                         Set<ApisViewController.DocumentField> invalidOptionalDocumentFields,
                                         Set<ApisViewController.DocumentField> invalidVisaFields,
                                         Set<ApisViewController.AddressField> invalidDestinationAddressFields,
                                         Set<ApisViewController.AddressField> invalidHomeAddressFields,
                                         Set<ApisViewController.EmergencyContactField> emergencyContactFields) {
        this.invalidBasicFields = invalidBasicFields;
        this.invalidMandatoryDocumentFields = invalidMandatoryDocumentFields;
        this.invalidOptionalDocumentFields = invalidOptionalDocumentFields;
        this.invalidVisaFields = invalidVisaFields;
        this.invalidDestinationAddressFields = invalidDestinationAddressFields;
        this.invalidHomeAddressFields = invalidHomeAddressFields;
        // The last parameter is named emergencyContactFields but is kept as the set of invalid
        // emergency contact fields.
        this.invalidEmergencyContactFields = emergencyContactFields;
    }

    public Set<ApisViewController.BasicInfoField> getInvalidBasicFields() {
        return invalidBasicFields;
    }

    public Set<ApisViewController.DocumentField> getInvalidMandatoryDocumentFields() {
        return invalidMandatoryDocumentFields;
    }

    public Set<ApisViewController.DocumentField> getInvalidOptionalDocumentFields() {
        return invalidOptionalDocumentFields;
    }

    public Set<ApisViewController.DocumentField> getInvalidVisaFields() {
        return invalidVisaFields;
    }

    public Set<ApisViewController.AddressField> getInvalidDestinationAddressFields() {
        return invalidDestinationAddressFields;
    }

    public Set<ApisViewController.AddressField> getInvalidHomeAddressFields() {
        return invalidHomeAddressFields;
    }

    /**
     * Stops at the first non-empty set; for example, one invalid visa field with all other sets
     * empty makes this false. A null set throws NullPointerException once the check reaches it.
     */
    public boolean isValid() {
        return invalidBasicFields.isEmpty() &&
                invalidMandatoryDocumentFields.isEmpty() &&
                invalidOptionalDocumentFields.isEmpty() &&
                invalidVisaFields.isEmpty() &&
                invalidDestinationAddressFields.isEmpty() &&
                invalidHomeAddressFields.isEmpty() &&
                invalidEmergencyContactFields.isEmpty();
    }

    /**
     * Returns the set passed as the constructor's last argument.
     */
    public Set<ApisViewController.EmergencyContactField> getInvalidEmergencyContactFields() {
        return invalidEmergencyContactFields;
    }
}
