/*
 * Common base for the offer cells in an availability row, holding the cabin column, the label text
 * and the view sizes. Subclasses add state for an available offer or for none.
 */
package com.quanorex.booking.availability.logic.viewModels;

import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;

public abstract class OfferViewModel {

    /**
     * Despite its name, this holds the CabinColumn the cell belongs to, not a numeric position.
     */
    private final CabinColumn index;
    private final String label;
    private final AvailabilityLayoutHelper.ViewSizes viewSizes;

    public OfferViewModel(CabinColumn index, String label, AvailabilityLayoutHelper.ViewSizes viewSizes) {
        this.index = index;
        this.label = label;
        this.viewSizes = viewSizes;
    }

    public CabinColumn getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public AvailabilityLayoutHelper.ViewSizes getViewSizes() {
        return viewSizes;
    }
}
