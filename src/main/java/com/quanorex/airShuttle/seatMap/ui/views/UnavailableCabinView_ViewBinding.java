/*
 * ButterKnife binding for UnavailableCabinView: the constructor finds the name text view and the
 * container in the inflated layout and assigns them to the target, and unbind sets both back to
 * null. The one-argument constructor uses the target as the search root.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class UnavailableCabinView_ViewBinding implements Unbinder {
    private UnavailableCabinView target;

    @UiThread
    public UnavailableCabinView_ViewBinding(UnavailableCabinView target) {
        this(target, target);
    }

    @UiThread
    public UnavailableCabinView_ViewBinding(UnavailableCabinView target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or the view has another type, so both ids must
        // exist in the layout.
        target.cabinNameView = Utils.findRequiredViewAsType(source, R.id.cabinNameView, "field 'cabinNameView'", CustomTextView.class);
        target.cabinContainerView = Utils.findRequiredViewAsType(source, R.id.cabinContainerView, "field 'cabinContainerView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnavailableCabinView target = this.target;
        // Unbinding a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cabinNameView = null;
        target.cabinContainerView = null;
    }
}
