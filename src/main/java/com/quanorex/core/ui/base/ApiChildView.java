/*
 * Deprecated abstract CustomViewGroup base for child views, which subclasses complete with a hook
 * for being shown, a test for whether the view belongs to a given passenger, and a way to hide its
 * skip buttons.
 */
package com.quanorex.core.ui.base;

import android.content.Context;

import com.quanorex.checkin.models.CheckinPassenger;
import com.quanorex.core.ui.views.CustomViewGroup;

@Deprecated
public abstract class ApiChildView extends CustomViewGroup implements BaseView {
    public ApiChildView(Context context) {
        super(context);
    }

    public abstract void onShown();

    public abstract boolean isFor(CheckinPassenger passenger);

    public abstract void hideSkipButtons();
}
