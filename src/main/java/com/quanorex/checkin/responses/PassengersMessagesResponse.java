/*
 * List of per-passenger messages that exposes the first message text.
 */
package com.quanorex.checkin.responses;

import com.quanorex.checkin.responses.models.PassengerMessages;

import java.util.ArrayList;

public class PassengersMessagesResponse extends ArrayList<PassengerMessages> {
    /**
     * Index 0 must exist in both the outer list and the first entry's messages. Null comes back
     * only from a null entry or a null message.
     */
    public String getFirstError() {
        PassengerMessages firsPassengerMessages = get(0);
        if (firsPassengerMessages != null) {
            String firstError = firsPassengerMessages.getMessages().get(0);
            if (firstError != null) {
                return firstError;
            }
        }

        return null;
    }
}
