/*
 * Copies four child views of a PassengersInfoItemView into its fields with Butter Knife, and
 * clears them again in unbind. The one-argument constructor searches the target itself, and a
 * binding can be unbound only once.
 */
package com.quanorex.airShuttle.results.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class PassengersInfoItemView_ViewBinding implements Unbinder {
    private PassengersInfoItemView target;

    public PassengersInfoItemView_ViewBinding(PassengersInfoItemView target) {
        this(target, target);
    }

    public PassengersInfoItemView_ViewBinding(PassengersInfoItemView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, and the quoted
        // text names the field in that error. A failure here skips the remaining assignments.
        target.passengerFullName = Utils.findRequiredViewAsType(source, R.id.passengerFullName, "field 'passengerFullName'", CustomTextView.class);
        target.frequentFlyerText = Utils.findRequiredViewAsType(source, R.id.frequentFlyerText, "field 'frequentFlyerText'", CustomTextView.class);
        target.frequentFlyerArrow = Utils.findRequiredViewAsType(source, R.id.frequentFlyerArrow, "field 'frequentFlyerArrow'", ImageView.class);
        target.passengerElement = Utils.findRequiredViewAsType(source, R.id.passengerElement, "field 'passengerElement'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PassengersInfoItemView target = this.target;
        // The binding's own reference is cleared before the fields, so a second unbind call hits
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passengerFullName = null;
        target.frequentFlyerText = null;
        target.frequentFlyerArrow = null;
        target.passengerElement = null;
    }
}
