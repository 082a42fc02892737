/*
 * Describes an ancillary whose deletion failed, identified by its type string.
 */
package com.quanorex.checkin.responses.models;

public class FailedToDeleteAncillary {
    String type;

    public String getType() {
        return type;
    }

    public String getErrorMessage() {
        return "";
    }
}
