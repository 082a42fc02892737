/*
 * List of per-passenger errors that can report the description of the first error.
 */
package com.quanorex.checkin.responses;

import com.quanorex.checkin.responses.models.CheckinError;
import com.quanorex.checkin.responses.models.PassengerErrors;

import java.util.ArrayList;

public class PassengersErrorsResponse extends ArrayList<PassengerErrors> {
    /**
     * Reads entry 0 and then its first error. An empty outer or inner list makes get(0) throw
     * IndexOutOfBoundsException. Null is returned only when the entry or the error is null.
     */
    public String getFirstError() {
        PassengerErrors firsPassengerErrors = get(0);
        if (firsPassengerErrors != null) {
            CheckinError firstError = firsPassengerErrors.getErrors().get(0);
            if (firstError != null) {
                return firstError.getDescription();
            }
        }

        return null;
    }
}
