/*
 * Read-only pair of a BigDecimal fare and its currency string; nothing here sets either field.
 */
package com.quanorex.common.ancillaries.old;

import java.math.BigDecimal;

public class PriceFrom {
    private BigDecimal fare;
    private String currency;

    public BigDecimal getFare() {
        return fare;
    }

    public String getCurrency() {
        return currency;
    }
}
