/*
 * Describes a fare: the amount as a BigDecimal for exact decimal values, its currency and fare
 * code, and the ids of the segments it covers, returned as the same list object.
 */
package com.quanorex.core.services.orm.responses.entities.create;

import java.math.BigDecimal;
import java.util.List;

public class SegmentPrice {
    private BigDecimal fare;
    private String currency;
    private String fareCode;
    private List<String> segmentIds;

    public BigDecimal getFare() {
        return fare;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFareCode() {
        return fareCode;
    }

    public List<String> getSegmentIds() {
        return segmentIds;
    }
}
