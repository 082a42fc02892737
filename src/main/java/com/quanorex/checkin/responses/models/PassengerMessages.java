/*
 * Links a passenger id to plain text messages for that passenger; both fields are private and can
 * only be read.
 */
package com.quanorex.checkin.responses.models;

import java.util.List;

public class PassengerMessages {
    private String id;
    private List<String> messages;
    public String getId() {
        return id;
    }

    public List<String> getMessages() {
        return messages;
    }
}
