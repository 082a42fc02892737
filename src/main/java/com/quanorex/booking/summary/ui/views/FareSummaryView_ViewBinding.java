/*
 * Finds the fare summary's label container, name text, conditions list and arrow image in a source
 * view and stores them in the target's fields. It also sends clicks on the container to the
 * target's onArrowClick. The binding keeps the target and the clicked view so that a single unbind
 * can clear the fields and detach the listener.
 */
package com.quanorex.booking.summary.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public class FareSummaryView_ViewBinding implements Unbinder {
    private FareSummaryView target;
    /**
     * Kept only so unbind can still reach the clickable view after the target's own field has been
     * nulled.
     */
    private View fareLabelContainerView;

    public FareSummaryView_ViewBinding(FareSummaryView target) {
        this(target, target);
    }

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing from source
     * or the view has the wrong class, so a layout change fails at bind time.
     */
    public FareSummaryView_ViewBinding(final FareSummaryView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fareLabelContainer, "field 'fareLabelContainer' and method 'onArrowClick'");
        target.fareLabelContainer = Utils.castView(view, R.id.fareLabelContainer, "field 'fareLabelContainer'", LinearLayout.class);
        fareLabelContainerView = view;
        // A debouncing listener drops a second tap that lands before clicks are re-enabled, so a
        // double tap reaches onArrowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArrowClick(p0);
            }
        });
        target.fareNameView = Utils.findRequiredViewAsType(source, R.id.fareNameView, "field 'fareNameView'", CustomTextView.class);
        target.fareConditionsView = Utils.findRequiredViewAsType(source, R.id.fareConditionsView, "field 'fareConditionsView'", SimpleCollectionView.class);
        // The field name and the id differ: showMoreArrow is bound to R.id.showUpArrow.
        target.showMoreArrow = Utils.findRequiredViewAsType(source, R.id.showUpArrow, "field 'showMoreArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        FareSummaryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fareLabelContainer = null;
        target.fareNameView = null;
        target.fareConditionsView = null;
        target.showMoreArrow = null;

        // Removes the anonymous listener, which holds a reference to the target.
        fareLabelContainerView.setOnClickListener(null);
        fareLabelContainerView = null;
    }
}
