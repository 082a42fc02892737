/*
 * Links a passenger id to the CheckinError entries reported for that passenger, each a code plus a
 * description.
 */
package com.quanorex.checkin.responses.models;

import java.util.List;

public class PassengerErrors {
    String id;
    List<CheckinError> errors;

    public String getId() {
        return id;
    }

    public List<CheckinError> getErrors() {
        return errors;
    }
}
