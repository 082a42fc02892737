/*
 * Builds the "fly now" screen model for a check-in shuttle segment. Candidate flights from the
 * flight line builder are kept only if their departure falls today or tomorrow according to the
 * date helper. Flights on any other day appear in neither list. The tabs are the localized weekday
 * names of today and tomorrow. The segment's MMB availability flag is passed straight through to
 * the model.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlyNowSelectionViewModel;
import com.quanorex.checkin.models.CheckinAirShuttleSegment;
import com.quanorex.common.viewModels.SegmentInfoViewModel;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class FlyNowSelectionViewModelBuilder {
    private final SegmentInfoViewModelBuilder segmentViewModelBuilder;
    private final FlightLineViewModelBuilder flightLineViewModelBuilder;
    private final DateUtils dateUtils;

    /**
     * The constructor takes its dependencies in a different order from the field declarations; the
     * injection factory follows this parameter order.
     */
    @Inject
    public FlyNowSelectionViewModelBuilder(FlightLineViewModelBuilder flightLineViewModelBuilder, DateUtils dateUtils,
                                           SegmentInfoViewModelBuilder segmentViewModelBuilder) {
        this.segmentViewModelBuilder = segmentViewModelBuilder;
        this.flightLineViewModelBuilder = flightLineViewModelBuilder;
        this.dateUtils = dateUtils;
    }

    public FlyNowSelectionViewModel build(GetAvailabilityResponse availabilityResponse, CheckinAirShuttleSegment selectedSegment) {
        SegmentInfoViewModel segmentViewModel = segmentViewModelBuilder.build(selectedSegment);
        List<FlightLineViewModel> flights = flightLineViewModelBuilder.buildForCki(availabilityResponse, selectedSegment);
        // Each flight is checked separately against isToday and isTomorrow, and the lists keep the
        // source order.
        List<FlightLineViewModel> todayFlights = Stream.of(flights)
                .filter(flight -> dateUtils.isToday(flight.getSlice().getDepartureDateTime()))
                .collect(Collectors.toList());
        List<FlightLineViewModel> tomorrowFlights = Stream.of(flights)
                .filter(flight -> dateUtils.isTomorrow(flight.getSlice().getDepartureDateTime()))
                .collect(Collectors.toList());
        return new FlyNowSelectionViewModel(segmentViewModel, getTabs(), todayFlights, tomorrowFlights, selectedSegment.isMmbAvailable());
    }

    /**
     * Tomorrow is derived as today plus one day, so the two labels are always consecutive
     * weekdays, e.g. a Friday date yields the names for Friday and Saturday.
     */
    private List<String> getTabs() {
        LocalDate today = dateUtils.getTodayDate();
        LocalDate tomorrow = today.plusDays(1);
        return Lists.of(dateUtils.getFullLocalizedDayOfWeek(today), dateUtils.getFullLocalizedDayOfWeek(tomorrow));
    }
}
