package com.quanorex.core.services.avm.responses.entities.availability;

import com.quanorex.android.data.core.dto.shared.common.PriceDTO;

import org.joda.time.LocalDate;

/**
 * Class CalendarCell.
 */
public class CalendarCell {

    /** The available */
    private boolean available;

    /** The adult price */
    private PriceDTO adultPrice;

    /** The per passenger price */
    private PriceDTO perPassengerPrice;

    /** The total price */
    private PriceDTO totalPrice;

    /** The fare family */
    private String fareFamily;

    /** Is best price */
    private boolean bestPrice;

    /** Bound date */
    private LocalDate boundDate;

    /** Is the selected date */
    private boolean selectedDate;

    /**
     * The three price fields are independent; none is derived from another here, so each may be
     * null on its own.
     */
    public PriceDTO getAdultPrice() {
        return adultPrice;
    }

    public PriceDTO getPerPassengerPrice() {
        return perPassengerPrice;
    }

    public PriceDTO getTotalPrice() {
        return totalPrice;
    }

    public String getFareFamily() {
        return fareFamily;
    }

    public boolean isBestPrice() {
        return bestPrice;
    }

    /**
     * LocalDate has no time or zone, so cells are matched by calendar day only.
     */
    public LocalDate getBoundDate() {
        return boundDate;
    }

    public boolean isSelectedDate() {
        return selectedDate;
    }

    /**
     * False unless set; nothing here derives it from the prices.
     */
    public boolean isAvailable() {
        return available;
    }
}
