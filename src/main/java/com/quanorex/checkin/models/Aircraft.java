/*
 * Holds an aircraft model name that is exposed read-only; nothing in this class assigns it.
 */
package com.quanorex.checkin.models;

public class Aircraft {
    private String model;

    public String getModel() {
        return model;
    }
}
