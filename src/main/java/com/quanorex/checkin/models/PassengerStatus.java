/*
 * Holds a passenger status code with its reason and tests the code against the ALLOWED constant.
 */
package com.quanorex.checkin.models;

public class PassengerStatus {
    public static final String ALLOWED = "ALLOWED";
    public static final String NOT_ALLOWED = "NOT_ALLOWED";

    String code;
    Reason reason;

    public String getCode() {
        return code;
    }

    public Reason getReason() {
        return reason;
    }

    public PassengerStatus(String code, Reason reason) {
        this.code = code;
        this.reason = reason;
    }

    /**
     * Compares the code exactly with ALLOWED, so any other code, NOT_ALLOWED included, gives
     * false; a null code throws a NullPointerException.
     */
    public boolean isAllowed(){
        return code.equals(ALLOWED);
    }

}
