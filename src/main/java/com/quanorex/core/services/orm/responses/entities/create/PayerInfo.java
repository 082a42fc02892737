/*
 * Groups a payer's personal, primary contact and identity details; the constructor stores the
 * three references as given, without checks, and the getters return them unchanged.
 */
package com.quanorex.core.services.orm.responses.entities.create;

public class PayerInfo {
    private PersonalInfo personalInfo;
    private PrimaryContactInfo contactInfo;
    private IdInfo idInfo;

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public PrimaryContactInfo getContactInfo() {
        return contactInfo;
    }

    public IdInfo getIdInfo() {
        return idInfo;
    }

    public PayerInfo(PersonalInfo personalInfo, PrimaryContactInfo contactInfo, IdInfo idInfo) {
        this.personalInfo = personalInfo;
        this.contactInfo = contactInfo;
        this.idInfo = idInfo;
    }
}
