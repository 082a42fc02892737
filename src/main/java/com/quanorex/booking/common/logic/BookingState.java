package com.quanorex.booking.common.logic;

import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel;
import com.quanorex.booking.passengers.logic.models.ContactInfo;
import com.quanorex.booking.search.logic.entities.BookingSearch;
import com.quanorex.booking.search.logic.entities.MarketOption;
import com.quanorex.booking.search.logic.entities.TripType;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.GetFareResponse;
import com.quanorex.core.services.loc.responses.entities.PhoneCode;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.flightStatus.common.net.service.GetVoucherInfoResponse;
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse;
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Mutable holder for the state of the booking flow. Public fields are read and written directly
 * with no checks, and nothing here is synchronized.
 */
public class BookingState {

    public String onHoldOptionId;
    public BookingSearch filteredSearch;
    public MarketOption selectedMarketOption;
    public ContactInfo contactData;
    public PriceBreakDownModel priceBreakDownModel;
    public MergeVoucherResponse mergeVoucherResponse;
    public VoucherMergeRequest mergeRequest;
    public boolean residentChanged = false;
    /**
     * Starts as an empty string rather than null, so readers need no null check unless someone
     * assigns null later.
     */
    public String voucherEmail = "";

    private GetAvailabilityResponse availabilityResponse;
    private GetFareResponse fareResponse;
    private BookingSearch currentSearch;
    private List<PhoneCode> phoneCodes;
    private List<MarketOption> marketOptions;
    /**
     * Null means no partner discount has been set.
     */
    private String partnerDiscount = null;
    private GetVoucherInfoResponse voucherInfoDetail;
    private boolean noComercialSellingData;
    private boolean optedOutNewsletter = false;
    private boolean registerIntent = false;
    private boolean registerSucces = false;
    private UserStorageService userStorageService;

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
     * Requires setCurrentSearch to have been called with a non-null search. Otherwise
     * currentSearch is null and this throws NullPointerException.
     */
    public LocalDate getDepartureDate() {
        return currentSearch.getDepartureDate();
    }

    /**
     * Same precondition as getDepartureDate: this throws if no current search has been set.
     */
    public LocalDate getReturnDate() {
        return currentSearch.getReturnDate();
    }

    public TripType getTripType() {
        // Unlike the date getters, this returns null instead of throwing when no search has been
        // set yet.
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

    /**
     * True only when registration was attempted and did not succeed. If no attempt was made, this
     * returns false even though registerSucces is also false.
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
     * Delegates to the storage service on every call, so the result reflects the current login
     * state rather than a value stored in this object.
     */
    public boolean isUserLogged(){
        return userStorageService.isUserLogged();
    }
}
