/*
 * Builds the screen model for picking a replacement flight for a booked segment. The segment's
 * summary comes from the segment builder, and the candidate flights come from the flight line
 * builder. Those flights are split at 14:00 local departure hour into morning and afternoon lists,
 * and three tab labels are attached, along with a "flights at" date label. A day-part switch is
 * shown only when both halves have flights. Callers go through the public build, which replaces
 * the default day-part selection with the one they pass.
 */
package com.quanorex.airShuttle.flightChange.logic.viewModels.builders;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection;
import com.quanorex.airShuttle.flightChange.logic.viewModels.ChangeFlightSelectionViewModel;
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel;
import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.common.viewModels.SegmentInfoViewModel;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FlightSelectionViewModelBuilder {
    private final SegmentInfoViewModelBuilder segmentViewModelBuilder;
    private final FlightLineViewModelBuilder flightLineViewModelBuilder;
    private final DateUtils dateUtils;
    private final LocalizationUtils localizationUtils;
    /**
     * Every model starts with ALL here, and the public build then overwrites it through the
     * setter.
     */
    private final TimeOfTheDaySelection defaultSearchSelection = TimeOfTheDaySelection.ALL;

    @Inject
    public FlightSelectionViewModelBuilder(SegmentInfoViewModelBuilder segmentViewModelBuilder,
                                           FlightLineViewModelBuilder flightLineViewModelBuilder, DateUtils dateUtils,
                                           LocalizationUtils localizationUtils) {
        this.segmentViewModelBuilder = segmentViewModelBuilder;
        this.flightLineViewModelBuilder = flightLineViewModelBuilder;
        this.dateUtils = dateUtils;
        this.localizationUtils = localizationUtils;
    }

    /**
     * Builds the full model and then applies the caller's day-part choice, so the selection passed
     * in is the one the model ends up with.
     */
    public ChangeFlightSelectionViewModel build(GetAvailabilityResponse availabilityResponse, RetrieveSegment selectedSegment, TimeOfTheDaySelection daySelection) {
        ChangeFlightSelectionViewModel viewModel  = build(availabilityResponse, selectedSegment);
        viewModel.setFlightSearchSelection(daySelection);
        return viewModel;
    }



    private ChangeFlightSelectionViewModel build(GetAvailabilityResponse availabilityResponse, RetrieveSegment selectedSegment) {
        SegmentInfoViewModel segmentViewModel = segmentViewModelBuilder.build(selectedSegment);
        List<FlightLineViewModel> flights = flightLineViewModelBuilder.buildForTrips(availabilityResponse, selectedSegment);
        // Departure hour 13 (e.g. 13:59) counts as morning and 14 (14:00) as afternoon. The two
        // filters are exact complements, so each flight lands in exactly one list, in its original
        // order.
        List<FlightLineViewModel> morningFlights = Stream.of(flights)
                .filter(flight -> flight.getSlice().getDepartureDateTime().getHourOfDay() < 14)
                .collect(Collectors.toList());
        List<FlightLineViewModel> afternoonFlights = Stream.of(flights)
                .filter(flight -> flight.getSlice().getDepartureDateTime().getHourOfDay() >= 14)
                .collect(Collectors.toList());
        // Precondition: the response needs at least one origin-destination whose first slice
        // exists, because the label reads index 0 of both lists and get(0) throws on an empty
        // list.
        return new ChangeFlightSelectionViewModel(segmentViewModel, getFlightSelectionTabs(), flights,
                morningFlights, afternoonFlights, defaultSearchSelection,
                getFlightsOnLabel(availabilityResponse.getOriginDestinations().get(0)),
                shouldShowFlightSearchSelectionSwitch(morningFlights, afternoonFlights));
    }

    /**
     * Tab labels are in the order all, morning, afternoon, each resolved through the localization
     * helper at build time.
     */
    private List<String> getFlightSelectionTabs() {
        return Lists.of(localizationUtils.get(R.string.label_schedule_all), localizationUtils.get(R.string.label_morning), localizationUtils.get(R.string.label_afternoon));
    }

    /**
     * The date is taken only from the first slice, so a response spanning several days is still
     * labelled with that one departure's full date after the localized prefix and a single space.
     */
    private String getFlightsOnLabel(OriginDestination originDestination) {
        DateTime departureTime = originDestination.getSlices().get(0).getDepartureDateTime();
        return localizationUtils.get(R.string.label_flights_at) + " " + dateUtils.getFullDate(departureTime);
    }

    /**
     * Package-private, so it can be called directly within the package. It returns true only when
     * both lists are non-empty; for example, 3 morning flights and 0 afternoon flights gives
     * false.
     */
    boolean shouldShowFlightSearchSelectionSwitch(List<FlightLineViewModel> morningFlights, List<FlightLineViewModel> afternoonFlights) {
        return morningFlights.size() > 0 && afternoonFlights.size() > 0;
    }
}
