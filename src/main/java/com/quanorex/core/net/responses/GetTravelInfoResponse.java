/*
 * Holds a traveller's profile as read from a response: loyalty number, names, gender, nationality,
 * birth date and identification documents, with setters only for the number and the document list.
 */
package com.quanorex.core.net.responses;

import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument;

import java.util.ArrayList;
import java.util.List;

public class GetTravelInfoResponse {
    private String ibPlusNumber;
    private String name;
    private String surname;
    private String gender;
    private Country nationality;
    private String birthDate;
    /**
     * Starts as an empty list, so a new object returns an empty list rather than null until
     * setDocuments replaces it.
     */
    private List<IdentificationDocument> identificationDocuments = new ArrayList<>();

    public String getIbPlusNumber() {
        return ibPlusNumber;
    }

    public void setIbPlusNumber(String ibPlusNumber) {
        this.ibPlusNumber = ibPlusNumber;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getGender() {
        return gender;
    }

    public Country getNationality() {
        return nationality;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public List<IdentificationDocument> getIdentificationDocuments() {
        return identificationDocuments;
    }

    /**
     * Stores the given reference without copying it; passing null makes getIdentificationDocuments
     * return null.
     */
    public void setDocuments(List<IdentificationDocument> identificationDocuments) {
        this.identificationDocuments = identificationDocuments;
    }
}
