/*
 * Pricing and applicable slices of an offer for one origin-destination, keyed by
 * originDestinationId.
 */
package com.quanorex.core.services.avm.responses.entities.availability;

import com.quanorex.android.data.core.dto.shared.common.PriceDTO;

import java.util.List;

public class OfferOriginDestination {

    private String originDestinationId;

    private PriceDTO adultPrice;

    private PriceDTO perPassengerPrice;

    private PriceDTO totalPrice;

    private List<ApplicableSlice> applicableSlices;


    /**
     * Falls back to totalPrice when adultPrice is null. For example, adultPrice null and
     * totalPrice 250 returns the 250 price. It returns null only when both are null.
     */
    public PriceDTO getAdultPrice() {
        return adultPrice != null ? adultPrice : totalPrice;
    }

    public List<ApplicableSlice> getApplicableSlices() {
        return applicableSlices;
    }

    public String getOriginDestinationId() {
        return originDestinationId;
    }

    public PriceDTO getPerPassengerPrice() {
        return perPassengerPrice;
    }

    public PriceDTO getTotalPrice() {
        return totalPrice;
    }
}
