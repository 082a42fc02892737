/*
 * Builds a map from error codes to interceptors that forward failures to a BaseServiceListener.
 * For the generic API error code, the response body is parsed with the injected Gson into a
 * DefaultErrorResponse and passed to onGenericError. HTTP 503 triggers
 * onServicesInMaintenanceMode. getErrorAs does the parsing and closes the body afterwards.
 */
package com.quanorex.trips.common.net;

import com.google.gson.Gson;
import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.net.callbacks.FailureCallbackImpl;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ErrorResponse;

import java.net.HttpURLConnection;
import java.util.HashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TripsFailureInterceptorFactory {

    private final Gson gson;

    @Inject
    public TripsFailureInterceptorFactory(Gson gson) {
        this.gson = gson;
    }

    public HashMap<Integer, ErrorInterceptor> getDefaultServiceInterceptors(final BaseServiceListener listener) {

        // A new map is made per call, and the lambdas capture the listener passed in, so each
        // caller gets its own map bound to its own listener.
        HashMap<Integer, ErrorInterceptor> myProfileInterceptors = new HashMap<>();

        // 9999: generic API error code
        myProfileInterceptors.put(FailureCallbackImpl.DEFAULT_ERROR_CODE,
                response -> listener.onGenericError(getErrorAs(response, DefaultErrorResponse.class)));

        myProfileInterceptors.put(HttpURLConnection.HTTP_UNAVAILABLE,
                response -> listener.onServicesInMaintenanceMode());

        return myProfileInterceptors;
    }

    /**
     * Returns null when parsing throws, so onGenericError can receive null. The finally block
     * closes the body whether parsing succeeded or not, so no later reader can consume it.
     */
    @Nullable private <T> T getErrorAs(ErrorResponse errorResponse, Class<T> klass) {
        T object = null;
        try {
            object = gson.fromJson(errorResponse.getResponseBody().charStream(), klass);
        } catch (Exception e) {
            /* Ignore */
        } finally {
            errorResponse.getResponseBody().close();
        }
        return object;
    }
}
