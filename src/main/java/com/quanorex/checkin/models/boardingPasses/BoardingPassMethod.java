/*
 * Carries a type string and a list of format strings.
 */
package com.quanorex.checkin.models.boardingPasses;

import java.util.List;

public class BoardingPassMethod {
    /**
     * These are per-instance, non-final fields, so each object holds its own copy.
     */
    public String HPBT = "HPBT";
    public String BOARDING_CARD = "BOARDING_CARD";
    String type;
    List<String> formats;

    public String getType() {
        return type;
    }

    public List<String> getFormats() {
        return formats;
    }

}
