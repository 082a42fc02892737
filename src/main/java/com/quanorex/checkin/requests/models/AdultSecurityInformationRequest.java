/*
 * Builds the security-information payload for one adult passenger, either from explicit values or
 * by reading a RequiredInfoViewModel. The view-model constructor gathers identification documents,
 * basic personal data, home and destination addresses and an optional infant. It converts the
 * nested view models into IdentificationDocumentRequest, AddressRequest and
 * InfantSecurityInformationRequest objects. Gender is sent as the enum constant name and
 * nationality as the country code.
 */
package com.quanorex.checkin.requests.models;

import com.quanorex.checkin.ui.requiredFields.viewModels.AddressInfoViewModel;
import com.quanorex.checkin.ui.requiredFields.viewModels.BasicInfoViewModel;
import com.quanorex.checkin.ui.requiredFields.viewModels.IdentificationDocumentViewModel;
import com.quanorex.checkin.ui.requiredFields.viewModels.RequiredInfoViewModel;
import com.quanorex.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class AdultSecurityInformationRequest {
    public String id;
    public String title;
    public String name;
    public String surname;
    public String gender;
    public LocalDate birthDate;
    public String nationality;
    public String cityOfBirth;
    public List<IdentificationDocumentRequest> documents;

    /**
     * Defaults to false and is set to true only when the destination view model reports the
     * passenger as in transit.
     */
    boolean inTransit = false;
    public AddressRequest destinationAddress;
    public AddressRequest homeAddress;
    public EmergencyContactRequest emergencyContact;

    public InfantSecurityInformationRequest infantPassengerSecurityInformation;

    /**
     * Minimal form that sets only id and gender; every other field stays null and inTransit stays
     * false.
     */
    public AdultSecurityInformationRequest(String id, String gender) {
        this.gender = gender;
        this.id =  id;
    }

    /**
     * Copies every argument as given, with no filtering or null checks.
     */
    public AdultSecurityInformationRequest(String id, String title, String name, String surname,
                                           String gender, LocalDate birthDate, String nationality, String cityOfBirth,
                                           List<IdentificationDocumentRequest> documents, boolean inTransit,
                                           AddressRequest destinationAddress, AddressRequest homeAddress, EmergencyContactRequest emergencyContact,
                                           InfantSecurityInformationRequest infantPassengerSecurityInformation) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.surname = surname;
        this.gender = gender;
        this.birthDate = birthDate;
        this.nationality = nationality;
        this.cityOfBirth = cityOfBirth;
        this.documents = documents;
        this.inTransit = inTransit;
        this.destinationAddress = destinationAddress;
        this.homeAddress = homeAddress;
        this.emergencyContact = emergencyContact;
        this.infantPassengerSecurityInformation = infantPassengerSecurityInformation;
    }

    /**
     * requiredInfoViewModel and its basic info must be non-null, because both are dereferenced
     * without checks.
     */
    public AdultSecurityInformationRequest(String id, RequiredInfoViewModel requiredInfoViewModel) {
        BasicInfoViewModel passengerBasicInfo = requiredInfoViewModel.getBasicInfo();
        String nationalityCode = passengerBasicInfo.getNationality() != null ? passengerBasicInfo.getNationality().getCode() : null;
        IdentificationDocumentViewModel mandatoryIdentificationDocument = requiredInfoViewModel.getRequiredIdentificationDocument();
        IdentificationDocumentViewModel optionalIdentificationDocument = requiredInfoViewModel.getOptionalIdentificationDocument();
        // Documents are added in a fixed order: mandatory, then optional, then visa. Example: a
        // passport as mandatory, an optional document whose type reports isNone, and a visa with
        // data filled in give [passport, visa].
        List<IdentificationDocumentRequest> identificationDocuments = new ArrayList<>();

        // A mandatory document without a document type is skipped, because
        // IdentificationDocumentRequest reads the type's code.
        if (mandatoryIdentificationDocument != null && mandatoryIdentificationDocument.getDocumentType() != null) {
            identificationDocuments.add(new IdentificationDocumentRequest(mandatoryIdentificationDocument));
        }

        // An optional document is left out when it has no type or when its type reports isNone.
        if (optionalIdentificationDocument != null && optionalIdentificationDocument.getDocumentType() != null && !optionalIdentificationDocument.getDocumentType().isNone()) {
            identificationDocuments.add(new IdentificationDocumentRequest(optionalIdentificationDocument));
        }
        IdentificationDocumentViewModel visaIdentificationDocument = requiredInfoViewModel.getVisa();
        // The visa doc is only added if some data is filled in the visa object
        if (visaIdentificationDocument != null && visaIdentificationDocument.isVisaInfoFilled()) {
            identificationDocuments.add(new IdentificationDocumentRequest(visaIdentificationDocument));
        }

        // The text fields pass through CommonUtils.returnNullIfEmpty, but the infant request
        // copies its text fields without this step.
        this.title = CommonUtils.returnNullIfEmpty(passengerBasicInfo.getTitle());
        this.name = CommonUtils.returnNullIfEmpty(passengerBasicInfo.getName());
        this.surname = CommonUtils.returnNullIfEmpty(passengerBasicInfo.getSurname());
        this.gender = passengerBasicInfo.getGender() != null ? passengerBasicInfo.getGender().name() : null;
        this.birthDate = passengerBasicInfo.getDateOfBirth();
        this.nationality = nationalityCode;
        this.cityOfBirth = CommonUtils.returnNullIfEmpty(passengerBasicInfo.getCityOfBirth());
        this.documents = identificationDocuments;
        this.id = id;

        // homeAddress stays null when no residency address is given.
        if (requiredInfoViewModel.getResidencyAddress() != null) {
            this.homeAddress = new AddressRequest(requiredInfoViewModel.getResidencyAddress());
        }

        AddressInfoViewModel destinationAddressInfoViewModel = requiredInfoViewModel.getDestinationAddress();

        // In-transit and a destination address exclude each other. When isInTransit is true,
        // inTransit becomes true and destinationAddress stays null; otherwise the address is
        // converted and inTransit stays false. With no destination view model, both keep their
        // defaults.
        if (destinationAddressInfoViewModel != null) {
            if (destinationAddressInfoViewModel.isInTransit()) {
                this.inTransit = true;
            } else {
                this.destinationAddress = new AddressRequest(destinationAddressInfoViewModel);
            }
        }

        // The infant block is built only when infant info is present; otherwise the field stays
        // null.
        if(requiredInfoViewModel.getInfantInfo() != null) {
            this.infantPassengerSecurityInformation = new InfantSecurityInformationRequest(requiredInfoViewModel.getInfantInfo());
        }
    }
}
