/*
 * Exposes an update-required flag and an endpoint list; nothing in this class assigns them, so
 * they read false and null until set.
 */
package com.quanorex.core.net.responses;

import com.quanorex.android.common.common.net.ApiEndpoint;

import java.util.List;

public class GetEndpointsResponse {

    boolean requiredUpdate;

    List<ApiEndpoint> endpoints;


    public boolean isRequiredUpdate() {
        return requiredUpdate;
    }


    public List<ApiEndpoint> getEndpoints() {
        return endpoints;
    }
}
