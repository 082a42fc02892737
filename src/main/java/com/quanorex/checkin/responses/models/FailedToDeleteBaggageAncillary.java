/*
 * Error response for a failed baggage-ancillary deletion, nested as trips, then passengers, then
 * an error; the reported message is the first passenger's error description in the first trip.
 */
package com.quanorex.checkin.responses.models;

import java.util.List;

public class FailedToDeleteBaggageAncillary extends FailedToDeleteAncillary {

    /** Class Attributes **/
    List<TripFailed> trips;

    /** Getters **/
    @Override
    public String getErrorMessage() {
        // Reads only index 0 at each level; an empty or null list, or a null error, throws here
        // rather than returning a message.
        return trips.get(0)
                .getPassengers()
                .get(0)
                .getError()
                .getDescription();
    }

    /** Classes definitions **/
    public class TripFailed {
        String id;
        List<PassengerFailed> passengers;

        public String getId() {
            return id;
        }

        public List<PassengerFailed> getPassengers() {
            return passengers;
        }
    }

    public class PassengerFailed {
        CheckinError error;
        String id;

        public String getId() {
            return id;
        }

        public CheckinError getError() {
            return error;
        }
    }
}
