/*
 * Pairs a check-in error code with its description, both read through getters.
 */
package com.quanorex.checkin.responses.models;

public class CheckinError {
    String code;
    String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
