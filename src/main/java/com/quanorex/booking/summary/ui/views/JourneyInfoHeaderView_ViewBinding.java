/*
 * Finds the journey header's way text and date text in a source view and stores them in the
 * target's fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.quanorex.booking.summary.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class JourneyInfoHeaderView_ViewBinding implements Unbinder {
    private JourneyInfoHeaderView target;

    /**
     * The target is its own search root, so both ids must be inside the target's own view
     * hierarchy.
     */
    public JourneyInfoHeaderView_ViewBinding(JourneyInfoHeaderView target) {
        this(target, target);
    }

    public JourneyInfoHeaderView_ViewBinding(JourneyInfoHeaderView target, View source) {
        this.target = target;

        target.wayText = Utils.findRequiredViewAsType(source, R.id.journeyWayHeader, "field 'wayText'", CustomTextView.class);
        target.dateInfoTextView = Utils.findRequiredViewAsType(source, R.id.journeyDateInfo, "field 'dateInfoTextView'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        JourneyInfoHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wayText = null;
        target.dateInfoTextView = null;
    }
}
