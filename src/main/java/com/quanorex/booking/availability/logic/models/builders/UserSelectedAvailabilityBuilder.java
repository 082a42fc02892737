/*
 * Builds the UserSelectedAvailability that records the user's pick on an availability line. One
 * overload starts from a line id and an offer view model looked up in an AvailabilityModel. A
 * second swaps in a fare family chosen during upselling, and a third moves an existing selection
 * onto a new line and offer list. The last two copy every field they do not change from the
 * previous selection, and the first two recompute compatible offers through AvailabilityHelper.
 */
package com.quanorex.booking.availability.logic.models.builders;

import com.quanorex.booking.availability.logic.models.AvailabilityModel;
import com.quanorex.booking.availability.logic.models.CabinColumn;
import com.quanorex.booking.availability.logic.models.UserSelectedAvailability;
import com.quanorex.booking.availability.logic.utils.AvailabilityHelper;
import com.quanorex.booking.availability.logic.viewModels.AvailabilityLineViewModel;
import com.quanorex.booking.availability.logic.viewModels.OfferViewModel;
import com.quanorex.booking.summary.logic.models.SliceType;
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel;
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;

import java.util.List;

import javax.inject.Inject;

public class UserSelectedAvailabilityBuilder {

    @Inject
    public UserSelectedAvailabilityBuilder() {

    }

    /**
     * Returns null when there is no model, or when the model has no line with the selected line's
     * id. selectedAvailabilityLine and offerViewModel are dereferenced without checks, so they
     * must be non-null.
     */
    public UserSelectedAvailability build(SliceType searchSelectionType,
                                                 AvailabilityModel availabilityModel,
                                                 AvailabilityLineViewModel selectedAvailabilityLine,
                                                 OfferViewModel offerViewModel, String originDestinationId) {

        if (availabilityModel == null) {
            return null;
        }

        /*get id of the selected line and the index of the column*/
        int selectedAvailabilityLineId = selectedAvailabilityLine.getId();
        CabinColumn selectedFareFamilyColumn = offerViewModel.getIndex();

        /*find selected line*/
        AvailabilityLine availabilityLine = availabilityModel.getLineWithId(selectedAvailabilityLineId);
        if (availabilityLine == null) {
            return null;
        }
        // The offer's column is the lookup key for that column's cheapest fare family on the line,
        // and the same column decides which offers count as compatible below.
        FareFamilyCondition fareFamilyCondition = availabilityLine.getCheapestFareFamilyForEachColumn().get(offerViewModel.getIndex());
        List<Offer> offers = AvailabilityHelper.getCompatibleOffersWithSelectedOffer(availabilityLine, selectedFareFamilyColumn, originDestinationId);

        return new UserSelectedAvailability(
                searchSelectionType,
                availabilityLine,
                offers,
                fareFamilyCondition,
                "",
                originDestinationId);

    }

    /**
     * Keeps the search type, line and origin-destination id of the current selection, but takes
     * the fare family and price from the upselling pick. Compatible offers are recomputed against
     * the offer displayed for that pick.
     */
    public UserSelectedAvailability build(UserSelectedAvailability userSelectionForCurrentSearch, UpsellingOfferViewModel selectedOffer) {
        AvailabilityLine availabilityLine = userSelectionForCurrentSearch.getAvailabilityLine();
        FareFamilyCondition selectedFareFamily = selectedOffer.getFareFamily();
        List<Offer> allCompatibleOffers = AvailabilityHelper.getCompatibleOffersWithSelectedOffer(
                availabilityLine,
                selectedOffer.getDisplayedOffer(),
                selectedFareFamily,
                userSelectionForCurrentSearch.getOriginDestinationId());

        return new UserSelectedAvailability(
                userSelectionForCurrentSearch.getSearchSelectionType(),
                availabilityLine,
                allCompatibleOffers,
                selectedFareFamily,
                selectedOffer.getFarePrice(),
                userSelectionForCurrentSearch.getOriginDestinationId());
    }

    /**
     * Moves a previous selection onto another line, such as the matching line found after a date
     * change. Search type, fare family, price and origin-destination id are kept, and the given
     * offers are stored as they are, not recomputed.
     */
    public UserSelectedAvailability build(UserSelectedAvailability userSelectionAva,
                                                 AvailabilityLine selectedLine,
                                                 List<Offer> compatibleOffers) {
        return new UserSelectedAvailability(
                userSelectionAva.getSearchSelectionType(),
                selectedLine,
                compatibleOffers,
                userSelectionAva.getSelectedFareFamily(),
                userSelectionAva.getPrice(),
                userSelectionAva.getOriginDestinationId());
    }
}
