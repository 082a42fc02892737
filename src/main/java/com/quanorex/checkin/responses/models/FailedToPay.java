/*
 * Splits unpaid ancillaries into booking-level items and per-passenger groups, where each item is
 * an ItemFailedToPay.
 */
package com.quanorex.checkin.responses.models;

import java.util.List;

public class FailedToPay{
    List<ItemFailedToPay> bookingAncillaries;

    List<PassengerWithItemsFailedToPay> passengers;

    public List<ItemFailedToPay> getBookingAncillaries() {
        return bookingAncillaries;
    }

    public List<PassengerWithItemsFailedToPay> getPassengers() {
        return passengers;
    }

    /**
     * Short-circuits, so passengers is read only when bookingAncillaries is empty; each list must
     * be non-null when it is read.
     */
    public boolean hasAnyFailedToPayAncillary() {
        return bookingAncillaries.size() != 0
            || passengers.size() != 0;
    }

    /**
     * Ties a passenger id to that passenger's unpaid ancillaries.
     */
    public static class PassengerWithItemsFailedToPay{
        String id;
        List<ItemFailedToPay> passengerAncillaries;

        public String getId() {
            return id;
        }

        public List<ItemFailedToPay> getPassengerAncillaries() {
            return passengerAncillaries;
        }
    }
}
