/*
 * Renders one fare condition row by inflating its layout into this view and filling the icon, the
 * name with its color and an optional extra-info line from a FareConditionViewModel.
 */
package com.quanorex.booking.upselling.logic.viewModels

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.databinding.ItemViewFareConditionBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class FareConditionItemView(context: Context): SimpleItemView<FareConditionViewModel, ItemViewFareConditionBinding>(context) {

    override fun inflateAndBindView(): ItemViewFareConditionBinding {
        return ItemViewFareConditionBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun bind(model: FareConditionViewModel) {
        with(binding){
            fareConditionIconView.setImageResource(model.conditionIcon)
            fareBenefitTextView.text = model.conditionText
            // nameColor is a color resource id, so it must be resolved through the context;
            // passing the id straight to setTextColor would give a wrong color.
            fareBenefitTextView.setTextColor(ContextCompat.getColor(context, model.nameColor))
            // The extra-info view is shown only when extraText has content.
            extraInfoTextView.visibility = if (model.extraText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Text is set even when the view is hidden, so an empty value replaces any text from
            // an earlier bind.
            extraInfoTextView.text = model.extraText
        }
    }

}
