/*
 * Read-only price band of integer bounds from and to, a BigDecimal total and an airport amount;
 * this class never assigns any of them.
 */
package com.quanorex.common.ancillaries.old;

import java.math.BigDecimal;

public class PriceRange {

    private int from;
    private int to;
    private BigDecimal total;
    private BigDecimal airportAmount;

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getAirportAmount() {
        return airportAmount;
    }

}
