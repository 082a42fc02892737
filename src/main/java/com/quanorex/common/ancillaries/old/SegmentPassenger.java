/*
 * Read-only link from a passenger id to a PriceFrom price; nothing here sets either field.
 */
package com.quanorex.common.ancillaries.old;

public class SegmentPassenger {

    private String passengerId;
    private PriceFrom priceFrom;

    public String getPassengerId() {
        return passengerId;
    }

    public PriceFrom getPriceFrom() {
        return priceFrom;
    }
}
