/*
 * Maps HTTP error status codes to handlers that report booking failures to an ExpirableListener.
 * The handlers parse the error body with the injected Gson where the listener needs its details.
 */
package com.quanorex.booking.common.net;

import com.google.gson.Gson;
import com.quanorex.checkin.net.listeners.ExpirableListener;
import com.quanorex.core.net.callbacks.FailureCallbackImpl;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ErrorResponse;

import java.util.HashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class BookingFailureInterceptorFactory {

    private final Gson gson;

    @Inject
    public BookingFailureInterceptorFactory(Gson gson) {
        this.gson = gson;
    }

    public HashMap<Integer, ErrorInterceptor> getDefaultServiceInterceptors(ExpirableListener listener) {
        // A fresh map is built on each call, so a caller may change its copy without affecting
        // later calls.
        HashMap<Integer, ErrorInterceptor> map = new HashMap<>();
        map.put(FailureCallbackImpl.DEFAULT_ERROR_CODE, errorResponse -> listener.onGenericError(getErrorAs(errorResponse, DefaultErrorResponse.class)));
        map.put(410, errorResponse -> listener.onExpired(getErrorAs(errorResponse, DefaultErrorResponse.class)));
        // The 503 handler never reads the body, so getErrorAs does not run and the body is not
        // closed here.
        map.put(503, errorResponse -> listener.onServicesInMaintenanceMode());
        map.put(409, errorResponse -> listener.onGenericError(getErrorAs(errorResponse, DefaultErrorResponse.class)));
        return map;
    }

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
