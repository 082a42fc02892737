/*
 * Holds a read-only document type and number; no code in this class assigns them.
 */
package com.quanorex.checkin.models;

public class PassengerDocument {
    private String type;
    private String number;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
