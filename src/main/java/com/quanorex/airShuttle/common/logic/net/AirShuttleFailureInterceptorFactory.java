/*
 * Builds, per service listener, the map from HTTP status code to ErrorInterceptor that
 * FailureCallbackImpl consults. The default error code parses the body into a DefaultErrorResponse
 * for onGenericError, and 503 goes to onServicesInMaintenanceMode.
 */
package com.quanorex.airShuttle.common.logic.net;

import com.google.gson.Gson;
import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.net.callbacks.FailureCallbackImpl;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ErrorResponse;

import java.util.HashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AirShuttleFailureInterceptorFactory {

    private final Gson gson;

    @Inject
    public AirShuttleFailureInterceptorFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * A new HashMap is returned on each call, so a caller may put extra codes without affecting
     * other requests.
     */
    public HashMap<Integer, ErrorInterceptor> getDefaultServiceInterceptors(BaseServiceListener listener) {
        HashMap<Integer, ErrorInterceptor> hashMap = new HashMap<>();
        hashMap.put(FailureCallbackImpl.DEFAULT_ERROR_CODE, response -> listener.onGenericError(getErrorAs(response, DefaultErrorResponse.class)));
        hashMap.put(503, response -> listener.onServicesInMaintenanceMode());
        return hashMap;
    }

    /**
     * Any exception while parsing yields null, so onGenericError may receive null; the finally
     * block closes the body on both paths.
     */
    @Nullable
    private <T> T getErrorAs(ErrorResponse errorResponse, Class<T> klass) {
        try {
            return gson.fromJson(errorResponse.getResponseBody().charStream(), klass);
        } catch (Exception e) {
            return null;
        } finally {
            errorResponse.getResponseBody().close();
        }
    }
}
