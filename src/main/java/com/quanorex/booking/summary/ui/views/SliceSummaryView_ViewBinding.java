/*
 * Binds the slice summary's header, a JourneyInfoHeaderView, and its segment collection from a
 * source view into the target. unbind clears both fields once.
 */
package com.quanorex.booking.summary.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public class SliceSummaryView_ViewBinding implements Unbinder {
    private SliceSummaryView target;

    public SliceSummaryView_ViewBinding(SliceSummaryView target) {
        this(target, target);
    }

    public SliceSummaryView_ViewBinding(SliceSummaryView target, View source) {
        this.target = target;

        // The header lookup is typed to the custom view class, so it throws IllegalStateException
        // if the layout holds another class under R.id.flightHeader.
        target.flightHeader = Utils.findRequiredViewAsType(source, R.id.flightHeader, "field 'flightHeader'", JourneyInfoHeaderView.class);
        target.segmentCollectionView = Utils.findRequiredViewAsType(source, R.id.segmentCollectionView, "field 'segmentCollectionView'", SimpleCollectionView.class);
    }

    @Override
    public void unbind() {
        SliceSummaryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated call fail at the check above.
        this.target = null;

        target.flightHeader = null;
        target.segmentCollectionView = null;
    }
}
