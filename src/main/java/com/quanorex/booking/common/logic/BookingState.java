/*
 * Holds the mutable state of one booking flow: the search, availability and fare responses, the
 * created and issued order, payment choices, discounts, vouchers and the ancillary selections.
 * This state is reached through public fields and plain accessors, with no synchronization.
 * Besides storing this state, the class implements SuitableForAncillariesState by deriving
 * check-in style data from the stored CreateOrderResponse, and it rebuilds segments, passengers
 * and order item IDs on each call. These come back empty, and the order ID as an empty string,
 * until setCreateOrderResponse has stored an order. The injected UserStorageService is read only
 * for the login check. clearUserSelections, removeLastUserSelection and clearFareData each reset a
 * fixed set of fields between searches and fares.
 */
package com.quanorex.booking.common.logic;

import com.adyen.checkout.components.ActionComponentData;
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel;
import com.quanorex.core.entities.payment.CreditCardType;
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking;
import com.quanorex.booking.availability.logic.models.AvailabilityModel;
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability;
import com.quanorex.booking.passengers.logic.models.PassengerInfo;
import com.quanorex.booking.summary.logic.models.SliceType;
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel;
import com.quanorex.checkin.models.CabinClass;
import com.quanorex.checkin.models.CheckinAirport;
import com.quanorex.checkin.models.CheckinPassenger;
import com.quanorex.checkin.models.CheckinSegment;
import com.quanorex.checkin.models.CheckinSegmentEvent;
import com.quanorex.checkin.models.CheckinSegmentEventBoarding;
import com.quanorex.checkin.models.CheckinSegmentPassenger;
import com.quanorex.checkin.models.Company;
import com.quanorex.checkin.models.FlightNumber;
import com.quanorex.checkin.models.FrequentFlyerType;
import com.quanorex.checkin.models.Infant;
import com.quanorex.checkin.models.PassengerStatus;
import com.quanorex.checkin.models.SegmentPassengerCheckinStatus;
import com.quanorex.checkin.models.SegmentSeatSelectionList;
import com.quanorex.checkin.models.TripPassengerBaggageSelected;
import com.quanorex.checkin.models.seatMap.SegmentSeatSelectionMap;
import com.quanorex.checkin.responses.GetBoardingPassesMethodsResponse;
import com.quanorex.common.ancillaries.PriceBreakdownFlow;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.baggage.logic.PassengersSelectedBaggage;
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenterState;
import com.quanorex.common.ancillaries.priorityboarding.logic.state.PriorityBoardingSelected;
import com.quanorex.common.ancillaries.specialmeals.logic.state.SpecialsMealsSelected;
import com.quanorex.common.payment.common.net.response.IssueOrderResponse;
import com.quanorex.core.models.Beneficiary;
import com.quanorex.core.services.ass.responses.ancillaries.AncillariesSummaryResponse;
import com.quanorex.core.services.ass.responses.ancillaries.GetAncillariesResponse;
import com.quanorex.core.services.ass.responses.ancillaries.InsuranceAncillary;
import com.quanorex.core.services.avm.requests.GetAvailabilityRequest;
import com.quanorex.core.services.avm.responses.entities.availability.Airport;
import com.quanorex.core.services.avm.responses.entities.availability.Carrier;
import com.quanorex.core.services.avm.responses.entities.availability.Flight;
import com.quanorex.core.services.avm.responses.entities.availability.SegmentCity;
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment;
import com.quanorex.core.services.cism.responses.GetSeatMapResponse;
import com.quanorex.core.services.loc.responses.entities.Country;
import com.quanorex.core.services.loc.responses.entities.State;
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket;
import com.quanorex.core.services.orm.responses.CreateOrderResponse;
import com.quanorex.core.services.orm.responses.entities.DiscountsApplied;
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem;
import com.quanorex.core.services.orm.responses.entities.create.ExternalPersonalInfo;
import com.quanorex.core.services.orm.responses.entities.create.OrderPassenger;
import com.quanorex.core.services.pacc.responses.GetAdditionalInformationResponse;
import com.quanorex.core.services.ppm.responses.GetPaymentMethodsResponse;
import com.quanorex.core.services.ppm.responses.entities.ProfileCard;
import com.quanorex.core.services.ppm.responses.entities.SelectedDiscount;
import com.quanorex.core.services.trm.responses.GetSecurityInformationResponse;
import com.quanorex.booking.passengers.logic.models.ContactInfo;
import com.quanorex.booking.search.logic.entities.BookingSearch;
import com.quanorex.booking.search.logic.entities.MarketOption;
import com.quanorex.booking.search.logic.entities.TripType;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.GetAvailabilityRibbonResponse;
import com.quanorex.core.services.avm.responses.GetFareResponse;
import com.quanorex.core.services.loc.responses.entities.PhoneCode;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse;
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse;
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Setters store the reference they are given, lists and maps included, and getters return the
 * stored reference. Nothing here copies, so a caller that later mutates a list it passed in or got
 * back changes this state too.
 */
public class BookingState implements SuitableForAncillariesState {

