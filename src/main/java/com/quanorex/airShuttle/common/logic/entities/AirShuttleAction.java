/*
 * Lists the four actions that can be named for an air shuttle segment.
 */
package com.quanorex.airShuttle.common.logic.entities;

public enum AirShuttleAction {

    CHANGE_SEAT,
    BOARDING_PASS,
    CHECKIN,
    CHANGE_FLIGHT
}
