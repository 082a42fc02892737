/*
 * An offer cell for a cabin column with no offer, carrying only the column, label and view sizes
 * from its base class.
 */
package com.quanorex.booking.availability.logic.viewModels;

import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.availability.ui.utils.AvailabilityLayoutHelper;

public class NotAvailableOfferViewModel extends OfferViewModel {

    public NotAvailableOfferViewModel(CabinColumn index, String label, AvailabilityLayoutHelper.ViewSizes viewSizes) {
        super(index, label, viewSizes);
    }

}
