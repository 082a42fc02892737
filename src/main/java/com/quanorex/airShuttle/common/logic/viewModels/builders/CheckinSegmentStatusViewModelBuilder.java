/*
 * Turns a segment's check-in flags into a CheckinSegmentStatusViewModel with a localized label.
 * build handles check-in segments through a fixed order of checks. buildForResultsRetrieveSegment
 * handles retrieve segments and returns a model only when none of their availability flags is set.
 */
package com.quanorex.airShuttle.common.logic.viewModels.builders;

import com.quanorex.airShuttle.common.logic.entities.StatusToShow;
import com.quanorex.airShuttle.common.logic.viewModels.CheckinSegmentStatusViewModel;
import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.checkin.models.CheckinAirShuttleSegment;
import com.quanorex.core.services.orm.responses.entities.retrieve.RetrieveSegment;

import javax.inject.Inject;

public class CheckinSegmentStatusViewModelBuilder {

  private final LocalizationUtils localizationUtils;

  @Inject
  public CheckinSegmentStatusViewModelBuilder(LocalizationUtils localizationUtils) {
    this.localizationUtils = localizationUtils;
  }

  public CheckinSegmentStatusViewModel build(CheckinAirShuttleSegment segment) {
    // A segment with none of the four availability flags is UNCHECKABLE; an eligible segment that
    // is open stops here as PENDING.
    if (segment.isCheckable() || segment.isChecked()
        || segment.isFlyNowAvailable() || segment.isMmbAvailable()) {
      if (segment.isOpen()) {
        String statusText = localizationUtils.get(R.string.label_check_in_pending);
        return new CheckinSegmentStatusViewModel(StatusToShow.PENDING, statusText);
      }
    } else {
      String statusText = localizationUtils.get(R.string.label_check_in_not_available);
      return new CheckinSegmentStatusViewModel(StatusToShow.UNCHECKABLE, statusText);
    }
    // No-show is tested before checked, so a confirmed segment that is both reports CHECKABLE with
    // the available label, not CHECKED.
    if (segment.isNoShow()) {
      String statusText = localizationUtils.get(R.string.label_check_in_available);
      return new CheckinSegmentStatusViewModel(StatusToShow.CHECKABLE, statusText);
    } else if (segment.isChecked()) {
      String statusText = localizationUtils.get(R.string.label_is_checked);
      return new CheckinSegmentStatusViewModel(StatusToShow.CHECKED, statusText);

    }
    // An eligible confirmed segment that is neither no-show nor checked, for example one that is
    // only checkable or only fly-now, ends as PENDING.
    String statusText = localizationUtils.get(R.string.label_check_in_pending);
    return new CheckinSegmentStatusViewModel(StatusToShow.PENDING, statusText);
  }

  public CheckinSegmentStatusViewModel buildForResultsRetrieveSegment(
      RetrieveSegment retrieveSegment) {
    // Returns null when the segment is flown or has any of the four availability flags, so callers
    // must accept a null status; only a segment with all five false gets UNCHECKABLE.
    if (retrieveSegment.getFlown() || retrieveSegment.isCheckable() || retrieveSegment.isChecked()
        || retrieveSegment.getFlyNow() || retrieveSegment.getMmbAllowed()) {
      return null;
    } else {
      String statusText = localizationUtils.get(R.string.label_check_in_not_available);
      return new CheckinSegmentStatusViewModel(StatusToShow.UNCHECKABLE, statusText);
    }
  }
}
