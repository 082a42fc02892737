/*
 * Request body for a newsletter call whose fields are all public final and set once by the
 * constructor. There is no validation, so null values pass straight through.
 */
package com.quanorex.core.net.requests;

import org.joda.time.LocalDate;

public class NewsletterRequest {
    public final String email;
    public final String name;
    public final LocalDate birthDate;
    public final String departureCity;
    public final String destinationCity;
    public final String otherDestinationCity;
    public final String language;
    public final String country;
    public final boolean unsubscribe;

    /**
     * Parameter order differs from field order: language comes third, right after name, so
     * positional callers must follow this signature, not the field list.
     */
    public NewsletterRequest(String email, String name, String language, LocalDate birthDate, String
            departureCity, String destinationCity, String otherDestinationCity, String country, boolean unsubscribe) {
        this.email = email;
        this.name = name;
        this.birthDate = birthDate;
        this.departureCity = departureCity;
        this.destinationCity = destinationCity;
        this.otherDestinationCity = otherDestinationCity;
        this.language = language;
        this.country = country;
        this.unsubscribe = unsubscribe;
    }
}
