/*
 * Extends the core view controller with check-in callbacks: session expiry with locator and
 * surname, component release, and navigation to the start screen.
 */
package com.quanorex.checkin.ui.base;

import com.quanorex.checkin.models.LocatorAndSurname;
import com.quanorex.core.ui.base.BaseViewController;

public interface CheckinBaseViewController extends BaseViewController {

    void onCheckinSessionExpired(LocatorAndSurname locatorAndSurname);

    void releaseCheckinComponent();

    void navigateToCheckinStart();

    void navigateToCheckinStart(LocatorAndSurname dataForForm);
}