    /**
     * Public, and reset to null by clearFareData together with the fare and order responses.
     */
    public String onHoldOptionId;
    public BookingSearch filteredSearch;
    /**
     * Public, and also read through getSelectedMarketOption. getBookingMarket falls back to this
     * option's market when currentMarket is null.
     */
    public MarketOption selectedMarketOption;
    /**
     * Read by getFirstPassengerEmail as the email source whenever no created order offers a
     * primary contact.
     */
    public ContactInfo contactData;
    public PriceBreakDownModel priceBreakDownModel;
    public MergeVoucherResponse mergeVoucherResponse;
    public VoucherMergeRequest mergeRequest;
    public boolean residentChanged = false;
    /**
     * Set when the availability screen must show the CUG discount alert; the screen clears it.
     */
    public boolean mustShowCugAlert = false;
    /**
     * The booking step that last opened a shared screen, such as the price breakdown.
     */
    public FlowStep flowStep;
    /**
     * Starts as an empty string rather than null, so readers can use it without a null check until
     * something assigns null.
     */
    public String voucherEmail = "";

    private GetAvailabilityResponse availabilityResponse;
    private GetFareResponse fareResponse;
    /**
     * Backs the date, trip type and discount accessors. getTripType and the two discount checks
     * tolerate null, but the two date getters do not.
     */
    private BookingSearch currentSearch;
    private List<PhoneCode> phoneCodes;
    private List<MarketOption> marketOptions;
    private String partnerDiscount = null;
    private GetVoucherInfoResponse voucherInfoDetail;
    private boolean noComercialSellingData;
    private boolean optedOutNewsletter = false;
    /**
     * registerIntent and registerSucces are read only together, by isRegisterFailed. The success
     * flag is written through setRegisterSuccess, whose name differs from the field's.
     */
    private boolean registerIntent = false;
    private boolean registerSucces = false;
    /**
     * The only collaborator passed in, and it is consulted only by isUserLogged.
     */
    private UserStorageService userStorageService;
    private CreateOrderResponse createOrderResponse;
    private List<Country> countries;
    private String currentPaymentIssuingCountry;
    private GetPaymentMethodsResponse paymentMethodsResponse;
    private IssueOrderResponse issueOrderResponse;
    private AncillariesSummaryResponse ancillariesSummaryResponse;
    private boolean paymentOnHold;
    private SelectedDiscount selectedDiscount;
    private DiscountsApplied discountsApplied;
    private CreditCardType selectedCardType;
    private boolean getIssueAfter3dsFailed;
    private ActionComponentData actionComponentData;
    /**
     * Starts as an empty map, so lookups work before any states are loaded. setStatesByCountry
     * replaces the whole map rather than merging into it.
     */
    private HashMap<Country, List<State>> statesByCountry = new HashMap<>();
    private boolean partnerVoucher;
    private boolean partnerVoucherDeleted;
    /**
     * Defaults to BOOKING, so the price breakdown flow is the booking one unless a caller sets
     * another value.
     */
    private PriceBreakdownFlow priceBreakdownFlow = PriceBreakdownFlow.BOOKING;
    /**
     * Starts as an empty list rather than null; setProfileCards can still store null.
     */
    private List<ProfileCard> profileCards = new ArrayList<>();
    private boolean freeOnHold;
    private InsuranceAncillary insuranceAncillary;
    private boolean insuranceAdded;
    /**
     * Both baggage selections, the trip baggage, the special meals and the assigned seats start as
     * empty objects. Their getters therefore return non-null values until a setter passes null.
     */
    private PassengersSelectedBaggage passengerSelectedBaggage = new PassengersSelectedBaggage();
    private PassengersSelectedBaggage passengerSelectedSpecialBaggage = new PassengersSelectedBaggage();
    /**
     * Starts as an empty string, while the segment for special meals starts as null, so the two
     * hold different values before anything is chosen.
     */
    private String selectedPassengerForSpecialsMeals = "";
    private String selectedSegmentForSpecialMeals;
    private SpecialsMealsSelected specialMealsSelected = new SpecialsMealsSelected();
    private GetBoardingPassesMethodsResponse boardingPassesMethodsResponse;
    private GetAncillariesResponse ancillariesResponse;
    private GetSeatMapResponse seatMapResponse;
    /**
     * Written in place by updateAssignedSeats, which never replaces the object; setAssignedSeats
     * is the only way to swap it.
     */
    private SegmentSeatSelectionMap assignedSeats = new SegmentSeatSelectionMap();
    private boolean ancillariesUpdateNeeded;
    private boolean hasLegendBeenShown;
    private GetAdditionalInformationResponse additionalInformationResponse;
    private InsuranceHolderInfoPresenterState.InsuranceFormState insuranceFormState;
    /**
     * Kept next to insuranceFormState so a caller can hold an earlier form state; nothing in this
     * class copies one into the other.
     */
    private InsuranceHolderInfoPresenterState.InsuranceFormState previousInsuranceFormState;
    private TripPassengerBaggageSelected tripPassengerBaggageSelected = new TripPassengerBaggageSelected();
    private PriorityBoardingSelected priorityBoardingSelected;
    /**
     * The last list given to updateAssignedSeats, stored even when that list is null.
     */
    private SegmentSeatSelectionList acceptedSegments;
    /**
     * Starts at OUTBOUND; getAvailabilityModelForCurrentSearch reads it to choose between the
     * outbound and return availability models.
     */
    private SliceType sliceType = SliceType.OUTBOUND;
    private UpsellingOfferViewModel selectedOffer;
    /**
     * The selection for the slice being chosen now. removeLastUserSelection clears only this
     * field, while clearUserSelections clears it along with the outbound and return selections and
     * the selected offer.
     */
    private UserSelectedAvailability userSelectionForCurrentSearch;
    private UserSelectedAvailability outboundSelectedAvailability;
    private UserSelectedAvailability returnSelectedAvailability;
    private AvailabilityModel outboundAvailabilityModel;
    private AvailabilityModel returnAvailabilityModel;
    private GetAvailabilityRibbonResponse ribbonResponse;
    private GetAvailabilityRequest availabilityRequest;
    private String marketCode;
    private BookingTripInfoViewModel flightInfo;
    private List<Beneficiary> beneficiaries;
    private PointsEarnedForBooking flightPoints;
    private List<FrequentFlyerType> frequentFlyerTypes;
    private PassengerInfo salesforcePassenger;
    private String newsletterMail;
    private boolean dumboVoucher;
    private GetSecurityInformationResponse apiInfo;
    /**
     * Takes precedence over selectedMarketOption in getBookingMarket whenever it is non-null.
     */
    private BookingMarket currentMarket;

