/*
 * Callbacks for changing an order slice: a success response, and a separate path that
 * AirShuttleManager triggers on HTTP 409.
 */
package com.quanorex.airShuttle.common.logic.net.listeners;

import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.services.orm.responses.ChangeOrderSliceResponse;

public interface ChangeOrderSliceListener extends BaseServiceListener {

    void onChangeOrderSliceSuccess(ChangeOrderSliceResponse response);

    void onFailedAfterUncheckingSomeSegments();
}
