/*
 * Pairs the outbound and inbound calendar rows of an availability ribbon.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

public class CalendarRibbon {

    /** OutBound Row */
    private CalendarRow outBoundRow;

    /** inBound Row */
    private CalendarRow inBoundRow;

    public CalendarRow getInBoundRow() {
        return inBoundRow;
    }

    public CalendarRow getOutBoundRow() {
        return outBoundRow;
    }
}
