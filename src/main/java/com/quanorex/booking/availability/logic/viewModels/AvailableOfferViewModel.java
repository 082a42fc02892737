/*
 * An offer cell backed by an actual offer: on top of the shared column, label and sizes, it keeps
 * the Offer, the cabin colour as an int, and the cheapest flag exactly as the caller passed them.
 */
package com.quanorex.booking.availability.logic.viewModels;

import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;

public class AvailableOfferViewModel extends OfferViewModel {

    private final int cabinColor;
    private final boolean cheapest;
    private final Offer offer;

    public AvailableOfferViewModel(CabinColumn index, String label, AvailabilityLayoutHelper.ViewSizes viewSizes,
                                   Offer offer, int cabinColor, boolean cheapest) {
        super(index, label, viewSizes);
        this.cabinColor = cabinColor;

        this.cheapest = cheapest;
        this.offer = offer;
    }

    public int getCabinColor() {
        return cabinColor;
    }

    public boolean isCheapest() {
        return cheapest;
    }

    public Offer getOffer() {
        return offer;
    }
}