    /**
     * Only the storage service is set here; every other field keeps its declared default or null.
     */
    public BookingState(UserStorageService userStorageService) {
        this.userStorageService = userStorageService;
    }

    public void setVoucherInfoDetail(GetVoucherInfoResponse getVoucherInfoResponse) {
        this.voucherInfoDetail = getVoucherInfoResponse;
    }

    public GetVoucherInfoResponse getVoucherInfoDetail() {
        return this.voucherInfoDetail;
    }

    public String getPartnerDiscount() {
        return partnerDiscount;
    }

    public void setPartnerDiscount(String partnerDiscount) {
        this.partnerDiscount = partnerDiscount;
    }

    public void setAvailabilityResponse(GetAvailabilityResponse availabilityResponse) {
        this.availabilityResponse = availabilityResponse;
    }

    public GetAvailabilityResponse getAvailabilityResponse() {
        return availabilityResponse;
    }

    public List<PhoneCode> getPhoneCodes() {
        return phoneCodes;
    }

    public void setPhoneCodes(List<PhoneCode> phoneCodes) {
        this.phoneCodes = phoneCodes;
    }

    public void setFareResponse(GetFareResponse fareResponse) {
        this.fareResponse = fareResponse;
    }

    public GetFareResponse getFareResponse() {
        return fareResponse;
    }

    /**
     * Requires setCurrentSearch to have stored a search. With no search, this getter and
     * getReturnDate throw NullPointerException, whereas getTripType returns null.
     */
    public LocalDate getDepartureDate() {
        return currentSearch.getDepartureDate();
    }

    public LocalDate getReturnDate() {
        return currentSearch.getReturnDate();
    }

    /**
     * Null-safe: returns null while no search is stored.
     */
    public TripType getTripType() {
        if (currentSearch == null) {
            return null;
        }
        return currentSearch.getTripType();
    }

    public void setCurrentSearch(BookingSearch currentSearch) {
        this.currentSearch = currentSearch;
    }

    public BookingSearch getCurrentSearch() {
        return currentSearch;
    }

    public boolean isOptedOutNewsletter() {
        return optedOutNewsletter;
    }

    public void setOptedOutNewsletter(boolean optedOutNewsletter) {
        this.optedOutNewsletter = optedOutNewsletter;
    }

    /**
     * True only when a registration was attempted and did not succeed. Intent true with success
     * false gives true, intent false gives false whatever the success flag says, and both true
     * gives false.
     */
    public boolean isRegisterFailed() {
        return registerIntent && ! registerSucces;
    }

    public List<MarketOption> getMarketOptions() {
        return marketOptions;
    }

    public void setMarketOptions(List<MarketOption> marketOptions) {
        this.marketOptions = marketOptions;
    }

    public void setNoComercialSellingData(boolean noComercialSellingData) {
        this.noComercialSellingData = noComercialSellingData;
    }

    public boolean isNoComercialSellingData() {
        return noComercialSellingData;
    }

    /**
     * Asks the storage service on every call instead of caching, so the result reflects a login or
     * logout made after this state was created.
     */
    public boolean isUserLogged(){
        return userStorageService.isUserLogged();
    }

    public CreateOrderResponse getCreateOrderResponse() {
        return createOrderResponse;
    }

