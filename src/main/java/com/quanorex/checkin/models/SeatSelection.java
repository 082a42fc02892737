/*
 * Pairs a seat with its price, which is held as a string, so no arithmetic is done here.
 */
package com.quanorex.checkin.models;

public class SeatSelection {

    Seat seat;
    String price;

    public SeatSelection(Seat seat, String price) {
        this.seat = seat;
        this.price = price;
    }

    public Seat getSeat() {
        return seat;
    }

    public String getPrice() {
        return price;
    }
}
