package com.quanorex.trips.common.ui;

import com.quanorex.core.ui.base.BaseViewController;

/**
 * Public and adds nothing to BaseViewController, so public classes can list it as a super-interface.
 */
public interface TripsBaseViewController extends BaseViewController {
}
