/*
 * Empty interface with no members, so it declares no service calls.
 */
package com.quanorex.trips.common.net;

public interface TripsService {
}
