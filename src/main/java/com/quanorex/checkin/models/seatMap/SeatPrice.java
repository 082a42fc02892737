/*
 * Read-only seat price entry: a BigDecimal amount with a price code and a type string, and no
 * setters.
 */
package com.quanorex.checkin.models.seatMap;

import java.math.BigDecimal;

public class SeatPrice {
    private BigDecimal amount;
    private String seatPriceCode;
    private String type;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getSeatPriceCode() {
        return seatPriceCode;
    }

    public String getType() {
        return type;
    }
}
