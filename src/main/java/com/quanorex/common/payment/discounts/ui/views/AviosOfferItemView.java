/*
 * Renders one offer row with a radio indicator, a label and a sub-label, filled from an
 * AviosOfferItemViewModel. inflateAndBindView inflates the layout into this view and copies its
 * three child views into the fields. bind then pushes the model's two texts and its selected flag
 * onto those fields, so bind relies on inflation having run first.
 */
package com.quanorex.common.payment.discounts.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;

import com.quanorex.android.R;
import com.quanorex.android.databinding.ItemViewAviosOfferBinding;
import com.quanorex.common.payment.discounts.logic.viewModels.AviosOfferItemViewModel;
import com.quanorex.core.ui.base.ImpItemView;
import com.quanorex.core.ui.views.CustomTextView;

public class AviosOfferItemView extends ImpItemView<AviosOfferItemViewModel, ItemViewAviosOfferBinding> {

	@BindView(R.id.radioView)
	ImageView radioView;

	@BindView(R.id.labelView)
	CustomTextView labelView;

	@BindView(R.id.subLabelView)
	CustomTextView subLabelView;

	public AviosOfferItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AviosOfferItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AviosOfferItemView(Context context) {
		super(context);
	}

	@Override
	public ItemViewAviosOfferBinding inflateAndBindView() {
		// Passing this with attachToParent set to true adds the inflated layout as children of
		// this view itself rather than returning a detached tree.
		ItemViewAviosOfferBinding binding = ItemViewAviosOfferBinding.inflate(LayoutInflater.from(getContext()), this, true);
		radioView = binding.radioView;
		labelView = binding.labelView;
		subLabelView = binding.subLabelView;
		return binding;
	}

	@Override
	public void bind(AviosOfferItemViewModel model) {
		labelView.setText(model.getLabel());
		subLabelView.setText(model.getSubLabel());
		// Selection is shown only through the view's selected state; the label texts are set no
		// matter what the flag is.
		radioView.setSelected(model.isSelected());
	}

	public int getResource() {
		return R.layout.item_view_avios_offer;
	}

}
