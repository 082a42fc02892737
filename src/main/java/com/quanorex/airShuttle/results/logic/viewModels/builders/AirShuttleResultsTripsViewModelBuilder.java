/*
 * Turns a retrieve-order response into the trips screen model. It collects the segments of every
 * air shuttle slice into one list and converts each segment with the injected
 * TripSegmentViewModelBuilder's results mapping. It then pairs that list with a header label built
 * from the booking locator. Both collaborators arrive through the injected constructor and no
 * other state is kept, so one instance can build repeatedly.
 */
package com.quanorex.airShuttle.results.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;
import com.quanorex.airShuttle.common.logic.viewModels.builders.TripSegmentViewModelBuilder;
import com.quanorex.airShuttle.results.logic.viewModels.ShuttleResultsTripsViewModel;
import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSlice;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class AirShuttleResultsTripsViewModelBuilder {

    private final TripSegmentViewModelBuilder tripSegmentViewModelBuilder;
    private final LocalizationUtils localizationUtils;

    @Inject
    public AirShuttleResultsTripsViewModelBuilder(TripSegmentViewModelBuilder tripSegmentViewModelBuilder,
                                                  LocalizationUtils localizationUtils) {
        this.tripSegmentViewModelBuilder = tripSegmentViewModelBuilder;
        this.localizationUtils = localizationUtils;
    }

    public ShuttleResultsTripsViewModel build(RetrieveOrderResponse response, 
                                                              String locator) {
        // flatMap first gathers the segments of all slices into a single list, and map then turns
        // each segment into one SegmentViewModel.
        List<SegmentViewModel> segmentViewModels = Lists.map(
                Lists.flatMap(response.getAirShuttleSlices(), RetrieveSlice::getSegments),
                tripSegmentViewModelBuilder::buildForResults
        );

        String manageYourReservationLabel = getLocatorLabel(locator);
        return new ShuttleResultsTripsViewModel(manageYourReservationLabel, segmentViewModels);
    }

    private String getLocatorLabel(String locator) {
        // locator must be non-null, or toUpperCase throws. Upper-casing uses the default locale,
        // so "abc12" becomes "ABC12" and the label reads "<localized text>: ABC12".
        return localizationUtils.get(R.string.label_manage_your_booking) + ": " + locator.toUpperCase();
    }
}
