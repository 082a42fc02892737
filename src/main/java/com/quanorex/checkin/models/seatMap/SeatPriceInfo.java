/*
 * Groups a currency with legend prices and per-seat SeatPrice entries. The getters hand out the
 * held lists directly, not copies.
 */
package com.quanorex.checkin.models.seatMap;

import com.quanorex.common.net.entities.Currency;

import java.util.ArrayList;
import java.util.List;

public class SeatPriceInfo {
    private Currency currency;
    private List<LegendPrice> legendPrices;
    private ArrayList<SeatPrice> seatPrices;

    public Currency getCurrency() {
        return currency;
    }

    public ArrayList<SeatPrice> getSeatPrices() {
        return seatPrices;
    }

    public List<LegendPrice> getLegendPrices() {
        return legendPrices;
    }

}
