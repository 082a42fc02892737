/*
 * Declares one method that receives a SeatMapActivity as its injection target.
 */
package com.quanorex.checkin.seat.seatmap.ui;

public interface SeatMapActivity_GeneratedInjector {
    void injectSeatMapActivity(SeatMapActivity target);
}
