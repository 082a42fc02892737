/*
 * Immutable: both strings are fixed by the constructor and returned unchanged by the getters, with
 * no null or format checks.
 */
package com.quanorex.common.payment.confirmationPending.logic.viewModels;

/**
 * One title/value line of the pending confirmation screen.
 */
public class BookingInfoLineViewModel {
    private final String title;
    private final String value;

    public BookingInfoLineViewModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