    public void setCreateOrderResponse(CreateOrderResponse createOrderResponse) {
        this.createOrderResponse = createOrderResponse;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public String getCurrentPaymentIssuingCountry() {
        return currentPaymentIssuingCountry;
    }

    public void setCurrentPaymentIssuingCountry(String currentPaymentIssuingCountry) {
        this.currentPaymentIssuingCountry = currentPaymentIssuingCountry;
    }

    public GetPaymentMethodsResponse getPaymentMethodsResponse() {
        return paymentMethodsResponse;
    }

    public void setPaymentMethodsResponse(GetPaymentMethodsResponse paymentMethodsResponse) {
        this.paymentMethodsResponse = paymentMethodsResponse;
    }

    public IssueOrderResponse getIssueOrderResponse() {
        return issueOrderResponse;
    }

    public void setIssueOrderResponse(IssueOrderResponse issueOrderResponse) {
        this.issueOrderResponse = issueOrderResponse;
    }

    public AncillariesSummaryResponse getAncillariesSummaryResponse() {
        return ancillariesSummaryResponse;
    }

    public void setAncillariesSummaryResponse(AncillariesSummaryResponse ancillariesSummaryResponse) {
        this.ancillariesSummaryResponse = ancillariesSummaryResponse;
    }

    public boolean getPaymentOnHold() {
        return paymentOnHold;
    }

    public void setPaymentOnHold(boolean paymentOnHold) {
        this.paymentOnHold = paymentOnHold;
    }

    public SelectedDiscount getSelectedDiscount() {
        return selectedDiscount;
    }

    public void setSelectedDiscount(SelectedDiscount selectedDiscount) {
        this.selectedDiscount = selectedDiscount;
    }

    public DiscountsApplied getDiscountsApplied() {
        return discountsApplied;
    }

    public void setDiscountsApplied(DiscountsApplied discountsApplied) {
        this.discountsApplied = discountsApplied;
    }

    public CreditCardType getSelectedCardType() {
        return selectedCardType;
    }

    public void setSelectedCardType(CreditCardType selectedCardType) {
        this.selectedCardType = selectedCardType;
    }

    public boolean getGetIssueAfter3dsFailed() {
        return getIssueAfter3dsFailed;
    }

    public void setGetIssueAfter3dsFailed(boolean getIssueAfter3dsFailed) {
        this.getIssueAfter3dsFailed = getIssueAfter3dsFailed;
    }

    public ActionComponentData getActionComponentData() {
        return actionComponentData;
    }

    public void setActionComponentData(ActionComponentData actionComponentData) {
        this.actionComponentData = actionComponentData;
    }

    /**
     * Returns the live map, not a copy, so a caller that puts states into it changes this state
     * directly.
     */
    public HashMap<Country, List<State>> getStatesByCountry() {
        return statesByCountry;
    }

    public void setStatesByCountry(HashMap<Country, List<State>> statesByCountry) {
        this.statesByCountry = statesByCountry;
    }

    /**
     * getPartnerVoucher and isPartnerVoucher both read the same field.
     */
    public boolean getPartnerVoucher() {
        return partnerVoucher;
    }

    public void setPartnerVoucher(boolean partnerVoucher) {
        this.partnerVoucher = partnerVoucher;
    }

    public boolean getPartnerVoucherDeleted() {
        return partnerVoucherDeleted;
    }

    public void setPartnerVoucherDeleted(boolean partnerVoucherDeleted) {
        this.partnerVoucherDeleted = partnerVoucherDeleted;
    }

    public PriceBreakdownFlow getPriceBreakdownFlow() {
        return priceBreakdownFlow;
    }

    public void setPriceBreakdownFlow(PriceBreakdownFlow priceBreakdownFlow) {
        this.priceBreakdownFlow = priceBreakdownFlow;
    }

    public List<ProfileCard> getProfileCards() {
        return profileCards;
    }

    public void setProfileCards(List<ProfileCard> profileCards) {
        this.profileCards = profileCards;
    }

    public boolean getFreeOnHold() {
        return freeOnHold;
    }

    public void setFreeOnHold(boolean freeOnHold) {
        this.freeOnHold = freeOnHold;
    }

    public InsuranceAncillary getInsuranceAncillary() {
        return insuranceAncillary;
    }

    public void setInsuranceAncillary(InsuranceAncillary insuranceAncillary) {
        this.insuranceAncillary = insuranceAncillary;
    }

    public boolean isInsuranceAdded() {
        return insuranceAdded;
    }

    public void setInsuranceAdded(boolean insuranceAdded) {
        this.insuranceAdded = insuranceAdded;
    }

    public PassengersSelectedBaggage getPassengerSelectedBaggage() {
        return passengerSelectedBaggage;
    }

    public void setPassengerSelectedBaggage(PassengersSelectedBaggage passengerSelectedBaggage) {
        this.passengerSelectedBaggage = passengerSelectedBaggage;
    }

    public PassengersSelectedBaggage getPassengerSelectedSpecialBaggage() {
        return passengerSelectedSpecialBaggage;
    }

    public void setPassengerSelectedSpecialBaggage(PassengersSelectedBaggage passengerSelectedSpecialBaggage) {
        this.passengerSelectedSpecialBaggage = passengerSelectedSpecialBaggage;
    }

    public String getSelectedPassengerForSpecialsMeals() {
        return selectedPassengerForSpecialsMeals;
    }

    public void setSelectedPassengerForSpecialsMeals(String selectedPassengerForSpecialsMeals) {
        this.selectedPassengerForSpecialsMeals = selectedPassengerForSpecialsMeals;
    }

    public String getSelectedSegmentForSpecialMeals() {
        return selectedSegmentForSpecialMeals;
    }

    public void setSelectedSegmentForSpecialMeals(String selectedSegmentForSpecialMeals) {
        this.selectedSegmentForSpecialMeals = selectedSegmentForSpecialMeals;
    }

    public SpecialsMealsSelected getSpecialMealsSelected() {
        return specialMealsSelected;
    }

    public void setSpecialMealsSelected(SpecialsMealsSelected specialMealsSelected) {
        this.specialMealsSelected = specialMealsSelected;
    }

    public GetBoardingPassesMethodsResponse getBoardingPassesMethodsResponse() {
        return boardingPassesMethodsResponse;
    }

    public void setBoardingPassesMethodsResponse(GetBoardingPassesMethodsResponse boardingPassesMethodsResponse) {
        this.boardingPassesMethodsResponse = boardingPassesMethodsResponse;
    }

    public GetAncillariesResponse getAncillariesResponse() {
        return ancillariesResponse;
    }

    public void setAncillariesResponse(GetAncillariesResponse ancillariesResponse) {
        this.ancillariesResponse = ancillariesResponse;
    }

    public GetSeatMapResponse getSeatMapResponse() {
        return seatMapResponse;
    }

    public void setSeatMapResponse(GetSeatMapResponse seatMapResponse) {
        this.seatMapResponse = seatMapResponse;
    }

    /**
     * Returns the map that updateAssignedSeats writes into, so a reader holding it sees later seat
     * updates without fetching it again.
     */
    public SegmentSeatSelectionMap getAssignedSeats() {
        return assignedSeats;
    }

    public void setAssignedSeats(SegmentSeatSelectionMap assignedSeats) {
        this.assignedSeats = assignedSeats;
    }

    public boolean getAncillariesUpdateNeeded() {
        return ancillariesUpdateNeeded;
    }

    public void setAncillariesUpdateNeeded(boolean ancillariesUpdateNeeded) {
        this.ancillariesUpdateNeeded = ancillariesUpdateNeeded;
    }

    public boolean getHasLegendBeenShown() {
        return hasLegendBeenShown;
    }

    public void setHasLegendBeenShown(boolean hasLegendBeenShown) {
        this.hasLegendBeenShown = hasLegendBeenShown;
    }

    public GetAdditionalInformationResponse getAdditionalInformationResponse() {
        return additionalInformationResponse;
    }

    public void setAdditionalInformationResponse(GetAdditionalInformationResponse additionalInformationResponse) {
        this.additionalInformationResponse = additionalInformationResponse;
    }

    public InsuranceHolderInfoPresenterState.InsuranceFormState getInsuranceFormState() {
        return insuranceFormState;
    }

    public void setInsuranceFormState(InsuranceHolderInfoPresenterState.InsuranceFormState insuranceFormState) {
        this.insuranceFormState = insuranceFormState;
    }

    public InsuranceHolderInfoPresenterState.InsuranceFormState getPreviousInsuranceFormState() {
        return previousInsuranceFormState;
    }

    public void setPreviousInsuranceFormState(InsuranceHolderInfoPresenterState.InsuranceFormState previousInsuranceFormState) {
        this.previousInsuranceFormState = previousInsuranceFormState;
    }

    public TripPassengerBaggageSelected getTripPassengerBaggageSelected() {
        return tripPassengerBaggageSelected;
    }

    public void setTripPassengerBaggageSelected(TripPassengerBaggageSelected tripPassengerBaggageSelected) {
        this.tripPassengerBaggageSelected = tripPassengerBaggageSelected;
    }

    public PriorityBoardingSelected getPriorityBoardingSelected() {
        return priorityBoardingSelected;
    }

    public void setPriorityBoardingSelected(PriorityBoardingSelected priorityBoardingSelected) {
        this.priorityBoardingSelected = priorityBoardingSelected;
    }

    public SegmentSeatSelectionList getAcceptedSegments() {
        return acceptedSegments;
    }

    public void setAcceptedSegments(SegmentSeatSelectionList acceptedSegments) {
        this.acceptedSegments = acceptedSegments;
    }

    public SliceType getSliceType() {
        return sliceType;
    }

    public void setSliceType(SliceType sliceType) {
        this.sliceType = sliceType;
    }

    public UpsellingOfferViewModel getSelectedOffer() {
        return selectedOffer;
    }

    public void setSelectedOffer(UpsellingOfferViewModel selectedOffer) {
        this.selectedOffer = selectedOffer;
    }

    public UserSelectedAvailability getUserSelectionForCurrentSearch() {
        return userSelectionForCurrentSearch;
    }

    public void setUserSelectionForCurrentSearch(UserSelectedAvailability userSelectionForCurrentSearch) {
        this.userSelectionForCurrentSearch = userSelectionForCurrentSearch;
    }

    public UserSelectedAvailability getOutboundSelectedAvailability() {
        return outboundSelectedAvailability;
    }

    public void setOutboundSelectedAvailability(UserSelectedAvailability outboundSelectedAvailability) {
        this.outboundSelectedAvailability = outboundSelectedAvailability;
    }

    public UserSelectedAvailability getReturnSelectedAvailability() {
        return returnSelectedAvailability;
    }

    public void setReturnSelectedAvailability(UserSelectedAvailability returnSelectedAvailability) {
        this.returnSelectedAvailability = returnSelectedAvailability;
    }

    public AvailabilityModel getOutboundAvailabilityModel() {
        return outboundAvailabilityModel;
    }

    public void setOutboundAvailabilityModel(AvailabilityModel outboundAvailabilityModel) {
        this.outboundAvailabilityModel = outboundAvailabilityModel;
    }

    public AvailabilityModel getReturnAvailabilityModel() {
        return returnAvailabilityModel;
    }

    public void setReturnAvailabilityModel(AvailabilityModel returnAvailabilityModel) {
        this.returnAvailabilityModel = returnAvailabilityModel;
    }

    public GetAvailabilityRibbonResponse getRibbonResponse() {
        return ribbonResponse;
    }

    public void setRibbonResponse(GetAvailabilityRibbonResponse ribbonResponse) {
        this.ribbonResponse = ribbonResponse;
    }

    public GetAvailabilityRequest getAvailabilityRequest() {
        return availabilityRequest;
    }

    public void setAvailabilityRequest(GetAvailabilityRequest availabilityRequest) {
        this.availabilityRequest = availabilityRequest;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public BookingTripInfoViewModel getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(BookingTripInfoViewModel flightInfo) {
        this.flightInfo = flightInfo;
    }

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    public PointsEarnedForBooking getFlightPoints() {
        return flightPoints;
    }

    public void setFlightPoints(PointsEarnedForBooking flightPoints) {
        this.flightPoints = flightPoints;
    }

    public List<FrequentFlyerType> getFrequentFlyerTypes() {
        return frequentFlyerTypes;
    }

    public void setFrequentFlyerTypes(List<FrequentFlyerType> frequentFlyerTypes) {
        this.frequentFlyerTypes = frequentFlyerTypes;
    }

    public PassengerInfo getSalesforcePassenger() {
        return salesforcePassenger;
    }

    public void setSalesforcePassenger(PassengerInfo salesforcePassenger) {
        this.salesforcePassenger = salesforcePassenger;
    }

    public String getNewsletterMail() {
        return newsletterMail;
    }

    public void setNewsletterMail(String newsletterMail) {
        this.newsletterMail = newsletterMail;
    }

    public boolean getDumboVoucher() {
        return dumboVoucher;
    }

    public void setDumboVoucher(boolean dumboVoucher) {
        this.dumboVoucher = dumboVoucher;
    }

    public boolean isPartnerVoucher() {
        return partnerVoucher;
    }

    public boolean isRegisterIntent() {
        return registerIntent;
    }

    public void setRegisterIntent(boolean registerIntent) {
        this.registerIntent = registerIntent;
    }

    /**
     * Writes registerSucces, the field isRegisterFailed reads; that field has no getter.
     */
    public void setRegisterSuccess(boolean registerSuccess) {
        this.registerSucces = registerSuccess;
    }

    public MarketOption getSelectedMarketOption() {
        return selectedMarketOption;
    }

    public void setSelectedMarketOption(MarketOption selectedMarketOption) {
        this.selectedMarketOption = selectedMarketOption;
    }

    /**
     * getBookingMarket prefers the market set here over the selected market option's market.
     */
    public void setCurrentMarket(BookingMarket currentMarket) {
        this.currentMarket = currentMarket;
    }

    /**
     * The market chosen on the currency screen; falls back to the selected market option's one.
     */
    public BookingMarket getBookingMarket() {
        // Worked cases: if currentMarket is set, it is returned even when an option is selected.
        // If currentMarket is null and an option is selected, the option's market is returned. If
        // both are null, the result is null.
        if (currentMarket == null && selectedMarketOption != null) {
            return selectedMarketOption.getBookingMarket();
        }
        return currentMarket;
    }

    public void setApiInfo(GetSecurityInformationResponse apiInfo) {
        this.apiInfo = apiInfo;
    }

    public GetSecurityInformationResponse getApiInfo() {
        return apiInfo;
    }

    /**
     * Alias of getApiInfo; both return the same field.
     */
    public GetSecurityInformationResponse getSecurityInformationResponse() {
        return apiInfo;
    }

    /**
     * The availability of the slice being chosen now: the outbound one, or the return one once the
     * outbound has been picked.
     */
    public AvailabilityModel getAvailabilityModelForCurrentSearch() {
        // Any slice type other than RETURN, the OUTBOUND default included, yields the outbound
        // model. A model not yet set comes back as null.
        return sliceType == SliceType.RETURN ? returnAvailabilityModel : outboundAvailabilityModel;
    }

    /**
     * The availability models, sliceType and the search are left untouched, so only the picks are
     * lost, not the loaded availability.
     */
    public void clearUserSelections() {
        userSelectionForCurrentSearch = null;
        outboundSelectedAvailability = null;
        returnSelectedAvailability = null;
        selectedOffer = null;
    }

    /**
     * Drops the selection of the slice being chosen now; slices already confirmed keep theirs.
     */
    public void removeLastUserSelection() {
        userSelectionForCurrentSearch = null;
    }

    /**
     * Drops what the fare call and the order built from it left here, so a new fare starts clean.
     */
    public void clearFareData() {
        // Discounts, payment methods, and the seat and ancillary selections are not reset here.
        // After this call, hasBasicState is false and getOrderId returns an empty string.
        fareResponse = null;
        createOrderResponse = null;
        issueOrderResponse = null;
        ancillariesSummaryResponse = null;
        ancillariesResponse = null;
        onHoldOptionId = null;
    }

    public boolean hasSelectedResidentDiscount() {
        // False when no search is stored or the search has no resident type; any non-null value
        // counts as selected.
        return currentSearch != null && currentSearch.getResidentTypeSelected() != null;
    }

    public boolean hasSelectedLargeFamilyDiscount() {
        // Same rule as hasSelectedResidentDiscount, applied to the large family field.
        return currentSearch != null && currentSearch.getLargeFamilyDiscountSelected() != null;
    }

    @Override
    public List<String> getOrderItems() {
        List<String> result = new ArrayList<>();
        // With no order, the result is an empty list. With an order, getOrder() is dereferenced
        // without a check, so it must be non-null.
        if (createOrderResponse != null) {
            for (OrderItem item : createOrderResponse.getOrder().getOrderItems()) {
                // Items without an ID are skipped. For example, an order with three items, one of
                // them lacking an ID, yields two IDs in their original order.
                if (item.getOrderItemId() != null) {
                    result.add(item.getOrderItemId());
                }
            }
        }
        return result;
    }

    @Override
    public String getFirstPassengerEmail() {
        // Prefers the primary contact of the created order. Before an order exists, or when the
        // order has no primary contact, it falls back to the contact data entered in the flow, and
        // it returns null when that is also missing.
        if (createOrderResponse == null || createOrderResponse.getOrder().getPrimaryContactInfo() == null) {
            return contactData == null ? null : contactData.getEmail();
        }
        return createOrderResponse.getOrder().getPrimaryContactInfo().getEmail();
    }

    /**
     * Empty string until an order has been created.
     */
    @Override
    public String getOrderId() {
        String orderId = createOrderResponse == null ? null : createOrderResponse.getOrderId();
        // A created order whose ID is null also yields an empty string, so callers never receive
        // null here.
        return orderId == null ? "" : orderId;
    }

    @Override
    public boolean isBooking() {
        // This flag and the two below fixed values tell shared ancillary code which flow it runs
        // in; here the answer is always booking.
        return true;
    }

    @Override
    public boolean isTrips() {
        return false;
    }

    @Override
    public boolean isCheckin() {
        return false;
    }

    @Override
    public boolean hasBasicState() {
        // Becomes true once setCreateOrderResponse stores an order, and false again after
        // clearFareData or after storing null.
        return createOrderResponse != null;
    }

    /**
     * The booking flow is keyed by its order.
     */
    @Override
    public String getFlowId() {
        // The ID is therefore an empty string until an order exists.
        return getOrderId();
    }

    /**
     * One CheckinSegment per segment of the created order, as TripsState builds them from its
     * order: every passenger CHECKABLE, boarding taken from the departure.
     */
    @Override
    public List<CheckinSegment> getAllSegments() {
        List<CheckinSegment> result = new ArrayList<>();
        if (createOrderResponse == null) {
            return result;
        }
        // Built once, and the same list instance is handed to every segment, so all segments carry
        // every order passenger with the same CHECKABLE status.
        List<CheckinSegmentPassenger> segmentPassengers = new ArrayList<>();
        for (OrderPassenger passenger : getOrderPassengers()) {
            // Only the passenger ID and the status are filled; the remaining arguments are passed
            // as null or false.
            segmentPassengers.add(new CheckinSegmentPassenger(passenger.getPassengerId(), null,
                    new SegmentPassengerCheckinStatus(SegmentPassengerCheckinStatus.CHECKABLE, null),
                    false, null, null, null, null, null));
        }
        // getOrder() is dereferenced without a check, as in getOrderItems. Each segment's
        // departure, arrival and cabin are also read unchecked, so they must be non-null.
        for (FareSliceSegment segment : createOrderResponse.getOrder().getAllSegments()) {
            Flight flight = segment.getFlight();
            // Converted once and reused for both the departure event and the boarding event.
            CheckinAirport departure = toCheckinAirport(segment.getDeparture());
            // Each event receives the same date-time twice, and boarding takes the departure time
            // and terminal. A segment without a flight gets empty marketing and operating flight
            // numbers through toFlightNumber, and the duration is turned into text with
            // String.valueOf.
            result.add(new CheckinSegment(segment.getId(),
                    new CheckinSegmentEvent(segment.getDepartureDateTime(), segment.getDepartureDateTime(), segment.getDeparture().getTerminal(), departure),
                    new CheckinSegmentEvent(segment.getArrivalDateTime(), segment.getArrivalDateTime(), segment.getArrival().getTerminal(), toCheckinAirport(segment.getArrival())),
                    new CheckinSegmentEventBoarding(segment.getDepartureDateTime(), segment.getDepartureDateTime(), segment.getDeparture().getTerminal(), departure),
                    new CabinClass(segment.getCabin().getRbd(), segment.getCabin().getBookingClass(), segment.getCabin().getCabinDescription()),
                    toFlightNumber(flight == null ? null : flight.getMarketingCarrier(), flight == null ? null : flight.getMarketingFlightNumber()),
                    toFlightNumber(flight == null ? null : flight.getOperationalCarrier(), flight == null ? null : flight.getOperationalFlightNumber()),
                    String.valueOf(segment.getDuration()), "flight", null, segmentPassengers, false, ""));
        }
        // An empty list, not null, is returned when no order has been created.
        return result;
    }

    /**
     * The passengers of the created order, each ALLOWED and not validated, with the infant that
     * travels with them, as TripsState builds them.
     */
    @Override
    public List<CheckinPassenger> getPassengers() {
        List<CheckinPassenger> result = new ArrayList<>();
        // Each call rebuilds every passenger from the order, so the result is a new list not
        // linked to earlier results.
        for (OrderPassenger passenger : getOrderPassengers()) {
            Infant infant = null;
            for (OrderPassenger related : getOrderPassengers()) {
                if (passenger.getPassengerId().equals(related.getRelatedPassengerId())) {
                    infant = new Infant(related.getPersonalInfo().getFirstName(), related.getPersonalInfo().getFirstSurname());
                }
            }
            // Names come from the external personal info when it is present, and otherwise from
            // the personal info. Title and gender always come from the personal info, and the
            // passenger type is passed as its enum name.
            ExternalPersonalInfo external = passenger.getExternalPersonalInfo();
            result.add(new CheckinPassenger(passenger.getPassengerId(),
                    external != null ? external.getName() : passenger.getPersonalInfo().getFirstName(),
                    external != null ? external.getFirstSurname() : passenger.getPersonalInfo().getFirstSurname(),
                    passenger.getPersonalInfo().getTitle(), passenger.getPersonalInfo().getGender(),
                    passenger.getPassengerType().name(), null, false, new ArrayList<>(),
                    new PassengerStatus(PassengerStatus.ALLOWED, null), infant, new ArrayList<>()));
        }
        return result;
    }

    private List<OrderPassenger> getOrderPassengers() {
        // Returns a new empty list when there is no order or no passenger list. Otherwise it
        // returns the response's own list, so changes to the result would change the stored
        // response.
        if (createOrderResponse == null || createOrderResponse.getPassengers() == null) {
            return new ArrayList<>();
        }
        return createOrderResponse.getPassengers();
    }

    private CheckinAirport toCheckinAirport(Airport airport) {
        // A missing city gives empty city and country names, and a city without a country gives an
        // empty country name. The airport itself must be non-null.
        SegmentCity city = airport.getCity();
        return new CheckinAirport(airport.getCode(), city == null ? "" : city.getDescription(),
                city == null || city.getCountry() == null ? "" : city.getCountry().getDescription());
    }

    private FlightNumber toFlightNumber(Carrier carrier, String number) {
        // A missing carrier gives a company with an empty code and name, and a missing number
        // gives an empty string, so no null reaches FlightNumber. With no flight, both flight
        // numbers of a segment are empty.
        return new FlightNumber(new Company(carrier == null ? "" : carrier.getCode(), carrier == null ? "" : carrier.getName()),
                number == null ? "" : number);
    }

    /**
     * The order lists infants as passengers of their own, so these are all its passengers.
     */
    @Override
    public List<CheckinPassenger> getPassengersWithInfants() {
        return getPassengers();
    }

    @Override
    public boolean hasAcceptedPassengerForSegment(String elementId) {
        // Because getAcceptedPassengers ignores the segment, this is true for any ID whenever the
        // created order has at least one passenger, and false before an order exists.
        return !getAcceptedPassengers(elementId).isEmpty();
    }

    /**
     * Nothing is accepted before check-in, so every passenger of the order counts for a segment.
     */
    @Override
    public List<CheckinPassenger> getAcceptedPassengers(String segmentId) {
        // segmentId is not read.
        return getPassengers();
    }

    @Override
    public void updateAssignedSeats(SegmentSeatSelectionList newlyAssignedSeats) {
        // The list is stored before the null check, so passing null clears acceptedSegments and
        // leaves assignedSeats as it was.
        this.acceptedSegments = newlyAssignedSeats;
        if (newlyAssignedSeats == null) {
            return;
        }
        // Each segment in the new list has its passengers' seats merged into assignedSeats by
        // segment ID; segments absent from the list are not touched by this loop.
        for (com.quanorex.checkin.models.SegmentPassengerSeatSelection selection : newlyAssignedSeats) {
            assignedSeats.updateSeatsForSegment(selection.getId(), selection.getPassengers());
        }
    }

    /**
     * Booking steps a shared screen can be opened from.
     */
    public enum FlowStep {
        AVAILABILITY
    }
}
