/*
 * Base record for a deleted ancillary that carries its type; subclasses add their own details.
 */
package com.quanorex.checkin.responses.models;

public class SuccessfullyDeletedAncillary {
    String type;

    public String getType() {
        return type;
    }
}
