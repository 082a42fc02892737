/*
 * Marker zone action with no data, skipped when resolving a zone.
 */
package com.lanvotro.instrument.internal;

public final class EmptyZoneAction implements ZoneAction {
    public EmptyZoneAction(){
    }
}
