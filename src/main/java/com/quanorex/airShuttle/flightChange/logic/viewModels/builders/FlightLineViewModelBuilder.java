/*
 * Turns an availability response into flight list rows, either for a trip change (buildForTrips)
 * or for check-in (buildForCki). Both read only the first origin-destination and keep the slices
 * whose first segment is operated by carrier code "IB". Each kept slice goes through build, which
 * finds the first offer that applies to it, derives the seats label and decides whether the row
 * can be picked. The two entry points differ only in how the currently booked flight is matched
 * and in whether exact seat counts are shown.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel;
import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.BaseCheckinSegment;
import com.quanorex.core.models.CompanyLogoMapper;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.ApplicableSlice;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FlightLineViewModelBuilder {

    private final DateUtils dateUtils;
    private final LocalizationUtils localizationUtils;

    @Inject
    public FlightLineViewModelBuilder(DateUtils dateUtils, LocalizationUtils localizationUtils) {
        this.dateUtils = dateUtils;
        this.localizationUtils = localizationUtils;
    }

    public List<FlightLineViewModel> buildForTrips(GetAvailabilityResponse getAvailabilityResponse, RetrieveSegment selectedSegment) {
        // An empty origin-destination list makes get(0) throw IndexOutOfBoundsException, and so
        // does a slice with no segments in the filter below.
        OriginDestination originDestination = getAvailabilityResponse.getOriginDestinations().get(0);
        return Stream.of(Lists.filter(originDestination.getSlices(),
                slice -> slice.getSegments().get(0).getFlight().getOperationalCarrier().getCode().equals("IB")))
                .map(slice -> build(slice, originDestination, getAvailabilityResponse.getOffers(), isSameFlight(slice, selectedSegment), false))
                .collect(Collectors.toList());
    }

    /**
     * Same as buildForTrips, except that rows always show the exact seat count. The selected
     * segment may be null here, in which case no row is treated as the current flight.
     */
    public List<FlightLineViewModel> buildForCki(GetAvailabilityResponse getAvailabilityResponse, BaseCheckinSegment selectedSegment) {
        OriginDestination originDestination = getAvailabilityResponse.getOriginDestinations().get(0);
        return Stream.of(Lists.filter(originDestination.getSlices(),
                slice -> slice.getSegments().get(0).getFlight().getOperationalCarrier().getCode().equals("IB")))
                .map(slice -> build(slice, originDestination, getAvailabilityResponse.getOffers(), isSameFlight(slice, selectedSegment), true))
                .collect(Collectors.toList());
    }

    private FlightLineViewModel build(Slice slice, OriginDestination originDestination,
                                      List<Offer> offers, boolean hasSameDate, boolean showNumberOfSeats) {

        // Offers are checked in list order and the first one that applies to this slice is used.
        // If none applies, the row falls back to a disabled line with the no-seats label and a
        // null offer.
        Offer selectedOffer = Lists.find(offers, offer -> offer.doesSliceApply(originDestination, slice));
        if (selectedOffer == null) {
            return notAvailableFlightLine(slice);
        }
        // Whether the row is enabled is derived from this text: a row counts as full exactly when
        // its label equals the localized no-seats string.
        String remainingSeatsLabel = getRemainingSeatsLabel(selectedOffer, originDestination, slice, showNumberOfSeats);
        // The line is disabled when no seats are left or when it is the currently selected flight
        boolean enabled = !remainingSeatsLabel.equals(localizationUtils.get(R.string.label_no_spots_and)) && !hasSameDate;
        return new FlightLineViewModel(
                slice,
                selectedOffer,
                getDepartureTime(slice),
                getArrivalTime(slice),
                remainingSeatsLabel,
                getOperatedByLogo(slice),
                enabled
        );
    }

    /**
     * Both the departure and arrival dates must equal the slice's. A null segment or a missing
     * date on either side gives false.
     */
    private boolean isSameFlight(Slice slice, BaseCheckinSegment selectedSegment) {
        return selectedSegment != null && selectedSegment.getArrival().getDate() != null
                && selectedSegment.getDeparture().getDate() != null
                && selectedSegment.getArrival().getDate().equals(slice.getArrivalDateTime())
                && selectedSegment.getDeparture().getDate().equals(slice.getDepartureDateTime());
    }

    /**
     * Matches both instants with Joda-Time DateTime.equals, which also compares the chronology and
     * time zone, so the same instant in another zone does not match. selectedSegment is
     * dereferenced without a check, so it must be non-null.
     */
    private boolean isSameFlight(Slice slice, RetrieveSegment selectedSegment) {
        DateTime arrivalDateTime = selectedSegment.getArrivalDateTime();
        DateTime departureDateTime = selectedSegment.getDepartureDateTime();
        return arrivalDateTime != null && departureDateTime != null
                && arrivalDateTime.equals(slice.getArrivalDateTime())
                && departureDateTime.equals(slice.getDepartureDateTime());
    }

    /**
     * If the offer has no applicable slice for this pair, the label falls back to the no-seats
     * text, which also disables the row.
     */
    private String getRemainingSeatsLabel(Offer offerForSlice, OriginDestination originDestination,
                                          Slice slice, boolean showNumberOfSeats) {
        return offerForSlice
                .getApplicableSlice(originDestination, slice)
                .map(applicableSlice -> getRemainingSeatsLabel(applicableSlice, showNumberOfSeats))
                .orElseGet(() -> localizationUtils.get(R.string.label_no_spots_and));
    }

    /**
     * Zero seats always gives the no-seats label. With exact counts on, any other count is shown,
     * so 12 gives "12 " plus the spots label. With exact counts off, counts above 5 give the
     * unknown-number label and lower counts are shown, so 3 gives "3 " plus the spots label.
     */
    private String getRemainingSeatsLabel(ApplicableSlice applicableSlice, boolean showNumberOfSeats) {
        int numberOfSeats = applicableSlice.getRemainingSeats();

        if (showNumberOfSeats) {
            if (numberOfSeats == 0) {
                return getNoEmptySeatsLabel();
            } else {
                return String.format("%s %s", numberOfSeats, localizationUtils.get(R.string.label_spots));
            }
        } else {
            if (numberOfSeats == 0) {
                return getNoEmptySeatsLabel();
            } else if (numberOfSeats > 5) {
                return localizationUtils.get(R.string.label_unknown_number_of_spots);
            } else {
                return String.format("%s %s", numberOfSeats, localizationUtils.get(R.string.label_spots));
            }
        }
    }

    /**
     * Used when no offer applies: the row keeps its times and logo so it still renders, but it has
     * no offer and is never enabled.
     */
    private FlightLineViewModel notAvailableFlightLine(Slice slice) {
        return new FlightLineViewModel(
                slice,
                null,
                getDepartureTime(slice),
                getArrivalTime(slice),
                getNoEmptySeatsLabel(),
                getOperatedByLogo(slice),
                false
        );
    }

    private String getNoEmptySeatsLabel() {
        return localizationUtils.get(R.string.label_no_spots_and);
    }

    private String getArrivalTime(Slice slice) {
        return dateUtils.getHourFromDate(slice.getArrivalDateTime());
    }

    private String getDepartureTime(Slice slice) {
        return dateUtils.getHourFromDate(slice.getDepartureDateTime());
    }

    /**
     * The logo follows the same first-segment operating carrier that buildForTrips and buildForCki
     * filter on.
     */
    private int getOperatedByLogo(Slice slice) {
        String operatedByCode = slice.getSegments().get(0).getFlight().getOperationalCarrier().getCode();
        return CompanyLogoMapper.INSTANCE.getBigLogoForCompany(operatedByCode);
    }
}
