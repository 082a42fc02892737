/*
 * Marks whether a summarized slice is the outbound or the return leg.
 */
package com.quanorex.booking.summary.logic.models;

public enum SliceType {
    OUTBOUND,
    RETURN
}
