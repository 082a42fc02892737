/*
 * Builds the fare section of a booking summary, either from a retrieved order or from a flight
 * change selection plus availability. Both paths find one FareFamilyCondition by commercial code
 * and convert it with FareSummaryViewModelBuilder. They then wrap that single result in a
 * BookingSummaryViewModel, passing null for the other five arguments.
 */
package com.quanorex.booking.summary.logic.viewModels.builders;

import com.quanorex.airShuttle.flightChange.logic.entities.ChangeFlightUserSelection;
import com.quanorex.booking.summary.logic.viewModels.BookingSummaryViewModel;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.ApplicableSlice;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;
import com.quanorex.core.utils.Lists;

import javax.inject.Inject;

public class AirShuttleSummaryViewModelBuilder {

    private final FareSummaryViewModelBuilder fareSummaryViewModelBuilder;

    @Inject
    public AirShuttleSummaryViewModelBuilder(FareSummaryViewModelBuilder fareSummaryViewModelBuilder) {
        this.fareSummaryViewModelBuilder = fareSummaryViewModelBuilder;
    }

    public BookingSummaryViewModel build(String segmentId, RetrieveOrderResponse retrieveOrderResponse) {
        RetrieveSegment segment = retrieveOrderResponse.getSegmentWithId(segmentId);
        // Picks the condition whose commercial code equals the segment's; segmentId must name a
        // segment in the order, because the predicate reads from that segment.
        FareFamilyCondition fareFamily = Lists.find(retrieveOrderResponse.getFareFamilyConditions(), fareCondition -> fareCondition.getCommercialCode().equals(segment.fareCommercialCode()));
        return new BookingSummaryViewModel(null, null, null, null,
                Lists.of(fareSummaryViewModelBuilder.build(fareFamily)), null);
    }


    public BookingSummaryViewModel build(String sliceId, ChangeFlightUserSelection changeFlightUserSelection, GetAvailabilityResponse availabilityResponse) {
        // Searches only the offer's first origin-destination, which must exist, for the slice with
        // this id.
        ApplicableSlice applicableSlice = Lists.find(changeFlightUserSelection.getOffer().getOriginDestinations().get(0).getApplicableSlices(), slice -> slice.getSliceId().equals(sliceId));
        String fareFamilyFirstSegment = applicableSlice.getFareFamilyFirstSegment();
        // Matched on the slice's first-segment fare family only; later segments do not change the
        // result.
        FareFamilyCondition fareFamily = Lists.find(availabilityResponse.getFareFamilyConditions(), fareCondition -> fareCondition.getCommercialCode().equals(fareFamilyFirstSegment));
        return new BookingSummaryViewModel(null, null, null, null,
                Lists.of(fareSummaryViewModelBuilder.build(fareFamily)), null);
    }
}
