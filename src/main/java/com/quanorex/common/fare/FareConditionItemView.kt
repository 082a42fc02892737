/*
 * Shows one fare condition row: an icon, the condition name in a color taken from the model, and
 * an optional extra-info line.
 */
package com.quanorex.common.fare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.databinding.ItemViewFareConditionBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class FareConditionItemView : SimpleItemView<FareConditionViewModel, ItemViewFareConditionBinding> {

    constructor(context: Context) : super(context)

    override fun inflateAndBindView(): ItemViewFareConditionBinding =
            ItemViewFareConditionBinding.inflate(LayoutInflater.from(context), this)

    override fun bind(model: FareConditionViewModel) {
        binding.fareConditionIconView.setImageResource(model.conditionIcon)
        binding.fareBenefitTextView.text = model.conditionText
        // nameColor is a color resource id, resolved here through the view's context.
        binding.fareBenefitTextView.setTextColor(ContextCompat.getColor(context, model.nameColor))
        // Shown only when extraText has content.
        binding.extraInfoTextView.visibility = if (model.extraText.isEmpty()) View.GONE else View.VISIBLE
        // The text is set even when the view is hidden, so an empty string replaces any text left
        // over from an earlier bind.
        binding.extraInfoTextView.text = model.extraText

    }
}
