/*
 * Coordinates the check-in network calls: each public method builds a failure callback from a map
 * of HTTP status codes to handlers, sends one or more requests through the DAO or the commons
 * manager, and turns the result into a specific listener callback. The default handler map comes
 * from CheckinFailureInterceptors, and methods add or replace entries for codes they handle
 * themselves, mostly 409, parsing the error body with Gson in getErrorAs. Several flows chain
 * calls: acceptance re-reads the cached booking before reporting, security data waits for the
 * nationalities list, and the disruption and emergency contacts are written one after the other.
 * Every field is final and set once from the injected constructor.
 */
package com.quanorex.checkin.net;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel;
import com.quanorex.checkin.common.logic.models.EmergencyContact;
import com.quanorex.checkin.models.Gender;
import com.quanorex.checkin.net.listeners.BoardingPassesServiceListenerAdapter;
import com.quanorex.checkin.net.listeners.CheckinServiceListener;
import com.quanorex.checkin.net.listeners.DownloadBoardingPassesListener;
import com.quanorex.checkin.net.listeners.GetAdditionalInfoAndEmergencyContactListener;
import com.quanorex.checkin.net.listeners.GetAdditionalInformationListener;
import com.quanorex.checkin.net.listeners.GetBoardingPassesListener;
import com.quanorex.checkin.net.listeners.GetBookingInformationListener;
import com.quanorex.checkin.net.listeners.GetBookingInformationWithNameListener;
import com.quanorex.checkin.net.listeners.GetCachedBookingInformationListener;
import com.quanorex.checkin.net.listeners.GetSeatMapListener;
import com.quanorex.checkin.net.listeners.GetSecurityInformationListener;
import com.quanorex.checkin.net.listeners.PassengerAcceptanceAndUpdateBookingListener;
import com.quanorex.checkin.net.listeners.PostPassengerAcceptanceListener;
import com.quanorex.checkin.net.listeners.PutSecurityInformationErrorListener;
import com.quanorex.checkin.net.listeners.PutUpgradingListener;
import com.quanorex.checkin.net.listeners.ShareBoardingPassListener;
import com.quanorex.checkin.net.listeners.UpdateDisruptionAndEmergencyContactsListener;
import com.quanorex.checkin.net.listeners.UpdateGenderListener;
import com.quanorex.checkin.requests.PostBoardingPassesRequest;
import com.quanorex.checkin.requests.PutSecurityInformationRequest;
import com.quanorex.checkin.requests.UpdateAdditionalInfoForPassenger;
import com.quanorex.checkin.requests.UpdateEmergencyContactForPassenger;
import com.quanorex.checkin.models.LocatorAndSurname;
import com.quanorex.checkin.responses.GetBookingErrorResponse;
import com.quanorex.checkin.responses.GetBookingResponse;
import com.quanorex.checkin.responses.PassengersErrorsResponse;
import com.quanorex.common.ancillaries.CheckinAndSeatManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.net.callbacks.FailureCallbackImpl;
import com.quanorex.core.net.callbacks.SuccessCallback;
import com.quanorex.core.net.interceptors.ErrorInterceptor;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ErrorResponse;
import com.quanorex.core.services.cism.responses.GetSeatMapResponse;
import com.quanorex.core.services.pacc.requests.PostPassengerAcceptanceRequest;
import com.quanorex.core.services.pacc.requests.UpdateAdditionalInfoRequest;
import com.quanorex.core.services.pacc.requests.UpdateEmergencyContactRequest;
import com.quanorex.core.services.pacc.requests.UpgradingRequest;
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse;
import com.quanorex.core.services.pacc.responses.GetEmergencyContactInformationResponse;
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse;
import com.quanorex.core.services.trm.responses.entities.DisruptionContact;
import com.quanorex.core.utils.Lists;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Implements CheckinAndSeatManager; getSeatMap and getBoardingPasses are marked as overrides of
 * that interface, and the injector shares one instance under singleton scope.
 */
