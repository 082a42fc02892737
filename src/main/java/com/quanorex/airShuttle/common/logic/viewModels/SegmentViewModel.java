/*
 * Holds what is shown for one flight segment: the shared segment info, display flags, check-in
 * status, action fields and flight details. Values are set once in the constructor and the getters
 * return the same references. SegmentViewModelBuilder fills it for open, confirmed and
 * change-confirmation segments, leaving some fields null or 0.
 */
package com.quanorex.airShuttle.common.logic.viewModels;

import com.quanorex.common.viewModels.SegmentInfoViewModel;
import com.quanorex.core.ui.viewModels.FieldViewModel;

import java.util.List;

public class SegmentViewModel {

  private final SegmentInfoViewModel segmentInfoViewModel;
  private final boolean showCursiveDate;
  private final boolean showFareConditions;
  /**
   * Kept as the list passed in, holding the action fields in the order the builder made them.
   */
  private final List<FieldViewModel> actions;
  /**
   * Null in the minimum-detail and change-confirmation paths of SegmentViewModelBuilder.
   */
  private final CheckinSegmentStatusViewModel checkinStatus;
  protected final String flightNumber;
  /**
   * Set to 0 for open segments by SegmentViewModelBuilder.
   */
  protected final int companyLogo;
  protected final String planeType;
  protected final String operatedBy;
  /**
   * SegmentViewModelBuilder passes null here in each of its paths.
   */
  private final String cabin;

  /**
   * Parameter order differs from field order: checkinStatus comes before availableActions, so a
   * caller passing them the other way round compiles only if the types match, which they do not.
   */
  public SegmentViewModel(SegmentInfoViewModel segmentInfoViewModel, boolean showCursiveDate,
      boolean showFareConditions, CheckinSegmentStatusViewModel checkinStatus,
      List<FieldViewModel> availableActions, String flightNumber, int companyLogo, String planeType,
      String operatedBy, String cabin) {
    this.segmentInfoViewModel = segmentInfoViewModel;
    this.showCursiveDate = showCursiveDate;
    this.showFareConditions = showFareConditions;
    this.actions = availableActions;
    this.checkinStatus = checkinStatus;
    this.flightNumber = flightNumber;
    this.companyLogo = companyLogo;
    this.planeType = planeType;
    this.operatedBy = operatedBy;
    this.cabin = cabin;
  }

  public boolean shouldShowFareConditions() {
    return showFareConditions;
  }

  public List<FieldViewModel> getAvailableActions() {
    return actions;
  }

  /**
   * Reads through the segment info, so segmentInfoViewModel must be non-null for this call.
   */
  public String getId() {
    return segmentInfoViewModel.getId();
  }

  public SegmentInfoViewModel getInfo() {
    return segmentInfoViewModel;
  }

  public boolean shouldShowCursiveDate() {
    return showCursiveDate;
  }

  public CheckinSegmentStatusViewModel getCheckinStatus() {
    return checkinStatus;
  }

  public String getFlightNumber() {
    return flightNumber;
  }

  public int getCompanyLogo() {
    return companyLogo;
  }

  public String getOperatedBy() {
    return operatedBy;
  }

  public String getPlaneType() {
    return planeType;
  }

  public String getCabin() {
    return cabin;
  }
}
