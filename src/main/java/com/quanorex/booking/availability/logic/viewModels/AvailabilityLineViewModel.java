/*
 * Holds one row of the availability list for display: the line id, its slice summary, its
 * per-cabin offer cells and the origin-destination id it belongs to. Values are set only in the
 * constructor.
 */
package com.quanorex.booking.availability.logic.viewModels;

import java.util.List;

public class AvailabilityLineViewModel {

    private int id;
    private SliceInfoViewModel sliceInfo;
    private List<OfferViewModel> offers;
    private final String originDestinationId;

    public AvailabilityLineViewModel(int id, SliceInfoViewModel sliceInfo, List<OfferViewModel> offers,
                                     String originDestinationId) {
        this.id = id;
        this.sliceInfo = sliceInfo;
        this.offers = offers;
        this.originDestinationId = originDestinationId;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this view model.
     */
    public List<OfferViewModel> getOffers() {
        return offers;
    }

    public SliceInfoViewModel getSliceInfo() {
        return sliceInfo;
    }

    public String getOriginDestinationId() {
        return originDestinationId;
    }
}
