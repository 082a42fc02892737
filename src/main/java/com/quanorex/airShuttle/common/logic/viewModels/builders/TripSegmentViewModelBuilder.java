/*
 * Turns a retrieved air shuttle segment, or a newly chosen one from availability data, into a
 * SegmentViewModel for display. Retrieved segments all go through one private builder with two
 * flags that differ by screen: results show the check-in status, detail shows fare conditions, and
 * date selection shows neither. Change confirmation reads the first slice of availability data
 * instead. Flight number, logo, aircraft, operator and cabin label come from
 * FlightInfoViewModelBuilderHelper, and the summary block comes from SegmentInfoViewModelBuilder.
 * Each retrieved segment also gets a fixed list of four action labels whose flags come from the
 * segment's own permissions.
 */
package com.quanorex.airShuttle.common.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.summary.logic.viewModels.builders.FlightInfoViewModelBuilderHelper;
import com.quanorex.common.viewModels.SegmentInfoViewModel;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.models.CompanyLogoMapper;
import com.quanorex.core.services.avm.responses.entities.availability.FareFamilyCondition;
import com.quanorex.core.services.avm.responses.entities.availability.Flight;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.services.avm.responses.entities.availability.Segment;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.builders.LabelViewModelBuilder;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class TripSegmentViewModelBuilder {

    private final SegmentInfoViewModelBuilder segmentInfoViewModelBuilder;
    private final CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder;
    private final FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper;
    private final LocalizationUtils localizationUtils;

    @Inject
    public TripSegmentViewModelBuilder(SegmentInfoViewModelBuilder segmentInfoViewModelBuilder, CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder, FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper, LocalizationUtils localizationUtils) {
        this.segmentInfoViewModelBuilder = segmentInfoViewModelBuilder;
        this.checkinSegmentStatusViewModelBuilder = checkinSegmentStatusViewModelBuilder;
        this.flightInfoViewModelBuilderHelper = flightInfoViewModelBuilderHelper;
        this.localizationUtils = localizationUtils;
    }

    /**
     * Results list: the fare-conditions flag is off, but the check-in status view model is built.
     */
    public SegmentViewModel buildForResults(RetrieveSegment segment) {
        return buildSegmentViewModel(segment, false, true);
    }

    /**
     * Detail: the fare-conditions flag is on and no status view model is built, so the status slot
     * is null.
     */
    public SegmentViewModel buildForDetail(RetrieveSegment segment) {
        return buildSegmentViewModel(segment, true, false);
    }

    /**
     * Date selection: both flags are off, so the fare-conditions flag is false and the status slot
     * is null.
     */
    public SegmentViewModel buildForDateSelection(RetrieveSegment segment) {
        return buildSegmentViewModel(segment, false, false);
    }

    /**
     * Builds from availability data to confirm a changed flight. Expects at least one slice
     * holding at least one segment, and reads only the first of each. The segment is marked not
     * flown with the fare-conditions flag on, and has no status, no actions and no cabin label.
     * The logo is looked up by the operating carrier's code rather than through the helper.
     */
    public SegmentViewModel buildForChangeConfirmation(OriginDestination originDestination) {
        Slice slice = originDestination.getSlices().get(0);
        Segment segment = slice.getSegments().get(0);
        SegmentInfoViewModel segmentInfoViewModel = segmentInfoViewModelBuilder.build(slice);
        Flight flight = segment.getFlight();
        return new SegmentViewModel(
                segmentInfoViewModel,
                false,
                true,
                null,
                Lists.empty(),
                flightInfoViewModelBuilderHelper.getFlightNumber(flight),
                CompanyLogoMapper.INSTANCE.getBigLogoForCompany(flight.getOperationalCarrier().getCode()),
                flightInfoViewModelBuilderHelper.getAircraftDescription(flight),
                flightInfoViewModelBuilderHelper.getOperatedBy(flight),
                null);
    }

    /**
     * Same as the single-argument overload, but the slice is given directly, and a cabin label is
     * derived from it and the fare family conditions. The slice must hold at least one segment,
     * and only the first one supplies flight details.
     */
    public SegmentViewModel buildForChangeConfirmation(Slice slice, OriginDestination originDestination, List<FareFamilyCondition> fareFamily) {
        Segment segment = slice.getSegments().get(0);
        SegmentInfoViewModel segmentInfoViewModel = segmentInfoViewModelBuilder.build(slice);
        Flight flight = segment.getFlight();
        return new SegmentViewModel(
                segmentInfoViewModel,
                false,
                true,
                null,
                Lists.empty(),
                flightInfoViewModelBuilderHelper.getFlightNumber(flight),
                CompanyLogoMapper.INSTANCE.getBigLogoForCompany(flight.getOperationalCarrier().getCode()),
                flightInfoViewModelBuilderHelper.getAircraftDescription(flight),
                flightInfoViewModelBuilderHelper.getOperatedBy(flight),
                flightInfoViewModelBuilderHelper.getCabinLabel(slice, fareFamily));
    }

    /**
     * Shared path for retrieved segments. showFareConditions is passed through unchanged, and
     * showUncheckableStatus decides whether the check-in status view model is built or left null.
     * For example, buildForResults passes false, true, which gives a false fare-conditions flag
     * and a built status.
     */
    private SegmentViewModel buildSegmentViewModel(RetrieveSegment segment, boolean showFareConditions, boolean showUncheckableStatus) {
        SegmentInfoViewModel segmentInfoViewModel = segmentInfoViewModelBuilder.build(segment);
        // Open segments skip every flight lookup and return early. They use the literal "IBOPEN"
        // as the flight number and have no aircraft or operator, while the cabin label, flown flag
        // and actions are still computed from the segment.
        if (segment.isOpen()) {
            return new SegmentViewModel(
                    segmentInfoViewModel,
                    segment.getFlown(),
                    showFareConditions,
                    showUncheckableStatus ? checkinSegmentStatusViewModelBuilder.buildForResultsRetrieveSegment(segment) : null,
                    getTripSegmentActionViewModels(segment),
                    "IBOPEN",
                    0, //Companies logo here
                    null,
                    null,
                    flightInfoViewModelBuilderHelper.getCabinLabel(segment));
        }

        // Only reached for segments that are not open, so getFlight() is read here. Unlike change
        // confirmation, the logo comes from the helper.
        Flight flight = segment.getFlight();
        return new SegmentViewModel(
                segmentInfoViewModel,
                segment.getFlown(),
                showFareConditions,
                showUncheckableStatus ? checkinSegmentStatusViewModelBuilder.buildForResultsRetrieveSegment(segment) : null,
                getTripSegmentActionViewModels(segment),
                flightInfoViewModelBuilderHelper.getFlightNumber(flight),
                flightInfoViewModelBuilderHelper.getBigCompanyLogo(flight),
                flightInfoViewModelBuilderHelper.getAircraftDescription(flight),
                flightInfoViewModelBuilderHelper.getOperatedBy(flight),
                flightInfoViewModelBuilderHelper.getCabinLabel(segment));
    }

    /**
     * Always returns four labels in this fixed order, keyed by the same strings as
     * AirShuttleFields.SegmentActions. The fly-now label is always built with false. The other
     * three take their flag from the change rule and from the segment's boarding-pass and seat
     * permissions.
     */
    private List<FieldViewModel> getTripSegmentActionViewModels(RetrieveSegment segment) {
        return Lists.of(
                LabelViewModelBuilder.build("flyNowAction", false),
                LabelViewModelBuilder.build("changeFlightAction", shouldShowChangeAction(segment)),
                LabelViewModelBuilder.build("boardingPassAction", segment.canReissueBoardingPasses()),
                LabelViewModelBuilder.build("changeSeatAction", segment.canChangeSeats())
        );
    }

    private boolean shouldShowCheckinAction(RetrieveSegment segment) {
        if (segment.isOpen() && segment.getFlyNow()) return true;
        else if (segment.isChecked()) return false;
        else if (segment.isCheckable()) return true;
        else if (segment.isUncheckable() && segment.getFlyNow() && segment.getMmbAllowed()) return false;
        else return segment.getFlyNow() && segment.getMmbAllowed();
    }

    /**
     * Returns false for an open segment that has fly-now set; otherwise returns true when
     * getMmbAllowed() or getFlyNow() is true. Example: a segment that is not open, with
     * getMmbAllowed() false and getFlyNow() true, gives false || true = true. The same flags on an
     * open segment give false.
     */
    private boolean shouldShowChangeAction(RetrieveSegment segment) {
        if (segment.isOpen() && segment.getFlyNow()) return false;
        else return segment.getMmbAllowed() || segment.getFlyNow();
    }
}
