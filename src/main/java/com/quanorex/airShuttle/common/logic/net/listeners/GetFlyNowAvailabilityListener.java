/*
 * Callback receiving the availability response of a fly-now availability request, plus the failure
 * methods of BaseServiceListener.
 */
package com.quanorex.airShuttle.common.logic.net.listeners;

import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;

public interface GetFlyNowAvailabilityListener extends BaseServiceListener {
    void onFlyNowAvailabilitySuccess(GetAvailabilityResponse getAvailabilityResponse);
}
