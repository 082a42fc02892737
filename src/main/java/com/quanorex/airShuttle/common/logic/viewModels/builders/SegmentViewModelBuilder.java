/*
 * Builds SegmentViewModel instances in three forms: full check-in segments with status and action
 * fields, minimum-detail segments with neither, and a change-confirmation segment from an
 * availability Slice. Each check-in segment first gets its info from segmentInfoViewModelBuilder,
 * through buildForOpen when open and build otherwise. A private method then sets the flight number
 * and logo. Open segments get FLIGHT_NUMBER_OPEN and logo 0 instead of a real number and carrier
 * logo.
 */
package com.quanorex.airShuttle.common.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.entities.AvailableActions;
import com.quanorex.airShuttle.common.logic.models.AvailableActionsForSegmentHelper;
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.booking.summary.logic.viewModels.builders.FlightInfoViewModelBuilderHelper;
import com.quanorex.checkin.models.CheckinAirShuttleSegment;
import com.quanorex.checkin.responses.GetBookingResponse;
import com.quanorex.common.viewModels.SegmentInfoViewModel;
import com.quanorex.common.viewModels.SegmentInfoViewModelBuilder;
import com.quanorex.core.models.CompanyLogoMapper;
import com.quanorex.core.services.avm.responses.entities.availability.Flight;
import com.quanorex.core.services.avm.responses.entities.availability.Segment;
import com.quanorex.core.services.avm.responses.entities.availability.Slice;
import com.quanorex.core.ui.viewModels.FieldViewModel;
import com.quanorex.core.ui.viewModels.builders.LabelViewModelBuilder;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;

public class SegmentViewModelBuilder {

  /**
   * Flight number shown for open segments, in both the full and minimum-detail paths.
   */
  public static final String FLIGHT_NUMBER_OPEN = "IBOPEN";

  private final SegmentInfoViewModelBuilder segmentInfoViewModelBuilder;
  private final CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder;
  private final FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper;
  private final AvailableActionsForSegmentHelper availableActionsForSegmentHelper;
  private final LocalizationUtils localizationUtils;

  @Inject
  public SegmentViewModelBuilder(SegmentInfoViewModelBuilder segmentInfoViewModelBuilder,
      CheckinSegmentStatusViewModelBuilder checkinSegmentStatusViewModelBuilder,
      FlightInfoViewModelBuilderHelper flightInfoViewModelBuilderHelper,
      AvailableActionsForSegmentHelper availableActionsForSegmentHelper,
      LocalizationUtils localizationUtils
  ) {
    this.segmentInfoViewModelBuilder = segmentInfoViewModelBuilder;
    this.checkinSegmentStatusViewModelBuilder = checkinSegmentStatusViewModelBuilder;
    this.flightInfoViewModelBuilderHelper = flightInfoViewModelBuilderHelper;
    this.availableActionsForSegmentHelper = availableActionsForSegmentHelper;
    this.localizationUtils = localizationUtils;
  }

  /**
   * Runs each air shuttle segment of the booking through build(CheckinAirShuttleSegment).
   */
  public List<SegmentViewModel> build(GetBookingResponse airShuttleBooking) {
    return Lists.map(airShuttleBooking.getAirShuttleSegments(), this::build);
  }

  /**
   * Reads only the first segment of the slice, so the slice needs at least one segment, while the
   * info view model is built from the whole slice. This is the only path that sets
   * showFareConditions to true and fills aircraft description and operated-by text; check-in
   * status and cabin stay null and the action list is empty.
   */
  public SegmentViewModel buildForChangeConfirmation(Slice slice) {
    Segment segment = slice.getSegments().get(0);
    SegmentInfoViewModel segmentInfoViewModel = segmentInfoViewModelBuilder.build(slice);
    // The logo comes from this flight's operational carrier code, whereas check-in segments use
    // the operating flight number's company code.
    Flight flight = segment.getFlight();
    return new SegmentViewModel(
        segmentInfoViewModel,
        false,
        true,
        null,
        Lists.empty(),
        flightInfoViewModelBuilderHelper.getFlightNumber(flight),
        CompanyLogoMapper.INSTANCE
            .getBigLogoForCompany(flight.getOperationalCarrier().getCode()),
        flightInfoViewModelBuilderHelper.getAircraftDescription(flight),
        flightInfoViewModelBuilderHelper.getOperatedByAirShuttle(flight),
        null);
  }

