/*
 * Request body describing one identification document, built either from explicit values or from
 * an IdentificationDocumentViewModel.
 */
package com.quanorex.checkin.requests.models;

import com.quanorex.checkin.ui.requiredFields.viewModels.IdentificationDocumentViewModel;

import org.joda.time.LocalDate;

public class IdentificationDocumentRequest {

    public String type;
    public String number;
    public LocalDate issuedDate;
    public String issuerCountry;
    public LocalDate expiryDate;

    public IdentificationDocumentRequest(String type, String number, LocalDate issuedDate, String issuerCountry, LocalDate expiryDate) {
        this.type = type;
        this.number = number;
        this.issuedDate = issuedDate;
        this.issuerCountry = issuerCountry;
        this.expiryDate = expiryDate;
    }

    /**
     * The view model's document type must be non-null, because its code is read without a check.
     */
    public IdentificationDocumentRequest(IdentificationDocumentViewModel identificationDocumentViewModel) {
        this.expiryDate = identificationDocumentViewModel.getExpirationDate();
        // The country is sent as its code, and a missing country gives a null issuerCountry; the
        // dates and the number are copied unchanged.
        this.issuerCountry = identificationDocumentViewModel.getCountry() != null ? identificationDocumentViewModel.getCountry().getCode() : null;
        this.number = identificationDocumentViewModel.getDocumentNumber();
        this.type = identificationDocumentViewModel.getDocumentType().getCode();
        this.issuedDate = identificationDocumentViewModel.getIssueDate();
    }
}
