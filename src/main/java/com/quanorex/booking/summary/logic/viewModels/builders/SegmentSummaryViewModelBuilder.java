/*
 * Turns a list of slice segments into one SegmentSummaryViewModel per segment for display. The
 * public build hands the list to Lists.mapWithFirstAndNext, which calls the private build with
 * each segment plus a first and a next segment. The private build reads airport, time, flight and
 * terminal data, gets operator, flight number and logo from FlightInfoViewModelBuilderHelper, and
 * fills localized strings through LocalizationUtils and DateUtils. The first segment decides the
 * day-change flags and which warnings each segment shows.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.summary.logic.viewModels.SegmentSummaryViewModel;
import com.quanorex.core.services.avm.responses.entities.AbstractSliceSegment;
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment;
import com.quanorex.core.services.orm.responses.entities.Warning;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.Duration;

public class SegmentSummaryViewModelBuilder {

    private final DateUtils dateUtils;
    private LocalizationUtils localizationUtils;
    private final FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper;

    @Inject
    public SegmentSummaryViewModelBuilder(DateUtils dateUtils, LocalizationUtils localizationUtils,
                                          FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper) {
        this.dateUtils = dateUtils;
        this.localizationUtils = localizationUtils;
        this.flightInfoViewModelBuilderHelper = flightInfoViewModelBuilderHelper;
    }

    /**
     * Each element is built by the three-argument build below; the mapping helper chooses which
     * first and next segments it passes.
     */
    public List<SegmentSummaryViewModel> build(List<? extends AbstractSliceSegment> sliceSegments) {
        return Lists.mapWithFirstAndNext(sliceSegments, this::build);
    }

    /**
     * Departure, arrival, flight and aircraft are dereferenced without null checks, so they must
     * be present. City, terminal, duration and warnings are optional.
     */
    private SegmentSummaryViewModel build(
            AbstractSliceSegment sliceSegment,
            AbstractSliceSegment firstSegment,
            AbstractSliceSegment nextSegment) {

        boolean isDepartureOfTomorrow = false;
        boolean isArrivalOfTomorrow = false;

        // A null first segment, or the first segment itself, keeps both flags false. For a later
        // segment only the day-of-month numbers are compared with the first segment's departure,
        // and month and year are not. If the first leaves on the 14th and this segment arrives on
        // the 15th, isArrivalOfTomorrow is set.
        if (firstSegment != null && !firstSegment.equals(sliceSegment)) {
            isArrivalOfTomorrow = sliceSegment.getArrivalDateTime().getDayOfMonth() !=
                    firstSegment.getDepartureDateTime().getDayOfMonth();
            isDepartureOfTomorrow = sliceSegment.getDepartureDateTime().getDayOfMonth() !=
                    firstSegment.getDepartureDateTime().getDayOfMonth();
        }

        String segmentDepartureCode = sliceSegment.getDeparture().getCode();
        String segmentDepartureName = sliceSegment.getDeparture().getName();
        String segmentDepartureCity = sliceSegment.getDeparture().getCity() != null
                ? sliceSegment.getDeparture().getCity().getDescription() : null;
        String segmentDepartureTime = dateUtils.getHourFromDate(sliceSegment.getDepartureDateTime());

        String segmentArrivalCode = sliceSegment.getArrival().getCode();
        String segmentArrivalName = sliceSegment.getArrival().getName();
        String segmentArrivalCity = sliceSegment.getArrival().getCity() != null
                ? sliceSegment.getArrival().getCity().getDescription() : null;
        String segmentArrivalTime = dateUtils.getHourFromDate(sliceSegment.getArrivalDateTime());

        String operatedBy = flightInfoViewModelBuilderHelper.getOperatedBy(sliceSegment.getFlight());
        String flightSegment = flightInfoViewModelBuilderHelper.getFlightNumber(sliceSegment.getFlight());
        String flightAircraftName = aircraftName(sliceSegment);
        String flightDuration = getDuration(sliceSegment);
        int flightLogoRes = flightInfoViewModelBuilderHelper.getCompanyLogo(sliceSegment.getFlight());

        // The arguments go in as current, next and first, which fill getWarningsLabel's
        // firstSegment, lastSegment and parent parameters in that order.
        String warningsSegment = getWarningsLabel(sliceSegment, nextSegment, firstSegment);
        String departureTerminal = null;
        // A present terminal becomes the localized terminal label, a space and the terminal value;
        // a missing terminal leaves the field null.
        if (sliceSegment.getDeparture().getTerminal() != null) {
            departureTerminal = localizationUtils.get(R.string.label_terminal)
                    + " " + sliceSegment.getDeparture().getTerminal();
        }
        String arrivalTerminal = null;
        if (sliceSegment.getArrival().getTerminal() != null) {
            arrivalTerminal = localizationUtils.get(R.string.label_terminal)
                    + " " + sliceSegment.getArrival().getTerminal();
        }

        // The departure date shows only for a later segment that leaves on a different day. The
        // arrival date also shows when the segment itself is flagged overnight.
        String departureOvernightLabel = getDepartureOvernightLabel(
                sliceSegment,
                isDepartureOfTomorrow);
        String arrivalOvernightLabel = getArrivalOvernightLabel(sliceSegment, isArrivalOfTomorrow);

        return new SegmentSummaryViewModel(
                segmentDepartureCode,
                segmentDepartureName,
                segmentDepartureCity,
                segmentDepartureTime,
                segmentArrivalCode,
                segmentArrivalName,
                segmentArrivalCity,
                segmentArrivalTime,
                operatedBy,
                flightSegment,
                flightAircraftName,
                flightDuration,
                flightLogoRes,
                warningsSegment,
                departureTerminal,
                arrivalTerminal,
                departureOvernightLabel,
                arrivalOvernightLabel);
    }

    /**
     * Starts from the aircraft description. Only a FareSliceSegment whose aircraft is a train or
     * bus gets a second line: the cabin label with its newlines stripped and {name} replaced by
     * the booking class. In that case getCabin must be non-null.
     */
    private String aircraftName(AbstractSliceSegment sliceSegment) {
        String aircraftName = sliceSegment.getFlight().getAircraft().getDescription();
        if (sliceSegment instanceof FareSliceSegment
                && sliceSegment.getFlight().getAircraft().isTrainOrBus()) {
            FareSliceSegment fareSliceSegment = (FareSliceSegment) sliceSegment;
            return aircraftName + "\n" + localizationUtils.get(R.string.label_cabin_name).replace("\n", "").replace("{name}", fareSliceSegment.getCabin().getBookingClass());
        } else {
            return aircraftName;
        }
    }

    /**
     * The flag passed in is isDepartureOfTomorrow. True gives the localized departure date and
     * false gives null.
     */
    private String getDepartureOvernightLabel(AbstractSliceSegment sliceSegment, boolean isArrivalOfAnotherDay) {
        String overnightLabel;

        if (isArrivalOfAnotherDay) {
            overnightLabel = dateUtils.getLocalizedUserFriendlyDate(sliceSegment.getDepartureDateTime());
        } else {
            overnightLabel = null;
        }

        return overnightLabel;
    }

    private String getArrivalOvernightLabel(AbstractSliceSegment sliceSegment, boolean isArrivalOfAnotherDay) {
        String overnightLabel;

        if (sliceSegment.isOvernight() || isArrivalOfAnotherDay) {
            overnightLabel = dateUtils.getLocalizedUserFriendlyDate(sliceSegment.getArrivalDateTime());
        } else {
            overnightLabel = null;
        }

        return overnightLabel;
    }

    /**
     * The segment's own warnings, one description per line followed by a newline, are included
     * only when it equals the first segment. The next segment's warnings are then appended, so if
     * B is passed as A's next segment, B's warnings appear in A's label. An empty result returns
     * null instead of an empty string.
     */
    private String getWarningsLabel(AbstractSliceSegment firstSegment, AbstractSliceSegment lastSegment, AbstractSliceSegment parent) {
        String segmentWarnings = "";

        if (firstSegment.getWarnings() != null && !firstSegment.getWarnings().isEmpty()) {
            if (firstSegment.equals(parent)) {
                segmentWarnings = segmentWarnings + Lists.join("\n", Lists.map(firstSegment.getWarnings(), Warning::getDescription)) + "\n";
            }
        }

        if (lastSegment != null && lastSegment.getWarnings() != null && !lastSegment.getWarnings().isEmpty()) {
            segmentWarnings = segmentWarnings + Lists.join("\n", Lists.map(lastSegment.getWarnings(), Warning::getDescription));
        }

        return !segmentWarnings.equals("") ? segmentWarnings : null;
    }

    /**
     * The duration is read as minutes and truncated to int, and Duration.toPeriod fills only hours
     * and below. 135 gives 2 hours 15 minutes, and 1500 gives 25 hours with no day part. The
     * result replaces {{n}} in the duration label. A null duration yields an empty string, not
     * null.
     */
    private String getDuration(AbstractSliceSegment sliceSegment) {
        String duration = "";

        if (sliceSegment.getDuration() != null) {
            duration = localizationUtils
                    .get(R.string.label_flight_duration)
                    .replace("{{n}}", dateUtils.getFriendlyDuration(Duration.standardMinutes(sliceSegment.getDuration().intValue()).toPeriod()));
        }
        return duration;
    }
}
