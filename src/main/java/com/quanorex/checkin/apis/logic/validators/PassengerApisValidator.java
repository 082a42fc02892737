/*
 * Validates one passenger's entered APIS data against a security information response. It first
 * picks the passenger's required fields and security info out of the response, then runs four
 * section validators over basic info, documents, addresses and emergency contact. Their seven
 * result sets are packed into one PassengerApisValidationResult. Every section is checked whatever
 * earlier ones returned, so the result lists all invalid fields at once.
 */
package com.quanorex.checkin.apis.logic.validators;

import com.quanorex.checkin.apis.logic.helpers.PassengerApisHelper;
import com.quanorex.checkin.apis.logic.models.PassengerApis;
import com.quanorex.checkin.apis.ui.ApisViewController;
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse;
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation;
import com.quanorex.core.services.trm.responses.entities.RequiredFields;

import java.util.Set;

import javax.inject.Inject;

public class PassengerApisValidator {

    private final ApiBasicInfoValidator apiBasicInfoValidator;
    private final ApiDocumentValidator apiDocumentValidator;
    private final ApiAddressValidator apiAddressValidator;
    private final ApiEmergencyContactValidator apiEmergencyContactValidator;

    @Inject
    public PassengerApisValidator(ApiBasicInfoValidator apiBasicInfoValidator,
                                  ApiDocumentValidator apiDocumentValidator,
                                  ApiAddressValidator apiAddressValidator,
                                  ApiEmergencyContactValidator apiEmergencyContactValidator) {
        this.apiBasicInfoValidator = apiBasicInfoValidator;
        this.apiDocumentValidator = apiDocumentValidator;
        this.apiAddressValidator = apiAddressValidator;
        this.apiEmergencyContactValidator = apiEmergencyContactValidator;
    }


    public PassengerApisValidationResult validate(PassengerApis passengerApis,
                                                  GetSecurityInformationResponse securityInformation) {
        // Both lookups take the passenger as well as the response, so one response can yield
        // different rules per passenger; requiredFields is dereferenced below without a null
        // check.
        RequiredFields requiredFields = PassengerApisHelper.getRequiredFieldsForPassenger(securityInformation, passengerApis);
        BasicSecurityInformation securityInfoForPassenger = PassengerApisHelper.getSecurityInfoForPassenger(securityInformation, passengerApis);

        // Only basic info is checked against the RequiredFields list; every other section is
        // checked against the passenger's BasicSecurityInformation.
        Set<ApisViewController.BasicInfoField> invalidBasicFields = apiBasicInfoValidator.validateBasicInfo(passengerApis, requiredFields.getBasicInfoRequiredFields());

        // Mandatory and optional documents are validated separately, each using the document the
        // passenger currently has selected for that slot.
        Set<ApisViewController.DocumentField> invalidMandatoryDocFields = apiDocumentValidator.validateMandatoryDocument(passengerApis.mandatoryDocumentSelected(), securityInfoForPassenger);
        Set<ApisViewController.DocumentField> invalidOptionalDocFields = apiDocumentValidator.validateOptionalDocument(passengerApis.optionalDocumentSelected(), securityInfoForPassenger);

        Set<ApisViewController.DocumentField> invalidVisaDocumentFields = apiDocumentValidator.validateVisaDocument(passengerApis.getVisaDocument(), securityInfoForPassenger);

        // Destination validation also receives the whole PassengerApis, unlike the home address
        // check, which gets only the address and the security info.
        Set<ApisViewController.AddressField> invalidDestinationAddressFields = apiAddressValidator.validateDestinationAddress(passengerApis.getDestinationAddress(), securityInfoForPassenger, passengerApis);
        Set<ApisViewController.AddressField> invalidHomeAddressFields = apiAddressValidator.validateHomeAddress(passengerApis.getHomeAddress(), securityInfoForPassenger);

        Set<ApisViewController.EmergencyContactField> invalidEmergencyContactFields = apiEmergencyContactValidator.validateContact(securityInfoForPassenger,
                                                                                                                                      passengerApis);
        // Argument order must match the result constructor, since it would accept the three
        // DocumentField sets in any order.
        return new PassengerApisValidationResult(invalidBasicFields, invalidMandatoryDocFields, invalidOptionalDocFields, invalidVisaDocumentFields,
                                                 invalidDestinationAddressFields, invalidHomeAddressFields, invalidEmergencyContactFields);
    }


}
