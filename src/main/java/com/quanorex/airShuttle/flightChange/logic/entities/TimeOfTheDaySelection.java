/*
 * Time-of-day filters for the flight list, where ALL means no filtering by hour.
 */
package com.quanorex.airShuttle.flightChange.logic.entities;

public enum TimeOfTheDaySelection {
    ALL,
    MORNING,
    AFTERNOON
}
