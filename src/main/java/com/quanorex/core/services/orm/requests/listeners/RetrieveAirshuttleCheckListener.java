/*
 * Callbacks for the air-shuttle check of an order, added to those of BaseServiceListener. One
 * method receives the parsed check response, and the other receives the HttpClientError when the
 * check fails.
 */
package com.quanorex.core.services.orm.requests.listeners;

import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.services.orm.responses.RetrieveAirShuttleCheckResponse;

public interface RetrieveAirshuttleCheckListener extends BaseServiceListener {

    void onRetrieveAirshuttleCheckSuccess(RetrieveAirShuttleCheckResponse checkResponse);

    void onRetrieveAirshuttleCheckFails(HttpClientError error);
}
