/*
 * Check-in listener with a no-argument success callback; the subinterfaces here bind T to a
 * response type or Void.
 */
package com.quanorex.checkin.net.listeners;

public interface GenericCheckinServiceListener<T> extends CheckinServiceListener {

    void onSuccess();
}
