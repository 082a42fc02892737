/*
 * Callback that receives the service response once an upgrade submission succeeds.
 */
package com.quanorex.checkin.net.listeners;

import com.quanorex.core.services.pacc.responses.PutUpgradingResponse;

public interface PutUpgradingListener extends CheckinServiceListener {

    void onPutUpgradeSuccess(PutUpgradingResponse response);
}
