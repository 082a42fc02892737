/*
 * Runs the air shuttle network calls by passing each request to AirShuttleDao with two callbacks.
 * One is a success callback that forwards the result to the matching listener method. The other is
 * a FailureCallbackImpl built from the same listener and the status-code interceptor map from
 * AirShuttleFailureInterceptorFactory. Each method builds a new map and failure callback per call,
 * so no error routing is shared between requests. Only changeOrderSlice extends the default map,
 * and both order retrieval methods report through onRetrieveOrderSuccess.
 */
package com.quanorex.airShuttle.common.logic.net;

import com.quanorex.airShuttle.common.logic.net.listeners.ChangeOrderSliceListener;
import com.quanorex.airShuttle.common.logic.net.listeners.GetFlyNowAvailabilityListener;
import com.quanorex.airShuttle.common.logic.net.listeners.GetShuttleAvailabilityListener;
import com.quanorex.core.net.callbacks.FailureCallbackImpl;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.services.avm.requests.GetAvailabilityRequest;
import com.quanorex.core.services.avm.requests.GetFlyNowAvailabilityRequest;
import com.quanorex.core.services.orm.requests.ChangeOrderContactInfoRequest;
import com.quanorex.core.services.orm.requests.ChangeOrderSliceRequest;
import com.quanorex.core.services.orm.requests.listeners.ChangeOrderContactInfoListener;
import com.quanorex.core.services.orm.requests.listeners.RetrieveOrderListener;

import java.util.HashMap;

import javax.inject.Inject;

public class AirShuttleManager {

    private final AirShuttleDao airShuttleDao;
    private final AirShuttleFailureInterceptorFactory failureInterceptorFactory;

    @Inject
    public AirShuttleManager(AirShuttleDao airShuttleDao, AirShuttleFailureInterceptorFactory failureInterceptorFactory) {
        this.airShuttleDao = airShuttleDao;
        this.failureInterceptorFactory = failureInterceptorFactory;
    }

    public void getShuttleAvailability(GetAvailabilityRequest request, GetShuttleAvailabilityListener getShuttleAvailabilityListener) {
        FailureCallbackImpl failureCallback = new FailureCallbackImpl(getShuttleAvailabilityListener, failureInterceptorFactory.getDefaultServiceInterceptors(getShuttleAvailabilityListener));
        airShuttleDao.getShuttleAvailability(request, getShuttleAvailabilityListener::onShuttleAvailabilitySuccess, failureCallback);
    }

    public void getFlyNowAvailability(GetFlyNowAvailabilityRequest getFlyNowAvailabilityRequest, GetFlyNowAvailabilityListener getFlyNowAvailabilityListener) {
        FailureCallbackImpl failureCallback = new FailureCallbackImpl(getFlyNowAvailabilityListener, failureInterceptorFactory.getDefaultServiceInterceptors(getFlyNowAvailabilityListener));
        airShuttleDao.getFlyNowAvailability(getFlyNowAvailabilityRequest, getFlyNowAvailabilityListener::onFlyNowAvailabilitySuccess, failureCallback);
    }

    public void changeOrderSlice(String orderId,
                                 String sliceId,
                                 ChangeOrderSliceRequest changeOrderSliceRequest,
                                 ChangeOrderSliceListener listener) {

        // Starts from the default map for this listener and then adds a change-specific code;
        // because the map is fresh per call, adding 409 here does not leak into other requests.
        HashMap<Integer, ErrorInterceptor> errorInterceptorHashMap = failureInterceptorFactory.getDefaultServiceInterceptors(listener);
        // 409 is routed to onFailedAfterUncheckingSomeSegments instead of the generic handling.
        // put would replace any 409 entry already in the map, but the defaults hold only the
        // default error code and 503.
        errorInterceptorHashMap.put(409, response -> listener.onFailedAfterUncheckingSomeSegments());

        FailureCallbackImpl failureCallback = new FailureCallbackImpl(listener, errorInterceptorHashMap);

        airShuttleDao.changeOrderSlice(orderId, sliceId, changeOrderSliceRequest, listener::onChangeOrderSliceSuccess, failureCallback);
    }

    public void retrieveOrder(String pnr, String surname, RetrieveOrderListener retrieveOrderListener) {
        FailureCallbackImpl failureCallback = new FailureCallbackImpl(retrieveOrderListener,
                failureInterceptorFactory.getDefaultServiceInterceptors(retrieveOrderListener));

        // The DAO callback delivers only the order, so the lambda captures pnr and surname and
        // passes them to the listener together with it.
        airShuttleDao.retrieveOrder(pnr, surname, order -> retrieveOrderListener.onRetrieveOrderSuccess(order, pnr, surname), failureCallback);
    }

    public void retrieveCachedOrder(String cachedOrderId, String pnr, String surname, RetrieveOrderListener retrieveOrderListener) {
        FailureCallbackImpl failureCallback = new FailureCallbackImpl(retrieveOrderListener,
                failureInterceptorFactory.getDefaultServiceInterceptors(retrieveOrderListener));

        // The DAO lookup uses cachedOrderId alone, and pnr and surname never reach the DAO. They
        // are only handed back to the listener, as in retrieveOrder, so both retrieval paths end
        // in the same onRetrieveOrderSuccess call.
        airShuttleDao.retrieveCachedOrder(cachedOrderId, order -> retrieveOrderListener.onRetrieveOrderSuccess(order, pnr, surname), failureCallback);
    }

    public void changeOrderContactInfo(String orderId, ChangeOrderContactInfoRequest changeOrderContactInfoRequest, ChangeOrderContactInfoListener changeOrderContactInfoListener) {
        FailureCallbackImpl failureCallback = new FailureCallbackImpl(changeOrderContactInfoListener, failureInterceptorFactory.getDefaultServiceInterceptors(changeOrderContactInfoListener));
        airShuttleDao.changeOrderContactInfo(orderId, changeOrderContactInfoRequest, changeOrderContactInfoListener::onChangeOrderContactInfoSuccess, failureCallback);
    }
}
