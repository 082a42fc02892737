/*
 * Binds a fare warning row's text and its CheckboxField from a source view into the target. unbind
 * nulls both fields once.
 */
package com.quanorex.booking.upselling.ui.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.views.CustomTextView;

public class FareWarningItemView_ViewBinding implements Unbinder {
    private FareWarningItemView target;

    public FareWarningItemView_ViewBinding(FareWarningItemView target) {
        this(target, target);
    }

    public FareWarningItemView_ViewBinding(FareWarningItemView target, View source) {
        this.target = target;

        target.warningTextView = Utils.findRequiredViewAsType(source, R.id.warningTextView, "field 'warningTextView'", CustomTextView.class);
        // The CheckboxField type means the layout must place that class, or a subclass, under
        // R.id.warningExtraView, or binding throws.
        target.warningExtraView = Utils.findRequiredViewAsType(source, R.id.warningExtraView, "field 'warningExtraView'", CheckboxField.class);
    }

    @Override
    public void unbind() {
        FareWarningItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warningTextView = null;
        target.warningExtraView = null;
    }
}
