/*
 * Carries only the ALLOWED status string constant; instances hold no state.
 */
package com.quanorex.checkin.models;

public class CheckinSegmentStatus {
    public static final String ALLOWED = "ALLOWED";

    public CheckinSegmentStatus() {
    }
}
