/*
 * Holds the mutable state of one check-in flow: the booking's passengers and segments, the user's
 * selection of them, the passengers and seats accepted per segment, and the responses and choices
 * of the boarding pass, dangerous items, biometric and ancillaries steps, which reach it through
 * the four interfaces it implements. updateStateWithGetBookingResponse loads the booking and
 * prunes the selection to ids still present. Selection, acceptance and lookup methods then work
 * against those lists by id. Air shuttle segments stand in only when outward and return segments
 * are both empty.
 */
package com.quanorex.checkin.models;

import com.adyen.checkout.components.ActionComponentData;
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel;
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation;
import com.quanorex.checkin.common.logic.models.EmergencyContact;
import com.quanorex.checkin.common.logic.models.PassengerEmergencyContact;
import com.quanorex.checkin.contactData.logic.models.PassengerContactData;
import com.quanorex.checkin.models.boardingPasses.BoardingPass;
import com.quanorex.checkin.models.seatMap.SegmentSeatSelectionMap;
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse;
import com.quanorex.checkin.responses.GetBookingResponse;
import com.quanorex.common.ancillaries.PriceBreakdownFlow;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.baggage.logic.PassengersSelectedBaggage;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenterState;
import com.quanorex.common.ancillaries.old.UpgradingInfo;
import com.quanorex.common.ancillaries.priorityboarding.logic.state.PriorityBoardingSelected;
import com.quanorex.common.ancillaries.specialmeals.logic.state.SpecialsMealsSelected;
import com.quanorex.common.biometric.BiometricAvailableFlowState;
import com.quanorex.common.boardingpass.logic.SuitableForBoardingPassState;
import com.quanorex.common.dangerousItems.DangerousItemsFlowState;
import com.quanorex.common.payment.common.net.response.IssueOrderResponse;
import com.quanorex.core.entities.payment.CreditCardType;
import com.quanorex.core.net.requests.GetBiometricDataRequest;
import com.quanorex.core.net.responses.DigitalBoardingResponse;
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse;
import com.quanorex.core.net.responses.GetBiometricTokenResponse;
import com.quanorex.core.net.responses.GetTravelInfoResponse;
import com.quanorex.core.services.ass.responses.PayAndIssueResponse;
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse;
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse;
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceAncillary;
import com.quanorex.core.services.cism.responses.GetSeatMapResponse;
import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.PhoneCode;
import com.quanorex.core.services.loc.responses.entities.State;
import com.quanorex.core.services.orm.responses.CreateOrderResponse;
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse;
import com.quanorex.core.services.orm.responses.entities.DiscountsApplied;
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem;
import com.quanorex.android.domain.common.entities.common.RelatedContentPair;
import com.quanorex.core.services.pacc.requests.UpdateAdditionalInfoRequest;
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse;
import com.quanorex.core.services.pacc.responses.PostPassengerAcceptanceResponse;
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse;
import com.quanorex.core.services.ppm.responses.entities.ProfileCard;
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount;
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class CheckinState implements SuitableForBoardingPassState,
        DangerousItemsFlowState, BiometricAvailableFlowState, SuitableForAncillariesState {

    /**
     * Read only by isUserLogged; no other state here comes from storage.
     */
    private final UserStorageService userStorageService;
    /**
     * Null until updateStateWithGetBookingResponse runs. setSelectedPassengers iterates it
     * directly, so the booking must be loaded before that call. removePreviouslyAcceptedPassengers
     * replaces it with a filtered copy.
     */
    private List<CheckinPassenger> passengers;
    /**
     * Outward and return lists are read as a pair by getOutwardReturnSegments and
     * setSelectedPassengers, and hasBasicState requires both to be non-null.
     */
    private List<CheckinSegment> outwardSegments;
    private List<CheckinSegment> returnSegments;

    //Original list of boarding passes methods from GetBoardingPassesMethods
    public GetBoardingPassesMethodsResponse boardingPassesMethodsResponse;
    /**
     * Starts as an empty list, so readers need no null check before a value is assigned.
     */
    public List<PassengerContactData> passengerEmergencyData = Lists.of();
    /**
     * Serves only as a fallback segment list, used when outward and return segments together are
     * empty; see getAllSegments.
     */
    private List<CheckinAirShuttleSegment> airShuttleSegments;
    private List<String> checkinSegmentsInGroup;
    private List<FrequentFlyerType> frequentFlyerTypes;
    private List<PhoneCode> phoneCodes;
    /**
     * Keyed by passenger id; a second put for the same id replaces the first, and the emergency
     * contact map below behaves the same way.
     */
    private HashMap<String, AdditionalInformation> additionalInformationForPassenger = new HashMap<>();
    private HashMap<String, PassengerEmergencyContact> emergencyContactForPassenger = new HashMap<>();
    private List<RelatedContentPair> relatedContent;

    /**
     * Null before a booking is loaded. updateStateWithGetBookingResponse then sets each to true
     * only when the matching response flag is non-null and true.
     */
    public Boolean ancillariesDisabled;
    public Boolean carrierConnectEnabled;

    private List<BoardingPass> boardingPasses;


    /**
     * When set, this is the source of getOrderItems, getOrderId and getFirstPassengerEmail. While
     * it is null, those return an empty list, an empty string and null.
     */
    public RetrieveOrderResponse importResponse;
    public GetAdditionalInformationResponse additionalInformationResponse;
    public PostPassengerAcceptanceResponse postPassengerAcceptanceResponse;
    private UpgradingInfo upgradingInfo;
    public AncillariesSummaryModel summaryModel;
    public GetAncillariesResponse ancillariesResponse;
    public AncillariesSummaryResponse ancillariesSummaryResponse;
    public String currentPaymentIssuingCountry;

    private String sharedType;
    /**
     * Required by hasBasicState; getFlowId turns a null value into an empty string.
     */
    private String checkinId;



    /**
     * Membership uses CheckinPassenger equality. updateSelectedPassengers rebuilds the set by id
     * against the latest booking, so afterwards it holds that booking's passenger objects.
     */
    @SuppressWarnings("Convert2Diamond")
    private Set<CheckinPassenger> selectedPassengers = new HashSet<CheckinPassenger>();

    /**
     * Follows the same scheme as selectedPassengers and is rebuilt by id in
     * updateSelectedSegments; setSelectedPassengers only ever adds to it.
     */
    @SuppressWarnings("Convert2Diamond")
    private Set<CheckinSegment> selectedSegments = new HashSet<CheckinSegment>();
    private boolean genderChanged = false;
    /**
     * The list last given to setAcceptedPassengersAndAssignedSeats or updateAssignedSeats;
     * getPassengersInWaitingList reads its stand-by flags.
     */
    private SegmentSeatSelectionList acceptedSegments;
    /**
     * The acceptance methods never clear this map; they call updateSeatsForSegment only for the
     * segments in the list they receive. setAssignedSeats replaces it outright.
     */
    private SegmentSeatSelectionMap assignedSeats = new SegmentSeatSelectionMap();
    /**
     * Maps segment id to the ids of passengers accepted there.
     * setAcceptedPassengersAndAssignedSeats replaces it; removePreviouslyAcceptedPassengers,
     * hasAcceptedPassengerForSegment and getAcceptedPassengers read it. It starts empty, so those
     * report no acceptances before the first call.
     */
    private AcceptedPassengersMap acceptedPassengersForSegment = new AcceptedPassengersMap();
    private GetSeatMapResponse seatMapResponse;
    private PayAndIssueResponse payAndIssueResponse;
    private LocatorAndSurname locatorAndSurname;
    private GetTravelInfoResponse getTravelInfoResponse;
    /**
     * Caches states keyed by Country, so lookups depend on Country equality. setStatesForCountry
     * adds entries and setStatesByCountry replaces the whole map.
     */
    private HashMap<Country, List<State>> statesByCountry = new HashMap<>();
    public boolean inhibitBoardingCardDownload = false;
    public Boolean showSurveyOnce = false;

    /**
     * Backs the agreement flag that getDangerousAgreementProcessFinished and its setter expose for
     * the dangerous items flow.
     */
    private boolean dangerousItemsAccepted;
    private List<String> sharedEmails;
    private boolean error206onSharing;
    private UpdateAdditionalInfoRequest contactData;
    private boolean onlyUserIsFrequentFlyer;
    private List<Country> countries;
    private DigitalBoardingResponse digitalBoarding;
    private GetSecurityInformationResponse getSecurityInformationResponse;
    private GetPaymentMethodsResponse paymentMethodsResponse;
    private IssueOrderResponse issueOrderResponse;
    private CreateOrderResponse createOrderResponse;
    private boolean paymentOnHold;
    private SelectedDiscount selectedDiscount;
    private DiscountsApplied discountsApplied;
    private CreditCardType selectedCardType;
    private boolean getIssueAfter3dsFailed;
    private ActionComponentData actionComponentData;
    private boolean partnerVoucher;
    private boolean partnerVoucherDeleted;
    /**
     * Defaults to the check-in price breakdown until a caller sets another flow.
     */
    private PriceBreakdownFlow priceBreakdownFlow = PriceBreakdownFlow.CHECKIN;
    private List<ProfileCard> profileCards = new ArrayList<>();
    private boolean freeOnHold;
    private InsuranceAncillary insuranceAncillary;
    private boolean insuranceAdded;
    /**
     * Regular and special baggage start as separate empty instances, each replaceable through its
     * own setter.
     */
    private PassengersSelectedBaggage passengerSelectedBaggage = new PassengersSelectedBaggage();
    private PassengersSelectedBaggage passengerSelectedSpecialBaggage = new PassengersSelectedBaggage();
    /**
     * Starts as an empty string, while the special meals segment below starts as null.
     */
    private String selectedPassengerForSpecialsMeals = "";
    private String selectedSegmentForSpecialMeals;
    private SpecialsMealsSelected specialMealsSelected = new SpecialsMealsSelected();
    private boolean ancillariesUpdateNeeded;
    private boolean hasLegendBeenShown;
    private InsuranceHolderInfoPresenterState.InsuranceFormState insuranceFormState;
    private InsuranceHolderInfoPresenterState.InsuranceFormState previousInsuranceFormState;
    private TripPassengerBaggageSelected tripPassengerBaggageSelected = new TripPassengerBaggageSelected();
    private PriorityBoardingSelected priorityBoardingSelected;

    /**
     * Only the storage service is injected. Every other field starts at its declared default and
     * is filled later by setters or by a booking load.
     */
    @Inject
    public CheckinState(UserStorageService userStorageService) {
        this.userStorageService = userStorageService;
    }

    /**
     * Returns a fresh list. For example, two outward and zero return segments give those two and
     * ignore shuttles. With no outward or return segments, the shuttle segments are converted with
     * toCheckinSegment, so callers handle one segment type. Id lookups and selection filters go
     * through this list.
     */
    public List<CheckinSegment> getAllSegments() {
        ArrayList<CheckinSegment> result = new ArrayList<>(getOutwardReturnSegments());
        if (result.isEmpty()) {
            result.addAll(Lists.map(airShuttleSegments, CheckinAirShuttleSegment::toCheckinSegment));
        }
        return result;
    }

    /**
     * Outward segments come first, then return segments, and a null list is skipped. Before a
     * booking load the result is therefore empty rather than an error. The list is new on each
     * call, so callers may modify it.
     */
    public List<CheckinSegment> getOutwardReturnSegments() {
        List<CheckinSegment> result = new ArrayList<>();
        if (outwardSegments != null) {
            result.addAll(outwardSegments);
        }
        if (returnSegments != null) {
            result.addAll(returnSegments);
        }
        return result;
    }

    public SegmentSeatSelectionList getAcceptedSegments() {
        return acceptedSegments;
    }

    /**
     * Searches the booking passengers linearly by id. A miss is logged as a severe error with
     * Timber and returns null, so callers must handle null, as
     * isCurrentPassengerRequiredToFillApis does.
     */
    public CheckinPassenger getPassengerWithId(String passengerId) {
        CheckinPassenger passenger = Lists.find(passengers, p -> p.getId().equals(passengerId));
        if (passenger == null) {
            Timber.wtf("CheckinState::getPassengerWithId %s not found", passengerId);
        }
        return passenger;
    }

    /**
     * Searches getAllSegments, so a shuttle segment is found only when the booking has no outward
     * or return segments. A miss is logged and returns null.
     */
    public CheckinSegment getSegmentWithId(String segmentId) {
        CheckinSegment segment = Lists.find(getAllSegments(), s -> s.getId().equals(segmentId));
        if (segment == null) {
            Timber.wtf("CheckinState::getSegmentWithId %s not found", segmentId);
        }
        return segment;
    }

    public GetTravelInfoResponse getGetTravelInfoResponse() {
        return getTravelInfoResponse;
    }

    public void setGetTravelInfoResponse(GetTravelInfoResponse getTravelInfoResponse) {
        this.getTravelInfoResponse = getTravelInfoResponse;
    }

    /**
     * Returns null both when the passenger has no stored entry and when the entry holds no
     * contact.
     */
    public EmergencyContact getEmergencyContactForPassenger(String passengerId) {
        PassengerEmergencyContact passengerEmergencyContact = this.emergencyContactForPassenger.get(passengerId);
        if (passengerEmergencyContact != null) {
            return passengerEmergencyContact.getEmergencyContact();
        }
        return null;
    }

    /**
     * Filters the booking list instead of copying the set. The result follows booking order and
     * leaves out selected passengers no longer in the booking, such as those dropped by
     * removePreviouslyAcceptedPassengers.
     */
    public List<CheckinPassenger> getSelectedPassengerList() {
        return Lists.filter(passengers, p -> selectedPassengers.contains(p));
    }

    /**
     * Prefers passengers who can fill APIS and falls back to gender-only passengers only when
     * there are none. For example, selected A (can fill APIS) and B (gender only) gives [A]; B
     * alone gives [B]; neither kind gives an empty list.
     */
    public List<CheckinPassenger> getSelectedPassengersThatCanFillApisOrShouldUpdateGender() {
        List<CheckinPassenger> selectedPassengers = getSelectedPassengerList();
        List<CheckinPassenger> result = Lists.filter(selectedPassengers, CheckinPassenger::canFillApis);

        if (result.isEmpty()) {
            result = Lists.filter(selectedPassengers, CheckinPassenger::shouldOnlyFillGender);
        }

        return result;
    }

    /**
     * Walks getAllSegments, so the result follows outward-then-return order. A selected segment
     * that is not in the current segment list is left out.
     */
    public ArrayList<CheckinSegment> getSelectedSegmentList() {
        ArrayList<CheckinSegment> result = new ArrayList<>();
        List<CheckinSegment> allSegments = getAllSegments();

        for (CheckinSegment segment : allSegments) {
            if (selectedSegments.contains(segment)) {
                result.add(segment);
            }
        }
        return result;
    }

    /**
     * Stores the list, updates seats for each listed segment, and rebuilds the accepted-passenger
     * map from the whole list. It must run before removePreviouslyAcceptedPassengers or the
     * accepted-passenger queries have data. With an empty list the loop body never runs, so seats
     * and the map keep their earlier contents while acceptedSegments becomes empty.
     */
    public void setAcceptedPassengersAndAssignedSeats(SegmentSeatSelectionList segmentPassengerSeatSelections) {
        this.acceptedSegments = segmentPassengerSeatSelections;
        for (SegmentPassengerSeatSelection selection : segmentPassengerSeatSelections) {
            assignedSeats.updateSeatsForSegment(selection.getId(), selection.getPassengers());
            acceptedPassengersForSegment = AcceptedPassengersMap.createFrom(segmentPassengerSeatSelections);
        }
    }

    /**
     * Drops from passengers those already accepted on any segment.
     */
    public void removePreviouslyAcceptedPassengers() {
        // Unions the ids over all segments, so a passenger accepted on any one segment is removed.
        // For example, {S1: [P1], S2: [P2]} applied to [P1, P2, P3] leaves [P3].
        Set<String> acceptedIds = new HashSet<>();
        for (Set<String> ids : acceptedPassengersForSegment.values()) {
            acceptedIds.addAll(ids);
        }
        // Only the passenger list changes. selectedPassengers keeps the removed passengers, but
        // getSelectedPassengerList no longer returns them because it filters through this list.
        passengers = Lists.filter(passengers, passenger -> !acceptedIds.contains(passenger.getId()));
    }

    /**
     * Works like setAcceptedPassengersAndAssignedSeats but leaves the accepted-passenger map as it
     * was, so acceptance queries still reflect the earlier call.
     */
    public void updateAssignedSeats(SegmentSeatSelectionList segmentPassengerSeatSelections) {
        this.acceptedSegments = segmentPassengerSeatSelections;
        for (SegmentPassengerSeatSelection selection : segmentPassengerSeatSelections) {
            assignedSeats.updateSeatsForSegment(selection.getId(), selection.getPassengers());
        }
    }

    /**
     * True only once passengers, both segment lists and the check-in id are all non-null; air
     * shuttle segments are not required.
     */
    public boolean hasBasicState() {
        return passengers != null &&
                outwardSegments != null &&
                returnSegments != null &&
                checkinId != null;
    }

    public List<CheckinPassenger> getPassengers() {
        return passengers;
    }

    public String getCheckinId() {
        return checkinId;
    }

    public void setCheckinId(String checkinId) {
        this.checkinId = checkinId;
    }

    public List<CheckinSegment> getOutwardSegments() {
        return outwardSegments;
    }

    public List<CheckinSegment> getReturnSegments() {
        return returnSegments;
    }

    /**
     * Uses set semantics, so adding an equal passenger twice keeps one entry.
     */
    public void addSelectedPassenger(CheckinPassenger checkinPassenger) {
        this.selectedPassengers.add(checkinPassenger);
    }

    public void removeSelectedPassenger(CheckinPassenger checkinPassenger) {
        this.selectedPassengers.remove(checkinPassenger);
    }

    /**
     * An unknown id resolves to null, which HashSet.remove accepts and ignores; the only effect is
     * the log entry from the lookup.
     */
    public void removeSelectedPassenger(String passengerId) {
        this.selectedPassengers.remove(getPassengerWithId(passengerId));
    }

    /**
     * Clears passengers only; selected segments stay, unlike with
     * clearSelectedPassengerAndSegments.
     */
    public void removeAllPassenger() {
        this.selectedPassengers.clear();
    }

    /**
     * Returns the live set, so a caller's changes alter the selection until the next update
     * replaces the set; getSelectedSegments below behaves the same way.
     */
    public Set<CheckinPassenger> getSelectedPassengers() {
        return selectedPassengers;
    }

    public Set<CheckinSegment> getSelectedSegments() {
        return selectedSegments;
    }

    public void setSecurityInformationResponse(GetSecurityInformationResponse securityInformationResponse) {
        this.getSecurityInformationResponse = securityInformationResponse;
    }

    public List<FrequentFlyerType> getFrequentFlyerTypes() {
        return frequentFlyerTypes;
    }

    public void setFrequentFlyerTypes(List<FrequentFlyerType> frequentFlyerInfo) {
        this.frequentFlyerTypes = frequentFlyerInfo;
    }

    public void setPhoneCodes(List<PhoneCode> phoneCodes) {
        this.phoneCodes = phoneCodes;
    }

    public List<PhoneCode> getPhoneCodes() {
        return phoneCodes;
    }

    /**
     * Replaces any earlier information stored for the same passenger id.
     */
    public void setAditionalInfoForPassenger(String idPassenger, AdditionalInformation additionalInformation) {
        this.additionalInformationForPassenger.put(idPassenger, additionalInformation);
    }

    public void setEmergencyContactInfoForPassenger(String idPassenger, PassengerEmergencyContact passengerEmergencyContact) {
        this.emergencyContactForPassenger.put(idPassenger, passengerEmergencyContact);
    }

    public AdditionalInformation getAditionalInformationForPassenger(String idPassenger) {
        return additionalInformationForPassenger.get(idPassenger);
    }

    public GetSecurityInformationResponse getGetSecurityInformationResponse() {
        return getSecurityInformationResponse;
    }

    public boolean isGenderChanged() {
        return genderChanged;
    }

    public void setGenderChanged(boolean genderChanged) {
        this.genderChanged = genderChanged;
    }

    public void setSeatMapResponse(GetSeatMapResponse seatMapResponse) {
        this.seatMapResponse = seatMapResponse;
    }

    public PayAndIssueResponse getPayAndIssueResponse() {
        return payAndIssueResponse;
    }

    public void setPayAndIssueResponse(PayAndIssueResponse payAndIssueResponse) {
        this.payAndIssueResponse = payAndIssueResponse;
    }

    /**
     * Returns the live map that the acceptance methods update.
     */
    public SegmentSeatSelectionMap getAssignedSeats() {
        return assignedSeats;
    }

    public GetSeatMapResponse getSeatMapResponse() {
        return seatMapResponse;
    }

    @Override
    public void setBoardingPasses(List<BoardingPass> boardingPasses) {
        this.boardingPasses = boardingPasses;
    }

    @Override
    public List<BoardingPass> getBoardingPasses() {
        return this.boardingPasses;
    }

    public LocatorAndSurname getLocatorAndSurname() {
        return locatorAndSurname;
    }

    public void setLocatorAndSurname(LocatorAndSurname locatorAndSurname) {
        this.locatorAndSurname = locatorAndSurname;
    }

    public List<String> getCheckinSegmentsInGroup() {
        return checkinSegmentsInGroup;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    /**
     * Overwrites every booking field, then prunes the selection by id against the new data. The
     * order matters: updateSelectedSegments reads getAllSegments, which depends on the segment
     * fields assigned just above. With latestFlowUpdate set, passengers whose status is not
     * allowed and segments whose check-in is closed are also dropped from the selection.
     */
    public void updateStateWithGetBookingResponse(GetBookingResponse getBookingResponse, boolean latestFlowUpdate) {
        passengers = getBookingResponse.getPassengers();
        outwardSegments = getBookingResponse.getOutwardSegments();
        returnSegments = getBookingResponse.getReturnSegments();
        airShuttleSegments = getBookingResponse.getAirShuttleSegments();
        checkinSegmentsInGroup = getBookingResponse.getCheckinSegmentsInGroup();
        relatedContent = getBookingResponse.getRelatedContent();
        // Null flags become false, so after a load these Booleans are never null.
        ancillariesDisabled = getBookingResponse.getAncillariesDisabled() != null && getBookingResponse.getAncillariesDisabled();
        carrierConnectEnabled = getBookingResponse.getCarrierConnectEnabled() != null && getBookingResponse.getCarrierConnectEnabled();
        updateSelectedPassengers(getBookingResponse.getPassengers(), latestFlowUpdate);
        updateSelectedSegments(getAllSegments(), latestFlowUpdate);
    }

    /**
     * Stores the caller's set itself, so later edits to it by either side are shared.
     */
    public void setSelectedSegments(Set<CheckinSegment> selectedSegments) {
        this.selectedSegments = selectedSegments;
    }

    public List<String> getSharedEmails() {
        return sharedEmails;
    }

    public void setSharedEmails(List<String> sharedMails) {
        sharedEmails = sharedMails;
    }

    public boolean isError206onSharing() {
        return error206onSharing;
    }

    public void setError206onSharing(boolean error206onSharing) {
        this.error206onSharing = error206onSharing;
    }

    public UpgradingInfo getUpgradingInfo() {
        return upgradingInfo;
    }

    public void setUpgradingInfo(UpgradingInfo upgradingInfo) {
        this.upgradingInfo = upgradingInfo;
    }

    /**
     * Returns the live map; setStatesForCountry writes into the same instance.
     */
    public HashMap<Country, List<State>> getStatesByCountry() {
        return statesByCountry;
    }

    public void setStatesForCountry(Country country, List<State> states) {
        statesByCountry.put(country, states);
    }

    /**
     * Matches by id rather than equality, so a selection made against an earlier response carries
     * over to the objects of the new one. For example, with {S1, S2} selected and a new booking
     * where S1 is open and S2 closed, latestFlowUpdate true keeps {S1} and false keeps {S1, S2}. A
     * selected id missing from the booking is dropped either way.
     */
    private void updateSelectedSegments(List<CheckinSegment> allSegments, boolean latestFlowUpdate) {
        List<String> actualSelectedSegmentIds = Lists.map(selectedSegments, CheckinSegment::getId);
        List<CheckinSegment> updatedSegments;
        if (latestFlowUpdate) {
            updatedSegments = Lists.filter(allSegments,
                    it -> it.isCheckinOpen() && actualSelectedSegmentIds.contains(it.getId())
            );
        } else {
            updatedSegments = Lists.filter(allSegments,
                    it -> actualSelectedSegmentIds.contains(it.getId())
            );
        }
        // A new set replaces the old one, so a reference obtained earlier from getSelectedSegments
        // no longer reflects the selection.
        selectedSegments = new HashSet<>();
        selectedSegments.addAll(updatedSegments);
    }

    /**
     * Prunes the same way as updateSelectedSegments, with isStatusAllowed as the extra condition
     * under latestFlowUpdate. For example, with {P1, P2} selected and P2 now not allowed, true
     * keeps {P1} and false keeps both.
     */
    private void updateSelectedPassengers(List<CheckinPassenger> passengers, boolean latestFlowUpdate) {
        List<String> actualSelectedPassengerIds = Lists.map(selectedPassengers, CheckinPassenger::getId);
        List<CheckinPassenger> updatedPassengers;
        if (latestFlowUpdate) {
            updatedPassengers = Lists.filter(passengers,
                    it -> it.isStatusAllowed() && actualSelectedPassengerIds.contains(it.getId())
            );
        } else {
            updatedPassengers = Lists.filter(passengers,
                    it -> actualSelectedPassengerIds.contains(it.getId())
            );
        }
        selectedPassengers = new HashSet<>();
        selectedPassengers.addAll(updatedPassengers);
    }

    /**
     * Assigns new empty sets rather than clearing the old ones, so sets handed out earlier keep
     * their old contents.
     */
    public void clearSelectedPassengerAndSegments() {
        selectedSegments = new HashSet<>();
        selectedPassengers = new HashSet<>();
    }

    /**
     * Forgets the passengers accepted per segment by an earlier acceptance.
     */
    /**
     * Checked against the booking read again after APIS: false when a selected passenger on a
     * selected segment is no longer checkable.
     */
    public boolean areAllSelectedPassengerCheckable() {
        return Lists.all(getSelectedPassengersOnSelectedSegments(), CheckinSegmentPassenger::isCheckable);
    }

    /**
     * Uses the same selected-on-selected-segments list as areAllSelectedPassengerCheckable.
     */
    public boolean anyOfTheSelectedPassengersHasEvus() {
        return Lists.any(getSelectedPassengersOnSelectedSegments(), CheckinSegmentPassenger::isStatusPendingEvus);
    }

    /**
     * Flattens the passengers of every selected segment and keeps those whose id matches a
     * selected passenger; the match is by id because segment passengers are a separate type. A
     * passenger on two selected segments appears twice. For example, S1 [P1, P2], S2 [P1] and
     * selected {P1} give [P1 on S1, P1 on S2].
     */
    private List<CheckinSegmentPassenger> getSelectedPassengersOnSelectedSegments() {
        return Lists.filter(
                getSelectedCheckinSegmentPassengers(),
                segPassenger -> Lists.any(
                        getSelectedPassengers(),
                        passenger -> passenger.getId().equals(segPassenger.getId())
                )
        );
    }

    /**
     * Returns false for an unknown id instead of failing, because getPassengerWithId returns null
     * in that case.
     */
    public boolean isCurrentPassengerRequiredToFillApis(String passengerId) {
        CheckinPassenger passenger = getPassengerWithId(passengerId);
        return passenger != null && passenger.mustFillApis();
    }

    /**
     * The result is unfiltered and includes segment passengers who are not selected.
     */
    public List<CheckinSegmentPassenger> getSelectedCheckinSegmentPassengers() {
        return Lists.flatMap(selectedSegments, CheckinSegment::getPassengers);
    }

    /**
     * Filters the same way as getSelectedPassengersOnSelectedSegments, then returns true if at
     * least one passenger has a checkable status. areAllSelectedPassengerCheckable differs: it
     * needs every one to pass isCheckable.
     */
    public Boolean haveSelectedPassengersCheckableStatus() {
        return Lists.any(
                Lists.filter(
                        getSelectedCheckinSegmentPassengers(),
                        segPassenger ->
                                Lists.any(
                                        getSelectedPassengers(),
                                        passenger -> passenger.getId().equals(segPassenger.getId())
                                )
                ),
                CheckinSegmentPassenger::isStatusCheckable
        );
    }

    /**
     * Null becomes an empty list, so callers can iterate before a booking is loaded.
     */
    public List<CheckinAirShuttleSegment> getAirShuttleSegments() {
        return airShuttleSegments == null ? Lists.of() : airShuttleSegments;
    }

    public boolean getOnlyUserIsFrequentFlyer() {
        return this.onlyUserIsFrequentFlyer;
    }

    public void setOnlyUserIsFrequentFlyer(boolean onlyUserIsFrequentFlyer) {
        this.onlyUserIsFrequentFlyer = onlyUserIsFrequentFlyer;
    }

    public UpdateAdditionalInfoRequest getContactData() {
        return this.contactData;
    }

    public void setContactData(UpdateAdditionalInfoRequest contactData) {
        this.contactData = contactData;
    }

    public List<RelatedContentPair> getRelatedContent() {
        return this.relatedContent;
    }

    public DigitalBoardingResponse getDigitalBoarding() {
        return this.digitalBoarding;
    }

    public void setDigitalBoarding(DigitalBoardingResponse digitalBoardingResponse) {
        this.digitalBoarding = digitalBoardingResponse;
    }

    /**
     * Adds to the existing selection and never clears it: passengers whose id is listed, plus
     * every outward and return segment whose check-in is open. Passengers and both segment lists
     * must be non-null. Unknown ids are ignored, and shuttle segments are not considered.
     */
    public void setSelectedPassengers(List<String> selectedPassenger) {
        for (CheckinPassenger checkinPassenger : this.passengers) {
            if (selectedPassenger.contains(checkinPassenger.getId())) {
                this.addSelectedPassenger(checkinPassenger);
            }
        }
        // Segments are chosen independently of the id list, so an empty list still selects every
        // open segment.
        for (CheckinSegment checkinSegment : outwardSegments) {
            if (checkinSegment.isCheckinOpen()) {
                selectedSegments.add(checkinSegment);
            }
        }
        for (CheckinSegment checkinSegment : returnSegments) {
            if (checkinSegment.isCheckinOpen()) {
                selectedSegments.add(checkinSegment);
            }
        }
    }

    @Override
    public String getSharedType() {
        return "";
    }

    @Override
    public void setSharedType(String email) {
        this.sharedType = email;
    }

    /**
     * A null check-in id becomes an empty string.
     */
    @Override
    public String getFlowId() {
        return this.checkinId == null ? "" : this.getCheckinId();
    }

    @Override
    public GetBoardingPassesMethodsResponse getBoardingPassesMethodsResponse() {
        return boardingPassesMethodsResponse;
    }

    @Override
    public boolean getDangerousAgreementProcessFinished() {
        return this.dangerousItemsAccepted;
    }

    @Override
    public void setDangerousAgreementProcessFinished(boolean value) {
        this.dangerousItemsAccepted = value;
    }

    /**
     * Takes every accepted segment flagged hasStandBy and collects the ids of all its passengers.
     * It then returns the booking passengers with those ids, in booking order. For example, S1
     * with stand-by [P1, P2] and S2 without stand-by [P3] give [P1, P2].
     */
    public List<CheckinPassenger> getPassengersInWaitingList() {
        List<String> passengerIds = Lists.flatMap(
                Lists.filter(
                        acceptedSegments,
                        SegmentPassengerSeatSelection::hasStandBy
                ),
                segment -> Lists.map(segment.getPassengers(), PassengerSeat::getId)
        );

        return Lists.filter(
                passengers,
                passenger -> passengerIds.contains(passenger.getId())
        );
    }

    private PassengerFreeInformation passengerFreeInformation;

    public PassengerFreeInformation getPassengerFreeInformation() {
        return passengerFreeInformation;
    }

    public void setPassengerFreeInformation(PassengerFreeInformation passengerFreeInformation) {
        this.passengerFreeInformation = passengerFreeInformation;
    }

    // BiometricAvailableFlowState
    private String name;
    /**
     * These biometric step values are set and read only through the BiometricAvailableFlowState
     * accessors below.
     */
    private String email;
    private String passengerSurname;
    private String barCode;
    private String biometricUserId;
    private EnrollStatus enrollStatus;
    private ErrorStatus errorStatus;
    private GetBiometricTokenResponse getTokenResponse;
    private GetBiometricDataRequest biometricDataRequest;
    private GetAllowedDocumentsResponse getAllowedDocumentsResponse;
    /**
     * Starts true; setCheckinFlow can change it.
     */
    private boolean isCheckinFlow = true;
    private boolean biometricBoardingSet;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPassengerSurname() {
        return passengerSurname;
    }

    @Override
    public void setPassengerSurname(String passengerSurname) {
        this.passengerSurname = passengerSurname;
    }

    @Override
    public String getBarCode() {
        return barCode;
    }

    @Override
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    @Override
    public String getBiometricUserId() {
        return biometricUserId;
    }

    @Override
    public void setBiometricUserId(String biometricUserId) {
        this.biometricUserId = biometricUserId;
    }

    @Override
    public EnrollStatus getEnrollStatus() {
        return enrollStatus;
    }

    @Override
    public void setEnrollStatus(EnrollStatus enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    @Override
    public ErrorStatus getErrorStatus() {
        return errorStatus;
    }

    @Override
    public void setErrorStatus(ErrorStatus errorStatus) {
        this.errorStatus = errorStatus;
    }

    @Override
    public GetBiometricTokenResponse getGetTokenResponse() {
        return getTokenResponse;
    }

    @Override
    public void setGetTokenResponse(GetBiometricTokenResponse getTokenResponse) {
        this.getTokenResponse = getTokenResponse;
    }

    @Override
    public GetBiometricDataRequest getBiometricDataRequest() {
        return biometricDataRequest;
    }

    @Override
    public void setBiometricDataRequest(GetBiometricDataRequest biometricDataRequest) {
        this.biometricDataRequest = biometricDataRequest;
    }

    @Override
    public GetAllowedDocumentsResponse getGetAllowedDocumentsResponse() {
        return getAllowedDocumentsResponse;
    }

    @Override
    public void setGetAllowedDocumentsResponse(GetAllowedDocumentsResponse getAllowedDocumentsResponse) {
        this.getAllowedDocumentsResponse = getAllowedDocumentsResponse;
    }

    @Override
    public boolean isCheckinFlow() {
        return isCheckinFlow;
    }

    @Override
    public void setCheckinFlow(boolean checkinFlow) {
        this.isCheckinFlow = checkinFlow;
    }

    @Override
    public boolean getBiometricBoardingSet() {
        return biometricBoardingSet;
    }

    @Override
    public void setBiometricBoardingSet(boolean biometricBoardingSet) {
        this.biometricBoardingSet = biometricBoardingSet;
    }

    // SuitableForAncillariesState

    @Override
    public String getCurrentPaymentIssuingCountry() {
        return currentPaymentIssuingCountry;
    }

    @Override
    public void setCurrentPaymentIssuingCountry(String currentPaymentIssuingCountry) {
        this.currentPaymentIssuingCountry = currentPaymentIssuingCountry;
    }

    @Override
    public GetPaymentMethodsResponse getPaymentMethodsResponse() {
        return paymentMethodsResponse;
    }

    @Override
    public void setPaymentMethodsResponse(GetPaymentMethodsResponse paymentMethodsResponse) {
        this.paymentMethodsResponse = paymentMethodsResponse;
    }

    @Override
    public IssueOrderResponse getIssueOrderResponse() {
        return issueOrderResponse;
    }

    @Override
    public void setIssueOrderResponse(IssueOrderResponse issueOrderResponse) {
        this.issueOrderResponse = issueOrderResponse;
    }

    @Override
    public AncillariesSummaryResponse getAncillariesSummaryResponse() {
        return ancillariesSummaryResponse;
    }

    @Override
    public void setAncillariesSummaryResponse(AncillariesSummaryResponse ancillariesSummaryResponse) {
        this.ancillariesSummaryResponse = ancillariesSummaryResponse;
    }

    @Override
    public boolean getPaymentOnHold() {
        return paymentOnHold;
    }

    @Override
    public void setPaymentOnHold(boolean paymentOnHold) {
        this.paymentOnHold = paymentOnHold;
    }

    @Override
    public SelectedDiscount getSelectedDiscount() {
        return selectedDiscount;
    }

    @Override
    public void setSelectedDiscount(SelectedDiscount selectedDiscount) {
        this.selectedDiscount = selectedDiscount;
    }

    @Override
    public DiscountsApplied getDiscountsApplied() {
        return discountsApplied;
    }

    @Override
    public void setDiscountsApplied(DiscountsApplied discountsApplied) {
        this.discountsApplied = discountsApplied;
    }

    @Override
    public CreditCardType getSelectedCardType() {
        return selectedCardType;
    }

    @Override
    public void setSelectedCardType(CreditCardType selectedCardType) {
        this.selectedCardType = selectedCardType;
    }

    @Override
    public boolean getGetIssueAfter3dsFailed() {
        return getIssueAfter3dsFailed;
    }

    @Override
    public void setGetIssueAfter3dsFailed(boolean getIssueAfter3dsFailed) {
        this.getIssueAfter3dsFailed = getIssueAfter3dsFailed;
    }

    @Override
    public ActionComponentData getActionComponentData() {
        return actionComponentData;
    }

    @Override
    public void setActionComponentData(ActionComponentData actionComponentData) {
        this.actionComponentData = actionComponentData;
    }

    @Override
    public boolean getPartnerVoucher() {
        return partnerVoucher;
    }

    @Override
    public void setPartnerVoucher(boolean partnerVoucher) {
        this.partnerVoucher = partnerVoucher;
    }

    @Override
    public boolean getPartnerVoucherDeleted() {
        return partnerVoucherDeleted;
    }

    @Override
    public void setPartnerVoucherDeleted(boolean partnerVoucherDeleted) {
        this.partnerVoucherDeleted = partnerVoucherDeleted;
    }

    @Override
    public PriceBreakdownFlow getPriceBreakdownFlow() {
        return priceBreakdownFlow;
    }

    @Override
    public void setPriceBreakdownFlow(PriceBreakdownFlow priceBreakdownFlow) {
        this.priceBreakdownFlow = priceBreakdownFlow;
    }

    @Override
    public List<ProfileCard> getProfileCards() {
        return profileCards;
    }

    @Override
    public void setProfileCards(List<ProfileCard> profileCards) {
        this.profileCards = profileCards;
    }

    @Override
    public boolean getFreeOnHold() {
        return freeOnHold;
    }

    @Override
    public void setFreeOnHold(boolean freeOnHold) {
        this.freeOnHold = freeOnHold;
    }

    @Override
    public InsuranceAncillary getInsuranceAncillary() {
        return insuranceAncillary;
    }

    @Override
    public void setInsuranceAncillary(InsuranceAncillary insuranceAncillary) {
        this.insuranceAncillary = insuranceAncillary;
    }

    @Override
    public boolean isInsuranceAdded() {
        return insuranceAdded;
    }

    @Override
    public void setInsuranceAdded(boolean insuranceAdded) {
        this.insuranceAdded = insuranceAdded;
    }

    @Override
    public PassengersSelectedBaggage getPassengerSelectedBaggage() {
        return passengerSelectedBaggage;
    }

    @Override
    public void setPassengerSelectedBaggage(PassengersSelectedBaggage passengerSelectedBaggage) {
        this.passengerSelectedBaggage = passengerSelectedBaggage;
    }

    @Override
    public PassengersSelectedBaggage getPassengerSelectedSpecialBaggage() {
        return passengerSelectedSpecialBaggage;
    }

    @Override
    public void setPassengerSelectedSpecialBaggage(PassengersSelectedBaggage passengerSelectedSpecialBaggage) {
        this.passengerSelectedSpecialBaggage = passengerSelectedSpecialBaggage;
    }

    @Override
    public String getSelectedPassengerForSpecialsMeals() {
        return selectedPassengerForSpecialsMeals;
    }

    @Override
    public void setSelectedPassengerForSpecialsMeals(String selectedPassengerForSpecialsMeals) {
        this.selectedPassengerForSpecialsMeals = selectedPassengerForSpecialsMeals;
    }

    @Override
    public String getSelectedSegmentForSpecialMeals() {
        return selectedSegmentForSpecialMeals;
    }

    @Override
    public void setSelectedSegmentForSpecialMeals(String selectedSegmentForSpecialMeals) {
        this.selectedSegmentForSpecialMeals = selectedSegmentForSpecialMeals;
    }

    @Override
    public SpecialsMealsSelected getSpecialMealsSelected() {
        return specialMealsSelected;
    }

    @Override
    public void setSpecialMealsSelected(SpecialsMealsSelected specialMealsSelected) {
        this.specialMealsSelected = specialMealsSelected;
    }

    @Override
    public GetAncillariesResponse getAncillariesResponse() {
        return ancillariesResponse;
    }

    @Override
    public void setAncillariesResponse(GetAncillariesResponse ancillariesResponse) {
        this.ancillariesResponse = ancillariesResponse;
    }

    @Override
    public boolean getAncillariesUpdateNeeded() {
        return ancillariesUpdateNeeded;
    }

    @Override
    public void setAncillariesUpdateNeeded(boolean ancillariesUpdateNeeded) {
        this.ancillariesUpdateNeeded = ancillariesUpdateNeeded;
    }

    @Override
    public boolean getHasLegendBeenShown() {
        return hasLegendBeenShown;
    }

    @Override
    public void setHasLegendBeenShown(boolean hasLegendBeenShown) {
        this.hasLegendBeenShown = hasLegendBeenShown;
    }

    @Override
    public GetAdditionalInformationResponse getAdditionalInformationResponse() {
        return additionalInformationResponse;
    }

    @Override
    public void setAdditionalInformationResponse(GetAdditionalInformationResponse additionalInformationResponse) {
        this.additionalInformationResponse = additionalInformationResponse;
    }

    @Override
    public InsuranceHolderInfoPresenterState.InsuranceFormState getInsuranceFormState() {
        return insuranceFormState;
    }

    @Override
    public void setInsuranceFormState(InsuranceHolderInfoPresenterState.InsuranceFormState insuranceFormState) {
        this.insuranceFormState = insuranceFormState;
    }

    @Override
    public InsuranceHolderInfoPresenterState.InsuranceFormState getPreviousInsuranceFormState() {
        return previousInsuranceFormState;
    }

    @Override
    public void setPreviousInsuranceFormState(InsuranceHolderInfoPresenterState.InsuranceFormState previousInsuranceFormState) {
        this.previousInsuranceFormState = previousInsuranceFormState;
    }

    @Override
    public TripPassengerBaggageSelected getTripPassengerBaggageSelected() {
        return tripPassengerBaggageSelected;
    }

    @Override
    public void setTripPassengerBaggageSelected(TripPassengerBaggageSelected tripPassengerBaggageSelected) {
        this.tripPassengerBaggageSelected = tripPassengerBaggageSelected;
    }

    @Override
    public PriorityBoardingSelected getPriorityBoardingSelected() {
        return priorityBoardingSelected;
    }

    @Override
    public void setPriorityBoardingSelected(PriorityBoardingSelected priorityBoardingSelected) {
        this.priorityBoardingSelected = priorityBoardingSelected;
    }

    @Override
    public void setBoardingPassesMethodsResponse(GetBoardingPassesMethodsResponse boardingPassesMethodsResponse) {
        this.boardingPassesMethodsResponse = boardingPassesMethodsResponse;
    }

    /**
     * Replaces the map the acceptance methods update, so seats recorded earlier are lost unless
     * the new map carries them.
     */
    @Override
    public void setAssignedSeats(SegmentSeatSelectionMap assignedSeats) {
        this.assignedSeats = assignedSeats;
    }

    @Override
    public void setStatesByCountry(HashMap<Country, List<State>> statesByCountry) {
        this.statesByCountry = statesByCountry;
    }

    @Override
    public void setCreateOrderResponse(CreateOrderResponse createOrderResponse) {
        this.createOrderResponse = createOrderResponse;
    }

    /**
     * The items of the imported order; empty when check-in did not start from an imported order.
     */
    @Override
    public List<String> getOrderItems() {
        List<String> result = new ArrayList<>();
        if (importResponse != null) {
            // A non-null import response must carry an order with its item list; item ids are
            // taken in item order.
            for (OrderItem item : importResponse.getOrder().getOrderItems()) {
                // Items without an id are skipped, so the result can be shorter than the item
                // list.
                if (item.getOrderItemId() != null) {
                    result.add(item.getOrderItemId());
                }
            }
        }
        return result;
    }

    @Override
    public String getFirstPassengerEmail() {
        // Null when no order was imported; otherwise the order's primary contact email.
        return importResponse == null ? null : importResponse.getOrder().getPrimaryContactInfo().getEmail();
    }

    @Override
    public String getOrderId() {
        // Returns an empty string, not null, when no order was imported.
        return importResponse == null ? "" : importResponse.getOrderId();
    }

    @Override
    public boolean isBooking() {
        // These three fixed flags tell code working through SuitableForAncillariesState that this
        // is the check-in flow.
        return false;
    }

    @Override
    public boolean isTrips() {
        return false;
    }

    @Override
    public boolean isCheckin() {
        return true;
    }

    @Override
    public boolean isUserLogged() {
        // Asks the injected storage service on each call, so the answer follows login changes.
        return userStorageService.isUserLogged();
    }

    @Override
    public List<CheckinPassenger> getPassengersWithInfants() {
        // Returns the booking passenger list itself, not a filtered copy.
        return getPassengers();
    }

    @Override
    public boolean hasAcceptedPassengerForSegment(String elementId) {
        // Returns false for an unknown segment id or an empty set, so a segment counts only when
        // it has at least one accepted passenger id.
        Set<String> accepted = acceptedPassengersForSegment.get(elementId);
        return accepted != null && !accepted.isEmpty();
    }

    /**
     * The passengers accepted on the segment, in the order of the passengers list.
     */
    @Override
    public List<CheckinPassenger> getAcceptedPassengers(String segmentId) {
        Set<String> accepted = acceptedPassengersForSegment.get(segmentId);
        // An unknown segment id leaves accepted null and yields an empty list; the null check runs
        // for each passenger inside the filter.
        return Lists.filter(passengers, passenger -> accepted != null && accepted.contains(passenger.getId()));
    }
}