  /**
   * Actions are worked out before the open/confirmed split because both branches turn them into
   * action fields; in every check-in path the cursive-date flag is segment.isNoShow().
   */
  public SegmentViewModel build(CheckinAirShuttleSegment segment) {
    AvailableActions actions = availableActionsForSegmentHelper.getAvailableActionsFor(segment);
    if (segment.isOpen()) {
      SegmentInfoViewModel openInfo = segmentInfoViewModelBuilder.buildForOpen(segment);
      return getOpenAirShuttleSegmentViewModel(openInfo, segment, actions);
    } else {
      SegmentInfoViewModel segmentInfo = segmentInfoViewModelBuilder.build(segment);
      return getConfirmedAirShuttleSegmentViewModel(segment, segmentInfo, actions);
    }
  }

  /**
   * Same open/confirmed split as build, but the result has an empty action list and a null
   * check-in status.
   */
  public SegmentViewModel buildMinDetailOnlyAirShuttleSegment(CheckinAirShuttleSegment segment) {
    if (segment.isOpen()) {
      SegmentInfoViewModel openInfo = segmentInfoViewModelBuilder.buildForOpen(segment);
      return getOpenMinDetailAirShuttleSegmentViewModel(openInfo, segment);
    } else {
      SegmentInfoViewModel segmentInfo = segmentInfoViewModelBuilder.build(segment);
      return getConfirmedMinDetailAirShuttleSegmentViewModel(segmentInfo, segment);
    }
  }

  /**
   * Produces five fields in a fixed order, each id paired with a flag taken from the actions. The
   * checkinAction flag is true only when check-in is possible and a seat change is not, so it and
   * changeSeatAction are never both true: canCheckin and canChangeSeat both true give
   * checkinAction false and changeSeatAction true.
   */
  private List<FieldViewModel> getActionViewModels(AvailableActions actions) {
    return Lists.of(
        LabelViewModelBuilder.build("checkinAction",
            !actions.canChangeSeat() && actions.canCheckin()),
        LabelViewModelBuilder.build("flyNowAction", actions.canFlyNow()),
        LabelViewModelBuilder.build("changeFlightAction", actions.canChangeBooking()),
        LabelViewModelBuilder.build("boardingPassAction",
            actions.canGetBoardingCard()),
        LabelViewModelBuilder.build("changeSeatAction", actions.canChangeSeat())
    );
  }

  /**
   * Confirmed segment with its flight number and the operating company's logo, but no status,
   * actions, aircraft, operator or cabin.
   */
  private SegmentViewModel getConfirmedMinDetailAirShuttleSegmentViewModel(
      SegmentInfoViewModel info, CheckinAirShuttleSegment segment) {
    return new SegmentViewModel(
        info,
        segment.isNoShow(),
        false,
        null,
        Lists.of(),
        segment.getFlightNumberToShow(),
        CompanyLogoMapper.INSTANCE.getBigLogoForCompany(segment.getOperatingFlightNumber().getCompany().getCode()),
        null,
        null,
        null
    );
  }

  /**
   * Open counterpart of the minimum-detail view, with FLIGHT_NUMBER_OPEN and logo 0.
   */
  private SegmentViewModel getOpenMinDetailAirShuttleSegmentViewModel(
      SegmentInfoViewModel info, CheckinAirShuttleSegment segment) {
    return new SegmentViewModel(
        info,
        segment.isNoShow(),
        false,
        null,
        Lists.of(),
        FLIGHT_NUMBER_OPEN,
        0,
        null,
        null,
        null
    );
  }

  /**
   * Full confirmed segment: the status comes from checkinSegmentStatusViewModelBuilder.build, plus
   * the five action fields and the operating company's logo; aircraft, operator and cabin stay
   * null.
   */
  private SegmentViewModel getConfirmedAirShuttleSegmentViewModel(
      CheckinAirShuttleSegment segment,
      SegmentInfoViewModel info,
      AvailableActions actions
  ) {
    List<FieldViewModel> availableActions = getActionViewModels(actions);
    return new SegmentViewModel(
        info,
        segment.isNoShow(),
        false,
        checkinSegmentStatusViewModelBuilder.build(segment),
        availableActions,
        segment.getFlightNumberToShow(),
        CompanyLogoMapper.INSTANCE.getBigLogoForCompany(segment.getOperatingFlightNumber().getCompany().getCode()),
        null,
        null,
        null
    );
  }

  /**
   * Full open segment: same status and actions as the confirmed case, but with FLIGHT_NUMBER_OPEN
   * and logo 0.
   */
  private SegmentViewModel getOpenAirShuttleSegmentViewModel(
      SegmentInfoViewModel info,
      CheckinAirShuttleSegment segment,
      AvailableActions actions
  ) {
    List<FieldViewModel> availableActions = getActionViewModels(actions);
    return new SegmentViewModel(
        info,
        segment.isNoShow(),
        false,
        checkinSegmentStatusViewModelBuilder.build(segment),
        availableActions,
        FLIGHT_NUMBER_OPEN,
        0,
        null,
        null,
        null
    );
  }
}
