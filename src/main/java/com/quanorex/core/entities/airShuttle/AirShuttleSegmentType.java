/*
 * String constants for the two segment states, each equal to its own name.
 */
package com.quanorex.core.entities.airShuttle;

public class AirShuttleSegmentType {
  public static final String CONFIRMED = "CONFIRMED";
  public static final String OPEN = "OPEN";
}
