/*
 * Holds string keys grouped by screen, and each value equals its constant's name. The
 * SegmentActions keys match the literal keys TripSegmentViewModelBuilder passes to
 * LabelViewModelBuilder. The Passengers keys name the contact and frequent-flyer fields.
 */
package com.quanorex.airShuttle.common.ui;

public class AirShuttleFields {

    public static class SegmentActions {
        public static final String flyNowAction = "flyNowAction";
        public static final String changeFlightAction = "changeFlightAction";
        public static final String boardingPassAction = "boardingPassAction";
        public static final String changeSeatAction = "changeSeatAction";
        public static final String checkinAction = "checkinAction";
    }

    public static class Passengers {
        public static final String contactIsValidField = "contactIsValidField";
        public static final String contactEmailField= "contactEmailField";
        public static final String contactPhoneNumberField = "contactPhoneNumberField";
        public static final String ffIsValidField = "ffIsValidField";
        public static final String ffCompanyCodeField = "ffCompanyCodeField";
        public static final String ffCompanyNumberField = "ffCompanyNumberField";
    }
}
