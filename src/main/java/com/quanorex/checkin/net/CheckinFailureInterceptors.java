/*
 * Builds maps that route failed service responses, keyed by an integer code, to callbacks on a
 * listener. The shared default map sends FailureCallbackImpl.DEFAULT_ERROR_CODE to onGenericError
 * with the parsed error body, and 503 to the maintenance callback. The check-in overload adds a
 * 410 entry to those defaults. The boarding-pass map is built separately, so it has no 503 entry.
 * Every call returns a new map, so a caller can change its map without affecting other callers.
 */
package com.quanorex.checkin.net;

import com.google.gson.Gson;
import com.quanorex.checkin.net.listeners.CheckinServiceListener;
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener;
import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.net.callbacks.FailureCallbackImpl;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ErrorResponse;

import java.util.HashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckinFailureInterceptors {

    private final Gson gson;

    @Inject
    public CheckinFailureInterceptors(Gson gson) {
        this.gson = gson;
    }

    public HashMap<Integer, ErrorInterceptor> getDefaultServiceInterceptors(BaseServiceListener serviceListener) {
        return getDefaultInterceptors(serviceListener);
    }

    /**
     * Chosen over the BaseServiceListener overload when the argument's static type is
     * CheckinServiceListener; the result holds the three entries DEFAULT_ERROR_CODE, 503 and 410.
     */
    public HashMap<Integer, ErrorInterceptor> getDefaultServiceInterceptors(CheckinServiceListener serviceListener) {
        HashMap<Integer, ErrorInterceptor> customMethodInterceptors = new HashMap<>(getDefaultInterceptors(serviceListener));

        customMethodInterceptors.put(410, errorResponse -> serviceListener.onCheckinExpired());// HTTP 410 Gone

        return customMethodInterceptors;
    }

    public HashMap<Integer, ErrorInterceptor> getBoardingPassesMethodsInterceptors(GetBoardingPassesListener serviceListener) {
        HashMap<Integer, ErrorInterceptor> boardingPassMethodsInterceptors = new HashMap<>();

        // A failure under the default code goes to the boarding-pass failure callback rather than
        // onGenericError, with the body parsed as DefaultErrorResponse.
        boardingPassMethodsInterceptors.put(FailureCallbackImpl.DEFAULT_ERROR_CODE, (errorResponse) ->
                serviceListener.onGetBoardingPassesFailure(getErrorAs(errorResponse, DefaultErrorResponse.class)));

        boardingPassMethodsInterceptors.put(410, errorResponse -> serviceListener.onCheckinExpired());// HTTP 410 Gone

        return boardingPassMethodsInterceptors;
    }

    private <T extends BaseServiceListener> HashMap<Integer, ErrorInterceptor> getDefaultInterceptors(T serviceListener) {
        HashMap<Integer, ErrorInterceptor> defaultInterceptors = new HashMap<>();

        defaultInterceptors.put(FailureCallbackImpl.DEFAULT_ERROR_CODE, errorResponse ->
                serviceListener.onGenericError(getErrorAs(errorResponse, DefaultErrorResponse.class)));
        defaultInterceptors.put(503, errorResponse -> serviceListener.onServicesInMaintenanceMode());

        return defaultInterceptors;
    }

    @Nullable
    private <T> T getErrorAs(ErrorResponse errorResponse, Class<T> klass) {
        try {
            return gson.fromJson(errorResponse.getResponseBody().charStream(), klass);
        } catch (Exception exception) {
            return null;
        } finally {
            errorResponse.getResponseBody().close();
        }
    }
}
