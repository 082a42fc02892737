/*
 * Holds a frequent-flyer membership as company code, number and top tier. It renders the
 * membership as text and compares it with a FrequentFlyerInfo from the order service.
 */
package com.quanorex.checkin.models;

import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo;

public class FrequentFlyer {
    String iataCompanyCode;
    String number;
    String topTier;

    public FrequentFlyer(String company, String number, String topTier) {
        this.iataCompanyCode = company;
        this.number = number;
        this.topTier = topTier;
    }

    public String getCompany() {
        return iataCompanyCode;
    }

    public String getNumber() {
        return number;
    }

    public String getTopTier() {
        return topTier;
    }

    /**
     * Puts the company code directly before the number, so company "XY" and number "123" give
     * "XY123"; a null company gives just the number.
     */
    @Override
    public String toString() {
        if (iataCompanyCode != null) {
            return iataCompanyCode + number;
        }

        return number;
    }

    /**
     * True only when the number and company of info are both non-null and equal to this one's; the
     * tier is ignored. A null info throws a NullPointerException.
     */
    public boolean isEqual(FrequentFlyerInfo info) {
        if (info.getNumber() != null &&
                info.getNumber().equals(number) &&
                info.getCompany() != null &&
                info.getCompany().equals(iataCompanyCode)) {
            return true;
        }
        return false;
    }
}
