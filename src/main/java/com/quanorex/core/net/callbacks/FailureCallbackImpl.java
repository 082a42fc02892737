/*
 * Routes a failed request's HttpClientError either to a BaseServiceListener or to an
 * ErrorInterceptor picked by error code. apply() delegates to handleError, which tests the error's
 * runtime type in a fixed order and stops at the first match. The interceptor map is keyed by
 * error code, with DEFAULT_ERROR_CODE as the fallback entry. Any exception escaping the routing
 * becomes a ParsingError or UnknownError for the listener.
 */
package com.quanorex.core.net.callbacks;

import com.google.gson.JsonParseException;
import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.android.data.core.services.exceptions.PasswordRecoveryError;
import com.quanorex.android.data.core.services.exceptions.UserLockedError;
import com.quanorex.common.net.listeners.BaseServiceListener;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.net.models.ErrorResponse;
import com.quanorex.core.net.models.MaintenanceModeError;
import com.quanorex.core.net.models.NetworkError;
import com.quanorex.core.net.models.ParsingError;
import com.quanorex.core.net.models.ServerError;
import com.quanorex.core.net.models.UnknownError;

import java.util.HashMap;

import timber.log.Timber;

public class FailureCallbackImpl implements FailureCallback {

    /**
     * Map key of the fallback interceptor, used when the map has no entry for an error's own code.
     */
    public static final int DEFAULT_ERROR_CODE = 9999;

    private final BaseServiceListener callback;
    private final HashMap<Integer, ErrorInterceptor> interceptors;

    public FailureCallbackImpl(BaseServiceListener callback, HashMap<Integer, ErrorInterceptor> interceptors){
        this.callback = callback;
        this.interceptors = interceptors;
    }

    @Override
    public void apply(HttpClientError errorResponse) {
        apply(callback, interceptors, errorResponse);
    }

    /**
     * JsonParseException is caught before the general Exception branch, so a parse failure reports
     * ParsingError while every other exception reports UnknownError.
     */
    protected void apply(BaseServiceListener callback, HashMap<Integer, ErrorInterceptor> interceptors, HttpClientError error){
        try {

            handleError(callback, interceptors, error);

        } catch (JsonParseException jpe) {

            Timber.i("CheckinFailureCallback -> Error parsing error");
            callback.onGenericError(new ParsingError());

        } catch (Exception e) {
            Timber.i("CheckinFailureCallback -> unknown error");
            callback.onGenericError(new UnknownError());
        }
    }


    /**
     * Checks run top to bottom, so an error matching several types is handled by the first. For
     * example, ServerError is tested before the ErrorResponse branch.
     */
    protected void handleError(BaseServiceListener callback, HashMap<Integer, ErrorInterceptor> interceptors, HttpClientError error) throws Exception, JsonParseException {

        if(error instanceof NetworkError) {

            callback.onGenericError(error);

        } else if (error instanceof ParsingError) {

            callback.onGenericError(error);

        } else if (error instanceof ServerError) {

            onServerError(callback, interceptors, error);

        } else if (error instanceof UserLockedError) {

            callback.onLockedUserException();

        } else if (error instanceof PasswordRecoveryError) {

            callback.onPasswordExpiredException();

        } else if (error instanceof MaintenanceModeError) {

            callback.onServicesInMaintenanceMode();

        } else if(error instanceof ErrorResponse) {

            onErrorResponse(interceptors, (ErrorResponse)error);

        } else {

            Timber.i("BaseFailureCallback -> unknown error");
            callback.onGenericError(new UnknownError());
        }
    }

    /**
     * For example, an ErrorResponse with code 401 goes to the interceptor stored under 401 if one
     * exists, otherwise to the one under DEFAULT_ERROR_CODE.
     */
    private void onErrorResponse(HashMap<Integer, ErrorInterceptor> interceptors, ErrorResponse error) throws Exception {

        int errorCode = error.getCode();

        if (interceptors.containsKey(errorCode)) {

            interceptors.get(errorCode).intercept(error);

        } else {

            // With no default entry, get returns null and this call throws NullPointerException,
            // which apply reports as UnknownError.
            interceptors.get(DEFAULT_ERROR_CODE).intercept(error);
        }
    }

    /**
     * Tries three targets in turn: the interceptor under ServerError.HTTP_CODE, then the default
     * interceptor, then the listener's onGenericError with the original error.
     */
    private void onServerError(BaseServiceListener callback, HashMap<Integer, ErrorInterceptor> interceptors, HttpClientError error) throws Exception {
        if (interceptors.containsKey(ServerError.HTTP_CODE)) {
            // A fresh ErrorResponse carrying only the HTTP code is passed; the original error
            // object is not forwarded.
            interceptors.get(ServerError.HTTP_CODE).intercept(new ErrorResponse( ServerError.HTTP_CODE,null));
        } else {
            if (interceptors.containsKey(DEFAULT_ERROR_CODE)) {
                // The default interceptor receives null here, so it has to handle a missing error.
                interceptors.get(DEFAULT_ERROR_CODE).intercept(null);
            } else {
                callback.onGenericError(error);
            }
        }
    }
}
