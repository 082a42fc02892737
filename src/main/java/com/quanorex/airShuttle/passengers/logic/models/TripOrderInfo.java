/*
 * Pairs an order's contact info with a verified flag. Only the flag can change after construction.
 */
package com.quanorex.airShuttle.passengers.logic.models;

import com.quanorex.booking.passengers.logic.models.ContactInfo;

public class TripOrderInfo {
    private ContactInfo contactInfo;
    private boolean verified;

    public TripOrderInfo(ContactInfo contactInfo, boolean verified) {
        this.contactInfo = contactInfo;
        this.verified = verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }
}
