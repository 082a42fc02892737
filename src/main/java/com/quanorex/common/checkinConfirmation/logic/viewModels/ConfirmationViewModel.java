/*
 * Carries the fast-track and VIP flags, their airport strings and two permission flags for a
 * confirmation screen. All fields are final and set once in a constructor. The shorter constructor
 * is for callers that cannot bill another flight or save frequent flyer info.
 */
package com.quanorex.common.checkinConfirmation.logic.viewModels;

public class ConfirmationViewModel {

    private final boolean hasFastTrack;
    private final boolean hasVip;
    private final boolean canBillAnotherFlight;
    private final boolean canSaveFrequentFlyerInfo;
    /**
     * Airport lists are kept as single strings and are not split or checked here.
     */
    private final String fastTrackAirports;
    private final String vipAirports;

    /**
     * Both permission flags are fixed to false here, so getCanBillAnotherFlight and
     * getCanSaveFrequentFlyerInfo always return false for objects built this way.
     */
    public ConfirmationViewModel(boolean hasFastTrack, boolean hasVip, String fastTrackAirports, String vipAirports) {
        this.hasFastTrack = hasFastTrack;
        this.hasVip = hasVip;
        this.canBillAnotherFlight = false;
        this.canSaveFrequentFlyerInfo = false;
        this.fastTrackAirports = fastTrackAirports;
        this.vipAirports = vipAirports;
    }

    /**
     * Full form: every flag is taken from the caller, with no checks linking the airport strings
     * to hasFastTrack or hasVip.
     */
    public ConfirmationViewModel(
            boolean hasFastTrack,
            boolean hasVip,
            boolean canBillAnotherFlight,
            boolean canSaveFrequentFlyerInfo,
            String fastTrackAirports,
            String vipAirports) {
        this.hasFastTrack = hasFastTrack;
        this.hasVip = hasVip;
        this.canBillAnotherFlight = canBillAnotherFlight;
        this.canSaveFrequentFlyerInfo = canSaveFrequentFlyerInfo;
        this.fastTrackAirports = fastTrackAirports;
        this.vipAirports = vipAirports;
    }

    public boolean hasFastTrack() {
        return hasFastTrack;
    }

    public boolean hasVip() {
        return hasVip;
    }

    public String getFastTrackAirports() {
        return fastTrackAirports;
    }

    public String getVipAirports() {
        return vipAirports;
    }

    public boolean getCanBillAnotherFlight() {
        return canBillAnotherFlight;
    }

    public boolean getCanSaveFrequentFlyerInfo() {
        return canSaveFrequentFlyerInfo;
    }
}
