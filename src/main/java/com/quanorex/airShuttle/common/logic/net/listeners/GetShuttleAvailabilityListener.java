/*
 * Callback receiving the availability response of a shuttle availability request, alongside the
 * shared failure methods of BaseServiceListener.
 */
package com.quanorex.airShuttle.common.logic.net.listeners;

import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;

public interface GetShuttleAvailabilityListener extends BaseServiceListener {

    void onShuttleAvailabilitySuccess(GetAvailabilityResponse getAvailabilityResponse);

}
