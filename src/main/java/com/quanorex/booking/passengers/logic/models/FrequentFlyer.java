/*
 * Holds one frequent flyer membership: a FrequentFlyerType, whose IATA company code names the
 * carrier, and the membership number. The static from method turns a FrequentFlyerInfo entity into
 * this model, and toString joins the company code and number into one string. Both fields are
 * mutable, and getCompany reads the type on each call, so it always reflects the latest setter
 * call.
 */
package com.quanorex.booking.passengers.logic.models;

import com.quanorex.checkin.models.FrequentFlyerType;
import com.quanorex.core.services.orm.responses.entities.FrequentFlyerInfo;

public class FrequentFlyer {

    private FrequentFlyerType frequentFlyerType;
    private String number;

    public FrequentFlyer(FrequentFlyerType frequentFlyerType, String number) {
        this.frequentFlyerType = frequentFlyerType;
        this.number = number;
    }

    public FrequentFlyerType getFrequentFlyerType() {
        return frequentFlyerType;
    }

    public void setFrequentFlyerType(FrequentFlyerType frequentFlyerType) {
        this.frequentFlyerType = frequentFlyerType;
    }

    public String getNumber() {
        return number;
    }

    public String getCompany() {
        // Returns null when no type is set, so a caller must handle a membership that has a number
        // but no carrier.
        return frequentFlyerType != null ? frequentFlyerType.getIataCompanyCode() : null;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * A null entity gives null instead of throwing; otherwise the entity's company string is
     * wrapped in a new FrequentFlyerType.
     */
    public static FrequentFlyer from(FrequentFlyerInfo frequentFlyerInfo) {
        if (frequentFlyerInfo != null) {
            return new FrequentFlyer(new FrequentFlyerType(frequentFlyerInfo.getCompany()), frequentFlyerInfo
                    .getNumber());
        }
        return null;
    }

    /**
     * Returns the company code followed by the number, or an empty string when there is no number.
     */
    @Override
    public String toString() {
        // The literal text "null" is treated like a real null, so both give "". For company "XY"
        // and number "123" the result is "XY123"; with no company it is "123".
        if (number != null && !number.equals("null")) {
            if (getCompany() != null) {
                return getCompany() + number;
            }
            return number;
        }
        return "";
    }
}
