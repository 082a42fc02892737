package com.quanorex.trips.common.ui;

import com.quanorex.core.ui.base.BaseViewController;

/**
 * Package-private and adds nothing to BaseViewController, so only this package can refer to it.
 */
interface TripsBaseViewController extends BaseViewController {
}
