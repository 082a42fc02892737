/*
 * Binds a fare condition row's icon, benefit text, extra-info container and extra-info text from a
 * source view into the target's fields. unbind nulls all four and throws IllegalStateException if
 * called again.
 */
package com.quanorex.booking.upselling.logic.viewModels;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class FareConditionItemView_ViewBinding implements Unbinder {
    private FareConditionItemView target;

    public FareConditionItemView_ViewBinding(FareConditionItemView target) {
        this(target, target);
    }

    public FareConditionItemView_ViewBinding(FareConditionItemView target, View source) {
        this.target = target;

        target.fareConditionIconView = Utils.findRequiredViewAsType(source, R.id.fareConditionIconView, "field 'fareConditionIconView'", ImageView.class);
        target.fareBenefitTextView = Utils.findRequiredViewAsType(source, R.id.fareBenefitTextView, "field 'fareBenefitTextView'", CustomTextView.class);
        // The container and the extra-info text are bound as two separate required views, so a
        // layout lacking either one fails at bind time rather than when extra info is shown.
        target.extraInfoContainer = Utils.findRequiredViewAsType(source, R.id.extraInfoContainer, "field 'extraInfoContainer'", LinearLayout.class);
        target.extraInfoTextView = Utils.findRequiredViewAsType(source, R.id.extraInfoTextView, "field 'extraInfoTextView'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        FareConditionItemView target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind throw instead of
        // nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fareConditionIconView = null;
        target.fareBenefitTextView = null;
        target.extraInfoContainer = null;
        target.extraInfoTextView = null;
    }
}
