/*
 * Traveller data for a save request, held in private fields that the class never exposes or reads
 * back. The only constructor assigns every field as given.
 */
package com.quanorex.core.net.requests;

import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class SaveTravelInfoRequest {
    private String ibPlusNumber;
    private String name;
    private String Surname;
    private String gender;
    private Country nationality;
    private LocalDate birthDate;
    /**
     * The empty-list default is always replaced by the constructor argument, so passing null for
     * documents leaves this field null.
     */
    private List<IdentificationDocument> documents = new ArrayList<>();

    public SaveTravelInfoRequest(String ibPlusNumber, String name, String surname, String gender, Country
            nationality, LocalDate birthDate, List<IdentificationDocument> documents) {
        this.ibPlusNumber = ibPlusNumber;
        this.name = name;
        this.Surname = surname;
        this.gender = gender;
        this.nationality = nationality;
        this.birthDate = birthDate;
        this.documents = documents;
    }
}
