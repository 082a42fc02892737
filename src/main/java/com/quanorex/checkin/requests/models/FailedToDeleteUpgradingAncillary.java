/*
 * Represents a failed ancillary deletion whose message comes from a nested CheckinError.
 */
package com.quanorex.checkin.requests.models;

import com.quanorex.checkin.responses.models.CheckinError;
import com.quanorex.checkin.responses.models.FailedToDeleteAncillary;

public class FailedToDeleteUpgradingAncillary extends FailedToDeleteAncillary {

    CheckinError error;

    public CheckinError getError() {
        return error;
    }

    /**
     * Returns the nested error's description, or null when no error is present.
     */
    @Override
    public String getErrorMessage() {
        if (error != null) {
            return error.getDescription();
        } else {
            return null;
        }
    }
}
