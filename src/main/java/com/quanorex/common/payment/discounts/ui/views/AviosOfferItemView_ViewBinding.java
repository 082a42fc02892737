/*
 * Fills the three annotated fields of an AviosOfferItemView by looking up their ids in a source
 * view, and clears them again on unbind. findRequiredViewAsType fails if an id is missing or has
 * the wrong type, and names the quoted field in its message.
 */
package com.quanorex.common.payment.discounts.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class AviosOfferItemView_ViewBinding implements Unbinder {
	private AviosOfferItemView target;

	public AviosOfferItemView_ViewBinding(AviosOfferItemView target) {
		this(target, target);
	}

	public AviosOfferItemView_ViewBinding(AviosOfferItemView target, View source) {
		this.target = target;

		target.radioView = Utils.findRequiredViewAsType(source, R.id.radioView, "field 'radioView'", ImageView.class);
		target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", CustomTextView.class);
		target.subLabelView = Utils.findRequiredViewAsType(source, R.id.subLabelView, "field 'subLabelView'", CustomTextView.class);
	}

	@Override
	public void unbind() {
		AviosOfferItemView target = this.target;
		// A second unbind throws, because target is set to null after the first one.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.radioView = null;
		target.labelView = null;
		target.subLabelView = null;
	}
}
