/*
 * Pairs a check-in status code with its message, both read through getters.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve;

public class RetrieveCheckinStatus {
    String code;
    String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
