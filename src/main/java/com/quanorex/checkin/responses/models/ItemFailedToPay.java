/*
 * Names one ancillary item whose payment failed by its type string.
 */
package com.quanorex.checkin.responses.models;

public class ItemFailedToPay {
    String type;

    public String getType() {
        return type;
    }
}
