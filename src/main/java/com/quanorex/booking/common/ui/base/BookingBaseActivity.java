/*
 * Base screen for booking views that ends the booking session when the user leaves. Going home, or
 * dismissing the expired-booking error, releases the booking component before navigating.
 */
package com.quanorex.booking.common.ui.base;

import android.os.Bundle;
import android.view.Menu;

import com.quanorex.android.R;
import com.quanorex.core.androidUtils.Navigator;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.ui.base.BaseActivity;
import com.quanorex.core.ui.views.bottomDialog.IBottomDialog;

public abstract class BookingBaseActivity extends BaseActivity implements BookingBaseViewController {

    protected static final int LOGIN_REQUEST_CODE = 1;

    private IBottomDialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void hideBottomDialog() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    @Override
    public void navigateToHome() {
        // The component is released before navigating away, and finish() then closes this screen.
        getApp().releaseBookingComponent();
        Navigator.INSTANCE.navigateToAppStart(this);
        finish();
    }

    @Override
    public void showExpirationBookingDialogAndNavigateToBookingStart() {
        // The component is released only when the error dialog is dismissed, not when it is shown.
        showError(getString(R.string.alert_message_booking_expired), dialog -> {
            getApp().releaseBookingComponent();
            Navigator.INSTANCE.navigateToBookingStart(this);
        });
    }

    @Override
    public boolean onLoginButtonClicked() {
        // Opens login only when the base class returns true, yet always reports the click as
        // handled.
        if (super.onLoginButtonClicked()) {
            navigateToLogin(Flow.BOOKING, LOGIN_REQUEST_CODE);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu.
        return true;
    }
}
