/*
 * Bundles everything needed to render an infant's required-data section. It holds the fields the
 * infant needs, the fields its mandatory and optional identification documents need, its existing
 * security information, the document selected for each slot, and flags for showing the
 * optional-document and visa sections. There are no setters, so values are fixed at construction,
 * and the getters return the stored references, including the sets. The getter types line up with
 * the parameters of RequiredFieldsViewController.addInfantFields.
 */
package com.quanorex.checkin.ui.viewModels.api;

import com.quanorex.core.services.trm.responses.entities.IdentificationDocument;
import com.quanorex.core.services.trm.responses.entities.InfantSecurityInformation;
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField;
import com.quanorex.core.services.trm.responses.entities.RequiredField;

import java.util.Set;

public class InfantPassengerApiViewModel {
    /**
     * Only these two flags are final. The remaining fields are never reassigned either, because
     * nothing outside the constructor writes them.
     */
    private final boolean shouldShowOptionalDocuments;
    private final boolean shouldShowVisaField;
    private Set<RequiredField> requiredFieldsForInfant;
    /**
     * Each document slot pairs a field set with a selected document: the mandatory set goes with
     * selectedMandatoryDocument, and the optional set goes with selectedOptionalDocument.
     */
    private Set<RequiredDocumentField> requiredFieldsForMandatoryDocument;
    private Set<RequiredDocumentField> requiredFieldsForOptionalDocument;
    private InfantSecurityInformation infantSecurityInformation;
    private IdentificationDocument selectedMandatoryDocument;
    private IdentificationDocument selectedOptionalDocument;
    /**
     * The visa slot has a selected document but no field set of its own; whether it is shown is
     * governed by shouldShowVisaField.
     */
    private IdentificationDocument selectedVisaDocument;

    /**
     * Argument order matters because several parameters share a type. The three
     * IdentificationDocument values are mandatory, optional, then visa, and the two
     * RequiredDocumentField sets are mandatory then optional. Swapping them compiles but routes
     * the data to the wrong slot. No argument is checked for null.
     */
    public InfantPassengerApiViewModel(boolean shouldShowOptionalDocuments, boolean shouldShowVisaField, Set<RequiredField> requiredFieldsForInfant, Set<RequiredDocumentField> requiredFieldsForMandatoryDocument, Set<RequiredDocumentField> requiredFieldsForOptionalDocument, InfantSecurityInformation infantSecurityInformation, IdentificationDocument selectedMandatoryDocument, IdentificationDocument selectedOptionalDocument, IdentificationDocument selectedVisaDocument) {
        this.shouldShowOptionalDocuments = shouldShowOptionalDocuments;
        this.shouldShowVisaField = shouldShowVisaField;
        this.requiredFieldsForInfant = requiredFieldsForInfant;
        this.requiredFieldsForMandatoryDocument = requiredFieldsForMandatoryDocument;
        this.requiredFieldsForOptionalDocument = requiredFieldsForOptionalDocument;
        this.infantSecurityInformation = infantSecurityInformation;
        this.selectedMandatoryDocument = selectedMandatoryDocument;
        this.selectedOptionalDocument = selectedOptionalDocument;
        this.selectedVisaDocument = selectedVisaDocument;
    }

    public Set<RequiredField> getRequiredFieldsForInfant() {
        return requiredFieldsForInfant;
    }

    public boolean isShouldShowOptionalDocuments() {
        return shouldShowOptionalDocuments;
    }

    public boolean isShouldShowVisaField() {
        return shouldShowVisaField;
    }

    public Set<RequiredDocumentField> getRequiredFieldsForMandatoryDocument() {
        return requiredFieldsForMandatoryDocument;
    }

    public Set<RequiredDocumentField> getRequiredFieldsForOptionalDocument() {
        return requiredFieldsForOptionalDocument;
    }

    public InfantSecurityInformation getInfantSecurityInformation() {
        return infantSecurityInformation;
    }

    public IdentificationDocument getSelectedMandatoryDocument() {
        return selectedMandatoryDocument;
    }

    public IdentificationDocument getSelectedOptionalDocument() {
        return selectedOptionalDocument;
    }

    public IdentificationDocument getSelectedVisaDocument() {
        return selectedVisaDocument;
    }
}
