/*
 * Payer details for payment, combining the payment-specific PayerPersonalInfo with contact and
 * identity types shared with the orm create entities, plus a RequestAddress.
 */
package com.quanorex.core.services.ppm.responses.entities;

import com.quanorex.core.services.orm.requests.entities.RequestAddress;
import com.quanorex.core.services.orm.responses.entities.create.IdInfo;
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo;

public class PayerInfo {
    private PayerPersonalInfo personalInfo;
    private PrimaryContactInfo contactInfo;
    private IdInfo idInfo;
    private RequestAddress address;

    public PayerPersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public PrimaryContactInfo getContactInfo() {
        return contactInfo;
    }

    public IdInfo getIdInfo() {
        return idInfo;
    }

    public RequestAddress getAddress() {
        return address;
    }

    /**
     * Stores all four references as given, with no null checks or copies, so the caller and this
     * object share the same instances.
     */
    public PayerInfo(PayerPersonalInfo personalInfo, PrimaryContactInfo contactInfo, IdInfo idInfo, RequestAddress address) {
        this.personalInfo = personalInfo;
        this.contactInfo = contactInfo;
        this.idInfo = idInfo;
        this.address = address;
    }
}
