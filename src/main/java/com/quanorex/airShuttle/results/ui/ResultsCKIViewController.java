/*
 * The results presenter drives this view: it pushes a ResultCKIViewModel to render and requests
 * navigation to checkin search (segment id plus token) or flight detail.
 */
package com.quanorex.airShuttle.results.ui;

import com.quanorex.airShuttle.results.logic.viewModels.ResultCKIViewModel;
import com.quanorex.core.ui.base.BaseViewController;

public interface ResultsCKIViewController
    extends BaseViewController {

  void update(ResultCKIViewModel viewModel);

  void navigateToCheckinSearch(String segmentId, String token);

  void navigateToCheckinAirShuttleFlightDetail();

}
