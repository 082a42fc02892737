/*
 * Holds the pending-confirmation screen data: booking info lines plus contact text, fixed at
 * construction.
 */
package com.quanorex.common.payment.confirmationPending.logic.viewModels;

import java.util.List;

public class ConfirmationPendingViewModel{

    private List<BookingInfoLineViewModel> lines;
    private String contactInfo;

    public ConfirmationPendingViewModel(List<BookingInfoLineViewModel> lines, String contactInfo){
        // The list reference is kept as passed, not copied, so later changes the caller makes to
        // it show through getLines.
        this.lines = lines;
        this.contactInfo = contactInfo;
    }

    public List<BookingInfoLineViewModel> getLines(){
        return lines;
    }

    public String getContactInfo(){
        return contactInfo;
    }
}
