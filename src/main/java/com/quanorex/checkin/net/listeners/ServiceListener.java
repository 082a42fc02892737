/*
 * Empty interface with no methods and no supertype.
 */
package com.quanorex.checkin.net.listeners;

public interface ServiceListener {
}
