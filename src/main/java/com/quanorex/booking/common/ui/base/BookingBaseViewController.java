/*
 * Adds booking actions to BaseViewController: closing the bottom dialog and handling an expired
 * booking.
 */
package com.quanorex.booking.common.ui.base;

import com.quanorex.core.ui.base.BaseViewController;

public interface BookingBaseViewController extends BaseViewController {
    void hideBottomDialog();

    void showExpirationBookingDialogAndNavigateToBookingStart();
}
