/*
 * Immutable pair of a community code and a large-family certificate number, carried in order
 * requests for a large-family discount.
 */
package com.quanorex.core.services.orm.requests.entities;

public class LargeFamilyDiscountInfo {
    public final String communityCode;
    public final String largeFamilyCertificateNumber;

    public LargeFamilyDiscountInfo(String communityCode, String largeFamilyCertificateNumber) {
        this.communityCode = communityCode;
        this.largeFamilyCertificateNumber = largeFamilyCertificateNumber;
    }
}
