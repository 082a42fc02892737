/*
 * ButterKnife binding for SeatRowView: the constructor looks up seatRowContainer in the view's
 * inflated layout and stores it on the target, and unbind clears it. The one-argument constructor
 * searches the target itself.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class SeatRowView_ViewBinding implements Unbinder {
    private SeatRowView target;

    @UiThread
    public SeatRowView_ViewBinding(SeatRowView target) {
        this(target, target);
    }

    @UiThread
    public SeatRowView_ViewBinding(SeatRowView target, View source) {
        this.target = target;

        // Throws an exception when the id is missing or the view found is not a LinearLayout.
        target.seatRowContainer = Utils.findRequiredViewAsType(source, R.id.seatRowContainer, "field 'seatRowContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeatRowView target = this.target;
        // A second unbind throws, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seatRowContainer = null;
    }
}
