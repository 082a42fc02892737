/*
 * Holds a warning message with its type, the applying and discarding feature strings, and the
 * passenger strings, all exposed through getters only.
 */
package com.quanorex.checkin.models.seatMap;

import java.util.List;

public class WarningMessage {

    /**
     * Nothing in the class restricts type to these two constants; the field is a plain String.
     */
    public static final String DISCLAIMER = "DISCLAIMER";
    public static final String INFORMATION = "INFORMATION";

    List<String> applyingFeatures;
    List<String> discardingFeatures;
    List<String> passengers;
    String message;
    String type;

    public List<String> getApplyingFeatures() {
        return applyingFeatures;
    }

    public List<String> getDiscardingFeatures() {
        return discardingFeatures;
    }

    public List<String> getPassengers() {
        return passengers;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
