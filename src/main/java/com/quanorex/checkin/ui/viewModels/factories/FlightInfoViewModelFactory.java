/*
 * Turns three kinds of flight source into a FlightInfoViewModel: a check-in segment, an
 * availability Slice and a fare segment. The injected DateUtils formats every date and hour
 * string. Only the check-in segment path fills the airport cities; the other two pass null for
 * both.
 */
package com.quanorex.checkin.ui.viewModels.factories;

import com.quanorex.checkin.models.BaseCheckinSegment;
import com.quanorex.checkin.ui.viewModels.FlightInfoViewModel;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment;
import com.quanorex.core.utils.DateUtils;

import javax.inject.Inject;

public class FlightInfoViewModelFactory {

    private final DateUtils dateUtils;

    @Inject
    public FlightInfoViewModelFactory(DateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    public FlightInfoViewModel create(BaseCheckinSegment checkinSegment) {
        return new FlightInfoViewModel(dateUtils, checkinSegment);
    }

    /**
     * The localized date comes from the departure date-time, and the arrival contributes only its
     * hour. Readers of the city fields get null from this overload.
     */
    public FlightInfoViewModel create(Slice searchSlice) {
        return new FlightInfoViewModel(dateUtils.getLocalizedUserFriendlyDate(searchSlice.getDepartureDateTime()),
                searchSlice.getDepartureAirportCode(),
                searchSlice.getArrivalAirportCode(),
                dateUtils.getHourFromDate(searchSlice.getDepartureDateTime()),
                dateUtils.getHourFromDate(searchSlice.getArrivalDateTime()),
                null, null);
    }

    public FlightInfoViewModel create(FareSliceSegment fareSliceSegment) {
        // Only this overload checks its argument for null. A null segment yields seven empty
        // strings, so in that case the city fields are empty rather than the null the non-null
        // branch gives them.
        if (fareSliceSegment == null) {
            return new FlightInfoViewModel("", "", "", "",
                    "", "", "");
        } else {
            // Airport codes come from the segment's own departure and arrival objects, while the
            // dates come from its separate date-time getters.
            return new FlightInfoViewModel(dateUtils.getLocalizedUserFriendlyDate(fareSliceSegment.getDepartureDateTime()),
                    fareSliceSegment.getDeparture().getCode(),
                    fareSliceSegment.getArrival().getCode(),
                    dateUtils.getHourFromDate(fareSliceSegment.getDepartureDateTime()),
                    dateUtils.getHourFromDate(fareSliceSegment.getArrivalDateTime()),
                    null, null);
        }
    }


}
