/*
 * Holds what the check-in confirmation screen shows: a list of email addresses, a flag for error
 * 206 and an insurance number, each read back through a getter.
 */
package com.quanorex.common.checkinConfirmation.logic.viewModels;

import java.util.List;

public class CheckinConfirmationViewModel {

    private final List<String> emails;
    private final boolean error206;
    private final String insuranceNumber;

    public CheckinConfirmationViewModel(List<String> emails, boolean error206, String insuranceNumber) {
        // The list reference is stored as passed, so later changes the caller makes to it show
        // through getEmails.
        this.emails = emails;
        this.error206 = error206;
        this.insuranceNumber = insuranceNumber;
    }

    public List<String> getEmails() {
        return emails;
    }

    public boolean isError206() {
        return error206;
    }

    public String getInsuranceNumber() {
        return insuranceNumber;
    }
}
