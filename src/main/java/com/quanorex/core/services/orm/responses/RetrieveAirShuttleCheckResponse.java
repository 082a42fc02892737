/*
 * Result of the air-shuttle check: whether the order is an air shuttle, plus its booking
 * references. With no setters or constructor, only reflection can fill the fields; otherwise
 * references stays null and airShuttle stays false.
 */
package com.quanorex.core.services.orm.responses;

import com.quanorex.core.services.orm.responses.entities.create.BookingReference;

import java.util.List;

public class RetrieveAirShuttleCheckResponse {

    private boolean airShuttle;
    private List<BookingReference> references;

    public boolean isAirShuttle() {
        return airShuttle;
    }

    public List<BookingReference> getReferences() {
        return references;
    }
}
