/*
 * Marker type for the actions that zone rules carry; it declares no methods.
 */
package com.lanvotro.instrument.internal;

public interface ZoneAction {
}
