/*
 * Immutable, serializable holder of a summary type with an optional slice id and fare commercial
 * code, carried to FareSummaryActivity in intent extras and saved state by
 * FareSummaryActivityStarter.
 */
package com.quanorex.booking.summary.ui.utils;

import com.quanorex.booking.summary.ui.BookingSummaryViewController;

import java.io.Serializable;

public class BookingSummaryOptions implements Serializable {

    private final BookingSummaryViewController.SummaryType summaryType;
    /**
     * Every field is final and is an enum or a String, so an instance cannot change after it is
     * built.
     */
    private final String sliceId;
    private final String fareCommercialCode;

    /**
     * The shorter constructors set the missing fields to null, so callers of getSliceId and
     * getFareCommercialCode must handle null for options built with only a type.
     */
    public BookingSummaryOptions(BookingSummaryViewController.SummaryType summaryType) {
        this.summaryType = summaryType;
        this.sliceId = null;
        this.fareCommercialCode = null;
    }

    public BookingSummaryOptions(BookingSummaryViewController.SummaryType summaryType, String sliceId) {
        this.summaryType = summaryType;
        this.sliceId = sliceId;
        this.fareCommercialCode = null;
    }

    public BookingSummaryOptions(BookingSummaryViewController.SummaryType summaryType, String sliceId, String fareCommercialCode) {
        this.summaryType = summaryType;
        this.sliceId = sliceId;
        this.fareCommercialCode = fareCommercialCode;
    }

    public BookingSummaryViewController.SummaryType getSummaryType() {
        return summaryType;
    }

    public String getSliceId() {
        return sliceId;
    }

    public String getFareCommercialCode() {
        return fareCommercialCode;
    }
}
