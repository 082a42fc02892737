/*
 * Immutable pair of a municipality code and a resident certificate number, the resident
 * counterpart of LargeFamilyDiscountInfo in order requests.
 */
package com.quanorex.core.services.orm.requests.entities;

public class ResidentDiscountInfo {
    public final String municipalityCode;
    public final String residentCertificateNumber;

    public ResidentDiscountInfo(String municipalityCode, String residentCertificateNumber) {
        this.municipalityCode = municipalityCode;
        this.residentCertificateNumber = residentCertificateNumber;
    }
}
