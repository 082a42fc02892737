/*
 * Pairs a StatusToShow with its already-localized label for one segment's check-in status, as
 * built by CheckinSegmentStatusViewModelBuilder; both fields are final.
 */
package com.quanorex.airShuttle.common.logic.viewModels;

import com.quanorex.airShuttle.common.logic.entities.StatusToShow;

public class CheckinSegmentStatusViewModel {

  private final StatusToShow statusToShow;
  private final String text;

  public CheckinSegmentStatusViewModel(StatusToShow statusToShow, String text) {
    this.statusToShow = statusToShow;
    this.text = text;
  }

  public StatusToShow getStatusToShow() {
    return statusToShow;
  }

  public String getText() {
    return text;
  }
}
