/*
 * Declares the contract of a screen that collects required passenger data. Callers add groups of
 * fields (basic info, emergency contact, home and destination address, visa, required and optional
 * documents, infant data) from RequiredField or RequiredDocumentField sets, then read the entered
 * values back as a RequiredInfoViewModel through getValues. Validation outcomes come in through
 * showInvalidFeedback, and the submit button has its own enable and disable calls, so the caller
 * decides when the form counts as complete. The visa and destination address sections also have
 * show and hide calls separate from their add calls.
 */
package com.quanorex.checkin.ui.viewControllers;

import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel;
import com.quanorex.checkin.ui.base.CheckinBaseViewController;
import com.quanorex.checkin.ui.requiredFields.viewModels.RequiredInfoViewModel;
import com.quanorex.checkin.validators.RequiredFieldsValidatorResult;
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation;
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument;
import com.quanorex.core.services.trm.responses.entities.InfantSecurityInformation;
import com.quanorex.core.services.trm.responses.entities.RequiredDocumentField;
import com.quanorex.core.services.trm.responses.entities.RequiredField;

import java.util.Set;

public interface RequiredFieldsViewController extends CheckinBaseViewController {

    /**
     * Each adult field-group method pairs the set of fields to show with the passenger's
     * AdultSecurityInformation. In all of them the set parameter is named requiredBasicInfoFields,
     * whichever group it is for.
     */
    void addBasicInfoFields(Set<RequiredField> requiredBasicInfoFields,
                            AdultSecurityInformation adultSecurityInformation);

    /**
     * Unlike the other adult groups, the emergency contact group also takes an isDisruption flag.
     */
    void addEmergencyContactFields(Set<RequiredField> requiredBasicInfoFields,
                                   AdultSecurityInformation adultSecurityInformation,
                                   boolean isDisruption);

    void addHomeAddressFields(Set<RequiredField> requiredBasicInfoFields,
                              AdultSecurityInformation adultSecurityInformation);

    void addDestinationAddressFields(Set<RequiredField> requiredBasicInfoFields,
                                     AdultSecurityInformation adultSecurityInformation);

    void addVisaFields(IdentificationDocument selectedIdentificationDocument);

    void showVisaFields();

    void hideVisaFields();

    /**
     * The required and optional documentation groups share one signature: a RequiredDocumentField
     * set plus the currently selected IdentificationDocument.
     */
    void addRequiredDocumentationFields(Set<RequiredDocumentField> requiredDocumentFields,
                                        IdentificationDocument selectedIdentificationDocument);

    void addOptionalDocumentationFields(Set<RequiredDocumentField> requiredDocumentFields,
                                        IdentificationDocument selectedIdentificationDocument);

    void disableSubmitButton();

    void enableSubmitButton();

    void showInvalidFeedback(RequiredFieldsValidatorResult validatorResult);

    RequiredInfoViewModel getValues();

    void setPassengerInfo(CheckinPassengerViewModel passengerViewModel);

    /**
     * Infant data arrives in a single call that covers both the infant's own fields with its
     * InfantSecurityInformation and its travel-document fields with the selected document.
     * updateInfantDocumentFields takes only the document part.
     */
    void addInfantFields(Set<RequiredField> requiredBasicInfoFields,
                         InfantSecurityInformation infantInfo,
                         Set<RequiredDocumentField> requiredTravelDocumentFields,
                         IdentificationDocument selectedTravelDocument);

    void setInfantInfo(CheckinPassengerViewModel infantInfo);

    void updateInfantDocumentFields(Set<RequiredDocumentField> requiredDocumentFields,
                                    IdentificationDocument selectedIdentificationDocument);
    void showSelectCountryBeforeStatePopup();

    void showDisclaimerPopup();

    void hideDestinationAddressFields();

    /**
     * Sits between the full hide and the full show of destination address fields, and its name
     * excludes the transit checkbox from the hiding.
     */
    void hideDestinationAddressFieldsExceptTransitCheckbox();
    void showDestinationAddressFields();

    String getNoneString();
}