@Singleton
public class CheckinManager implements CheckinAndSeatManager {
    /**
     * Sends the booking, acceptance, additional-info, emergency-contact, upgrade, session,
     * seat-map and boarding-pass requests; its failures reach FailureCallbackImpl.
     */
    @NonNull
    private final CheckinDao checkinDao;
    /**
     * Supplies the base status-code-to-ErrorInterceptor maps; methods then call put on the map,
     * which replaces any default handler for that code in this call.
     */
    @NonNull
    private final CheckinFailureInterceptors checkinFailureInterceptors;
    /**
     * Used only to read and write security information and to fetch the nationalities list.
     */
    @NonNull
    private final CommonsManager commonsManager;
    /**
     * Used only by getErrorAs to deserialize HTTP error bodies.
     */
    @NonNull
    private final Gson gson;

    @Inject
    public CheckinManager(@NonNull CheckinDao checkinDao,
                          @NonNull CheckinFailureInterceptors checkinFailureInterceptors,
                          @NonNull CommonsManager commonsManager,
                          @NonNull Gson gson) {
        this.checkinDao = checkinDao;
        this.checkinFailureInterceptors = checkinFailureInterceptors;
        this.commonsManager = commonsManager;
        this.gson = gson;
    }

    /**
     * Looks up a booking by check-in id, last name and first name. A 404 is taken from the default
     * handling and reported as onGroupPassengerNotFound with the id, the last name and the parsed
     * error body, which is null if the body cannot be parsed.
     */
    public void getBookingInformation(@NonNull String checkinId,
                                      @NonNull String lastName,
                                      @NonNull String name,
                                      @NonNull GetBookingInformationWithNameListener listener) {

        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        interceptors.put(404, (response) -> listener.onGroupPassengerNotFound(
                checkinId, lastName, getErrorAs(response, DefaultErrorResponse.class)));

        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);
        checkinDao.getBookingInformation(checkinId, lastName, name, listener::onGetBookingSuccess, onError);
    }

    /**
     * Looks up a booking from a locator and surname pair and reports success through onSuccess;
     * the surname is also passed to onDuplicatedSurnameError.
     */
    public void getBookingInformation(@NonNull LocatorAndSurname locatorAndSurname,
                                      @NonNull GetBookingInformationListener listener) {
        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        // A 409 whose first error code is PAC_PRM_9005 is a duplicated surname; any other 409 is
        // reported as a generic error.
        interceptors.put(409, (response) -> {
            GetBookingErrorResponse errorResponse = getErrorAs(response, GetBookingErrorResponse.class);
            if (errorResponse != null && "PAC_PRM_9005".equals(errorResponse.getFirstErrorCode())) {
                listener.onDuplicatedSurnameError(errorResponse, locatorAndSurname.getSurname());
            } else {
                // When the body did not parse, the raw ErrorResponse is passed instead, so the
                // listener still gets an argument.
                listener.onGenericError(errorResponse != null ? errorResponse : response);
            }
        });
        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);
        checkinDao.getBookingInformation(locatorAndSurname.getLocator(), locatorAndSurname.getSurname(), listener::onSuccess, onError);
    }

    /**
     * Shorthand that sends success to onGetCachedBookingInformationSuccess and failures to the
     * same listener.
     */
    public void getCachedBookingInformation(@NonNull String checkinId,
                                            @NonNull GetCachedBookingInformationListener listener) {
        getCachedBookingInformation(checkinId, listener::onGetCachedBookingInformationSuccess, listener);
    }

    /**
     * Fetches the cached booking with only the default interceptors; the Action1 becomes the DAO
     * success callback through a method reference.
     */
    public void getCachedBookingInformation(@NonNull String checkinId,
                                            @NonNull Action1<GetBookingResponse> onSuccess,
                                            @NonNull CheckinServiceListener listener) {

        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));
        checkinDao.getCachedBookingInformation(checkinId, onSuccess::call, onError);
    }

    /**
     * Two-step read: security data for the given passengers, then the nationalities list, and the
     * listener receives both together. A failure at either step goes to the same onError, and
     * after a failure in the first step the nationalities are never requested.
     */
    public void getSecurityInformationForPassengers(@NonNull String checkinId,
                                                    @NonNull List<String> passengersId,
                                                    @NonNull GetSecurityInformationListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        commonsManager.getSecurityInformationForPassenger(checkinId, passengersId,
                (GetSecurityInformationResponse response) -> {
                    // Nested inside the first success, so this request starts only once the
                    // security data has arrived.
                    commonsManager.getNationalities(
                            (nationalities) -> {
                                listener.onGetSecurityInformationSuccess(response, nationalities);
                                return Unit.INSTANCE;
                            },
                            (error) -> {
                                onError.apply(error);
                                return Unit.INSTANCE;
                            },
                            listener);
                    // The commons manager takes Kotlin function types, so each lambda here has to
                    // return Unit.INSTANCE.
                    return Unit.INSTANCE;
                },
                (error) -> {
                    onError.apply(error);
                    return Unit.INSTANCE;
                },
                listener);

    }

    /**
     * Wraps the single id in a one-element list for the DAO and hands the same id back to the
     * listener with the response.
     */
    public void getAdditionalInformationForPassenger(@NonNull final String checkinId,
                                                     @NonNull final String passengerId,
                                                     @NonNull final GetAdditionalInformationListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        checkinDao.getAdditionalInformationForPassenger(checkinId, Lists.of(passengerId),
                (GetAdditionalInformationResponse response) -> {
                    listener.onGetAdditionalInformationSuccess(response, passengerId);
                },
                onError);
    }

    public void getAdditionalInformationForPassengers(@NonNull final String checkinId,
                                                      @NonNull final List<String> passengerIds,
                                                      @NonNull final GetAdditionalInformationListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        // One request for all ids; the listener gets the ids joined by commas.
        checkinDao.getAdditionalInformationForPassenger(checkinId, passengerIds,
                (GetAdditionalInformationResponse response) -> {
                    // For ids ["P1", "P2"] the listener gets "P1,P2"; an empty list gives an empty
                    // string.
                    listener.onGetAdditionalInformationSuccess(response, String.join(",", passengerIds));
                },
                onError);
    }

    /**
     * Reads additional information and then the emergency contacts for the same passengers,
     * starting the second request from the first one's success. The listener gets both responses
     * plus the id list; the shared onError covers both steps, and a first-step failure means the
     * contacts are never requested.
     */
    public void getAdditionalInfoAndEmergencyContacts(@NonNull String checkinId,
                                                      @NonNull List<String> passengerId,
                                                      @NonNull GetAdditionalInfoAndEmergencyContactListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        checkinDao.getAdditionalInformationForPassenger(checkinId, passengerId,
                onGetAdditionalInfoSuccess(checkinId, passengerId, listener, onError), onError);
    }

    /**
     * Builds the first-step success callback, which carries the additional-info response into the
     * second callback so both reach the listener together.
     */
    private SuccessCallback<GetAdditionalInformationResponse> onGetAdditionalInfoSuccess(
            @NonNull String checkinId,
            @NonNull List<String> passengerId,
            @NonNull GetAdditionalInfoAndEmergencyContactListener listener,
            @NonNull FailureCallbackImpl onError) {
        return response -> checkinDao.getEmergencyContactInformationForPassengers(checkinId, passengerId,
                onGetEmergencyContactInfoSuccess(listener, response, passengerId), onError);
    }

    /**
     * Last step of the chain: pairs the earlier additional-info response with the
     * emergency-contact response.
     */
    private SuccessCallback<GetEmergencyContactInformationResponse> onGetEmergencyContactInfoSuccess(
            @NonNull GetAdditionalInfoAndEmergencyContactListener listener,
            @NonNull GetAdditionalInformationResponse additionalInformationResponse,
            @NonNull List<String> passengerId) {
        return response -> listener.onGetAdditionalInfoAndEmergencyContactSuccess(additionalInformationResponse, response, passengerId);
    }

    /**
     * Posts passenger acceptance and picks the callback from the HTTP status: 201 re-reads the
     * cached booking and reports a split, 202 reports a not-show result, and any other success
     * status reports full success when allChecked() is true or otherwise re-reads the booking and
     * reports a partial result.
     */
    public void postPassengerAcceptance(@NonNull String checkinId,
                                        @NonNull PostPassengerAcceptanceRequest postPassengerAcceptanceRequest,
                                        @NonNull PostPassengerAcceptanceListener listener) {
        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        // A 409 is reported as a failed acceptance together with the current cached booking. The
        // body is parsed first and is null if unreadable; if the booking read fails, that error
        // goes straight to onGenericError and skips the handler map.
        interceptors.put(409, (response) -> {
            DefaultErrorResponse errorResponse = getErrorAs(response, DefaultErrorResponse.class);
            checkinDao.getCachedBookingInformation(checkinId,
                    bookingInfo -> listener.onPassengerAcceptanceFailed(errorResponse, bookingInfo),
                    listener::onGenericError);
        });
        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);

        checkinDao.postPassengerAcceptance(checkinId,
                postPassengerAcceptanceRequest,
                (response, status) -> {
                    switch (status) {
                        case 201:
                            // Reporting waits for the booking read; if that read fails, onError
                            // handles it and no acceptance callback fires.
                            checkinDao.getCachedBookingInformation(checkinId, bookingInfo ->
                                            listener.onPassengerAcceptanceSuccessWithSplit(response, bookingInfo),
                                    onError);
                            break;
                        case 202:
                            listener.onPassengerAcceptanceSuccessWithNotShow(response);
                            break;
                        default:
                            // Only the fully checked case reports without a booking read; for
                            // example, a 200 where allChecked() is false still reads the booking
                            // first.
                            if (!response.allChecked()) {
                                checkinDao.getCachedBookingInformation(checkinId, bookingInfo ->
                                                listener.onPassengerAcceptanceSucceededButSomeFailed(response, bookingInfo),
                                        onError);
                            } else {
                                listener.onPassengerAcceptanceSuccess(response);
                            }
                            break;
                    }
                    return Unit.INSTANCE;
                },
                onError);
    }

    /**
     * Same acceptance call, but every outcome re-reads the cached booking so the listener gets the
     * updated booking along with the acceptance result.
     */
    public void postPassengerAcceptanceAndGetUpdatingBookingInfo(@NonNull String checkinId,
                                                                 @NonNull PostPassengerAcceptanceRequest postPassengerAcceptanceRequest,
                                                                 @NonNull PassengerAcceptanceAndUpdateBookingListener listener) {
        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        // Handles 409 the same way as postPassengerAcceptance: parse the body, re-read the
        // booking, then call onPassengerAcceptanceFailed.
        interceptors.put(409, (response) -> {
            DefaultErrorResponse errorResponse = getErrorAs(response, DefaultErrorResponse.class);
            checkinDao.getCachedBookingInformation(checkinId,
                    bookingInfo -> listener.onPassengerAcceptanceFailed(errorResponse, bookingInfo),
                    listener::onGenericError);
        });
        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);

        checkinDao.postPassengerAcceptance(checkinId,
                postPassengerAcceptanceRequest,
                (response, status) -> {
                    // Unlike postPassengerAcceptance, neither 202 nor a partial result is told
                    // apart here; every status other than 201 ends in
                    // onPassengerAcceptanceAndBookingUpdateSuccess after a booking read.
                    if (status == 201) {
                        checkinDao.getCachedBookingInformation(checkinId, bookingInfo ->
                                        listener.onPassengerAcceptanceSuccessWithSplit(response, bookingInfo),
                                onError);
                    } else {
                        checkinDao.getCachedBookingInformation(checkinId, bookingInfo ->
                                        listener.onPassengerAcceptanceAndBookingUpdateSuccess(response, bookingInfo),
                                onError);
                    }
                    return Unit.INSTANCE;
                },
                onError);
    }

    /**
     * Shorthand that reports success through onGenderUpdateSuccess.
     */
    public void updateGender(@NonNull String checkinId,
                             @NonNull String passengerId,
                             @NonNull Gender gender,
                             @NonNull UpdateGenderListener listener) {
        updateGender(checkinId, passengerId, gender, listener::onGenderUpdateSuccess, listener);
    }

    public void updateGender(@NonNull String checkinId,
                             @NonNull String passengerId,
                             @NonNull Gender gender,
                             @NonNull Action0 onSuccess,
                             @NonNull CheckinServiceListener listener) {

        UpdateAdditionalInfoRequest updateAdditionalInfoRequest = new UpdateAdditionalInfoRequest(Lists.of());
        // The request has one entry that carries only the gender, sent as the enum constant's
        // name; the disruption contact and the last argument are null.
        updateAdditionalInfoRequest.add(new UpdateAdditionalInfoForPassenger(passengerId, gender.name(), (DisruptionContact) null, null));

        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);

        // The DAO's success value is ignored and only the no-argument onSuccess runs; no 409
        // handler is added, so conflicts follow the defaults.
        checkinDao.updateAdditionalInformation(checkinId, updateAdditionalInfoRequest,
                (unit) -> {
                    onSuccess.call();
                    return Unit.INSTANCE;
                },
                onError);
    }

    /**
     * Sends the caller's request unchanged through updateAdditionalInformation, so it gets that
     * method's 409 handling and its onUpdateAdditionalInfoSuccess callback.
     */
    public void updateFrequentFlyer(@NonNull String checkinId,
                                    @NonNull UpdateAdditionalInfoRequest updateAdditionalInfoRequest,
                                    @NonNull UpdateDisruptionAndEmergencyContactsListener listener) {
        updateAdditionalInformation(checkinId, updateAdditionalInfoRequest, listener);
    }

    /**
     * Takes the same path as updateFrequentFlyer; only the method name differs.
     */
    public void updatePassengerContactData(@NonNull String checkinId,
                                           @NonNull UpdateAdditionalInfoRequest updateAdditionalInfoRequest,
                                           @NonNull UpdateDisruptionAndEmergencyContactsListener listener) {
        updateAdditionalInformation(checkinId, updateAdditionalInfoRequest, listener);
    }

    /**
     * Writes the disruption contact and the emergency contact for each listed passenger as two
     * requests in sequence. The emergency-contact update is sent only after the additional-info
     * update succeeds, and onSuccess fires only after both; if the second call fails, the first
     * change has already been applied. Only the default interceptors apply, so a 409 here never
     * reaches onSomePassengerFailedUpdate.
     */
    public void updateDisruptionAndEmergencyContacts(@NonNull String checkinId,
                                                     @NonNull List<String> passengerIds,
                                                     @NonNull DisruptionContact disruptionContact, @NonNull EmergencyContact.EmergencyContactRequest emergencyContact,
                                                     @NonNull UpdateDisruptionAndEmergencyContactsListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        // First update the additional info with the Disruption contact
        UpdateAdditionalInfoRequest updateAdditionalInfoRequest = new UpdateAdditionalInfoRequest(Lists.of());
        UpdateEmergencyContactRequest updateEmergencyContactRequest = new UpdateEmergencyContactRequest();

        // Each request gets one entry per passenger id, in list order; an empty list still sends
        // both requests with no entries.
        for (String passengerId : passengerIds) {
            updateAdditionalInfoRequest.add(new UpdateAdditionalInfoForPassenger(passengerId, null, disruptionContact, null));
            updateEmergencyContactRequest.add(new UpdateEmergencyContactForPassenger(passengerId, emergencyContact));
        }

        checkinDao.updateAdditionalInformation(checkinId, updateAdditionalInfoRequest,
                (unit) -> {
                    checkinDao.updateEmergencyContact(checkinId, updateEmergencyContactRequest,
                            (unit2) -> {
                                listener.onSuccess();
                                return Unit.INSTANCE;
                            },
                            onError);
                    return Unit.INSTANCE;
                },
                onError);
    }

    /**
     * Disruption-only variant: it builds the same per-passenger entries but sends them through
     * updateAdditionalInformation, so success arrives as onUpdateAdditionalInfoSuccess instead of
     * onSuccess, and a 409 becomes onSomePassengerFailedUpdate.
     */
    public void updateDisruptContact(@NonNull String checkinId,
                                     @NonNull List<String> passengerIds, @NonNull DisruptionContact disruptionContact,
                                     @NonNull UpdateDisruptionAndEmergencyContactsListener listener) {
        // First update the additional info with the Disruption contact
        UpdateAdditionalInfoRequest updateAdditionalInfoRequest = new UpdateAdditionalInfoRequest(Lists.of());

        for (String passengerId : passengerIds) {
            updateAdditionalInfoRequest.add(new UpdateAdditionalInfoForPassenger(passengerId, null, disruptionContact, null));
        }

        updateAdditionalInformation(checkinId, updateAdditionalInfoRequest, listener);
    }

    /**
     * Emergency-contact-only update; Lists.map pairs the same contact object with each passenger
     * id, and success is reported as onSuccess with the default interceptors.
     */
    public void updateEmergencyContact(@NonNull String checkinId,
                                       @NonNull List<String> passengerIds, @NonNull EmergencyContact.EmergencyContactRequest emergencyContact,
                                       @NonNull UpdateDisruptionAndEmergencyContactsListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        UpdateEmergencyContactRequest updateEmergencyContactRequest = new UpdateEmergencyContactRequest();
        updateEmergencyContactRequest.addAll(Lists.map(passengerIds, passengerId ->
                new UpdateEmergencyContactForPassenger(passengerId, emergencyContact)));

        checkinDao.updateEmergencyContact(checkinId, updateEmergencyContactRequest,
                (unit) -> {
                    listener.onSuccess();
                    return Unit.INSTANCE;
                },
                onError);
    }

    /**
     * Sends a request the caller has already built, as it is.
     */
    public void updateEmergencyContact(@NonNull String checkinId, @NonNull UpdateEmergencyContactRequest updateEmergencyContactRequest,
                                       @NonNull UpdateDisruptionAndEmergencyContactsListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        checkinDao.updateEmergencyContact(checkinId, updateEmergencyContactRequest,
                (unit) -> {
                    listener.onSuccess();
                    return Unit.INSTANCE;
                },
                onError);
    }

    /**
     * Writes security data through the commons manager. A 409 is parsed as
     * PassengersErrorsResponse, which is null if unreadable, and sent to onErrorUpdatingApis;
     * success runs the plain onSuccess action. Unlike the security read above, this commons
     * manager call is given no listener.
     */
    public void putSecurityInfo(@NonNull String checkinId,
                                @NonNull PutSecurityInformationRequest request,
                                @NonNull Action0 onSuccess,
                                @NonNull PutSecurityInformationErrorListener listener) {
        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        interceptors.put(409, (response) -> listener.onErrorUpdatingApis(getErrorAs(response, PassengersErrorsResponse.class)));
        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);

        commonsManager.putSecurityInformation(checkinId, request,
                (unit) -> {
                    onSuccess.call();
                    return Unit.INSTANCE;
                },
                (error) -> {
                    onError.apply(error);
                    return Unit.INSTANCE;
                });
    }

    public void putUpgrading(@NonNull String checkinId,
                             @Nullable String offerId,
                             @NonNull PutUpgradingListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        // With no offer id the flag is false and the id is null; with one, the flag is true and
        // the id is sent.
        checkinDao.putUpgrading(checkinId, new UpgradingRequest(offerId != null, offerId),
                listener::onPutUpgradeSuccess, onError);
    }

    /**
     * Fire-and-forget session deletion: a null id does nothing, and both the result and any error
     * are discarded.
     */
    public void deleteSession(@Nullable String checkinId) {
        if (checkinId != null) {
            checkinDao.deleteSession(checkinId, (unit) -> {
            }, (error) -> {
            });
        }
    }

    @Override
    public void getSeatMap(@NonNull final String checkinId,
                           @NonNull final String segmentId,
                           @NonNull final GetSeatMapListener listener) {
        // Codes 400, 404, 409 and 412 replace any default handler and go to
        // onFailureGettingSeatMap with the raw, unparsed ErrorResponse.
        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        interceptors.put(412, (response) -> listener.onFailureGettingSeatMap(response));
        interceptors.put(404, (response) -> listener.onFailureGettingSeatMap(response));
        interceptors.put(409, (response) -> listener.onFailureGettingSeatMap(response));
        interceptors.put(400, (response) -> listener.onFailureGettingSeatMap(response));

        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);

        // The segment id is handed back to the listener together with the seat map.
        checkinDao.getSeatMap(checkinId, segmentId,
                (@NonNull final GetSeatMapResponse response) -> listener.onGetSeatMapSuccess(segmentId, response),
                onError);
    }

    /**
     * Uses the boarding-pass interceptor map instead of the default one, and wraps the listener in
     * BoardingPassesServiceListenerAdapter as the failure listener of FailureCallbackImpl.
     */
    @Override
    public void getBoardingPasses(@NonNull String checkinId, @NonNull GetBoardingPassesListener listener) {
        FailureCallbackImpl onError = new FailureCallbackImpl(new BoardingPassesServiceListenerAdapter(listener),
                checkinFailureInterceptors.getBoardingPassesMethodsInterceptors(listener));
        checkinDao.getBoardingPasses(checkinId, listener::onGetBoardingPassesSuccess, onError);
    }

    public void downloadBoardingPasses(@NonNull String checkinId,
                                       @Nullable String typeCode,
                                       @NonNull List<String> segmentIds,
                                       @NonNull List<String> passengerIds, boolean addNative,
                                       @NonNull DownloadBoardingPassesListener listener) {

        // Built as a download with the given type code, which may be null; when addNative is true,
        // a native download entry for the same segments and passengers is added.
        PostBoardingPassesRequest request = PostBoardingPassesRequest.buildDownload("DOWNLOAD", typeCode, segmentIds, passengerIds);

        if (addNative) {
            request.addNativeDownloadRequest(segmentIds, passengerIds);
        }

        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        checkinDao.postBoardingPasses(checkinId, request,
                (response, status) -> {
                    // 206: only part of the boarding passes could be produced
                    if(status == 206){
                        listener.onSomeBoardingPassesFailedToDownload(response);
                    }
                    else {
                        // Any other success status, such as 200, counts as a full download.
                        listener.onDownloadBoardingPassesSuccess(response);
                    }
                    return Unit.INSTANCE;
                },
                onError);
    }

    public void shareBoardingPasses(@NonNull String checkinId,
                                    @NonNull List<BoardingPassFormatItemViewModel> boardingPassFormatItemViewModels,
                                    @NonNull List<String> segmentIds,
                                    @NonNull List<String> passengerIds,
                                    @NonNull List<PassengerEmailItemViewModel> passengerEmailItemViewModels,
                                    final boolean addDownloadNative,
                                    @NonNull ShareBoardingPassListener listener) {

        PostBoardingPassesRequest request;

        // An email-share request is built only when there is at least one recipient and at least
        // one format; otherwise the request starts empty.
        if(passengerEmailItemViewModels.size() > 0 && boardingPassFormatItemViewModels.size() > 0) {
            request = PostBoardingPassesRequest.buildShareEmail(boardingPassFormatItemViewModels,
                    segmentIds, passengerIds, passengerEmailItemViewModels);
        }
        else{
            request = new PostBoardingPassesRequest();
        }

        // Added in either case, so an empty share request can still become a download-only
        // request; with neither option, an empty request is still posted.
        if (addDownloadNative) {
            request.addNativeDownloadRequest(segmentIds, passengerIds);
        }

        FailureCallbackImpl onError = new FailureCallbackImpl(listener,
                checkinFailureInterceptors.getDefaultServiceInterceptors(listener));

        checkinDao.postBoardingPasses(checkinId, request,
                (response, status) -> {
                    // 206 is treated as a partial result, as in downloadBoardingPasses.
                    if(status == 206){
                        listener.onSomeBoardingPassesFailedToShare(response);
                    }
                    else {
                        listener.onShareBoardingPassesSuccess(response);
                    }
                    return Unit.INSTANCE;
                },
                onError);

    }

    /**
     * Parses an HTTP error body into the given type and returns null on any exception during
     * parsing. The finally block closes the body whether or not parsing succeeded, so one call
     * uses it up.
     */
    @Nullable
    private <T> T getErrorAs(ErrorResponse errorResponse, Class<T> errorResponseClass) {
        try {
            return gson.fromJson(errorResponse.getResponseBody().charStream(),
                    errorResponseClass);
        } catch (Exception e) {
            return null;
        } finally {
            errorResponse.getResponseBody().close();
        }
    }

    /**
     * Shared path for additional-info updates: a 409 carries per-passenger errors, parsed as
     * PassengersErrorsResponse (null if unreadable) and sent to onSomePassengerFailedUpdate;
     * success calls onUpdateAdditionalInfoSuccess.
     */
    private void updateAdditionalInformation(@NonNull final String checkinId,
                                             @NonNull final UpdateAdditionalInfoRequest updateAdditionalInfoRequest,
                                             @NonNull final UpdateDisruptionAndEmergencyContactsListener listener) {
        HashMap<Integer, ErrorInterceptor> interceptors = checkinFailureInterceptors.getDefaultServiceInterceptors(listener);
        interceptors.put(409,
                (response) -> listener.onSomePassengerFailedUpdate(getErrorAs(response, PassengersErrorsResponse.class)));

        FailureCallbackImpl onError = new FailureCallbackImpl(listener, interceptors);

        checkinDao.updateAdditionalInformation(checkinId, updateAdditionalInfoRequest,
                (unit) -> {
                    listener.onUpdateAdditionalInfoSuccess();
                    return Unit.INSTANCE;
                },
                onError);
    }
}
