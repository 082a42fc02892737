/*
 * Builds the infant security block that AdultSecurityInformationRequest nests. The view-model
 * constructor copies the infant's basic info and gathers documents through
 * getIdentificationDocuments. It then maps each document view model to an
 * IdentificationDocumentRequest.
 */
package com.quanorex.checkin.requests.models;

import com.quanorex.checkin.ui.requiredFields.viewModels.BasicInfoViewModel;
import com.quanorex.checkin.ui.requiredFields.viewModels.IdentificationDocumentViewModel;
import com.quanorex.checkin.ui.requiredFields.viewModels.InfantInfoViewModel;
import com.quanorex.core.utils.Lists;

import java.util.List;

import org.joda.time.LocalDate;

public class InfantSecurityInformationRequest {
    private String title;
    private String name;
    private String surname;
    private String gender;
    private LocalDate birthDate;
    private String nationality;
    private String cityOfBirth;
    private List<IdentificationDocumentRequest> documents;

    public InfantSecurityInformationRequest(String title, String name, String surname, String gender, LocalDate birthDate, String nationality, String cityOfBirth, List<IdentificationDocumentRequest> documents) {
        this.title = title;
        this.name = name;
        this.surname = surname;
        this.gender = gender;
        this.birthDate = birthDate;
        this.nationality = nationality;
        this.cityOfBirth = cityOfBirth;
        this.documents = documents;
    }

    /**
     * infantInfoViewModel and its basic info must be non-null. Unlike the adult request, the text
     * fields are copied as they are, without empty-to-null conversion.
     */
    public InfantSecurityInformationRequest(InfantInfoViewModel infantInfoViewModel) {
        BasicInfoViewModel infantBasicInfo = infantInfoViewModel.getBasicInfo();

        String nationalityCode = infantBasicInfo.getNationality() != null ? infantBasicInfo.getNationality().getCode() : null;

        this.title = infantBasicInfo.getTitle();
        this.name = infantBasicInfo.getName();
        this.surname = infantBasicInfo.getSurname();
        // Gender becomes the enum constant's name and nationality the country code; each is null
        // when unset.
        this.gender = infantBasicInfo.getGender() != null ? infantBasicInfo.getGender().name() : null;
        this.birthDate = infantBasicInfo.getDateOfBirth();
        this.nationality = nationalityCode;
        this.cityOfBirth = infantBasicInfo.getCityOfBirth();
        this.documents = getIdentificationDocuments(infantInfoViewModel);
    }

    /**
     * The order differs from the adult request: mandatory, then visa, then optional. Example: a
     * passport, a filled visa and an optional document with a real type give [passport, visa,
     * optional].
     */
    private List<IdentificationDocumentRequest> getIdentificationDocuments(InfantInfoViewModel infantInfoViewModel) {
        // The mandatory document is added without a null or type check. It must therefore exist
        // and have a document type, or the mapping step fails when it reads the type's code.
        List<IdentificationDocumentViewModel> identificationDocumentViewModels = Lists.of(infantInfoViewModel.getMandatoryIdentificationDocument());
        IdentificationDocumentViewModel visaIdentificationDocument = infantInfoViewModel.getVisaIdentificationDocument();
        if (visaIdentificationDocument != null && visaIdentificationDocument.isVisaInfoFilled()) {
            identificationDocumentViewModels.add(visaIdentificationDocument);
        }
        if (infantInfoViewModel.getOptionalIdentificationDocument() != null) {
            // The optional document is kept only when its type is present and does not report
            // isNone.
            if (infantInfoViewModel.getOptionalIdentificationDocument().getDocumentType() != null && !infantInfoViewModel.getOptionalIdentificationDocument().getDocumentType().isNone()) {
                identificationDocumentViewModels.add(infantInfoViewModel.getOptionalIdentificationDocument());
            }
        }

        return Lists.map(identificationDocumentViewModels, IdentificationDocumentRequest::new);
    }
}
