/*
 * Renders one credit-card row in a picker, with a label, a card icon, and a check icon that is
 * visible only for the selected item.
 */
package com.quanorex.common.picker.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.quanorex.android.databinding.ItemViewPickerWithIconBinding
import com.quanorex.core.models.PickerForCreditCardSelectable
import com.quanorex.core.ui.base.ImpItemView

/**
 * Subclass of [ImpItemView]
 * for handling the [PickerForCreditCardSelectable] entity.
 */
class SelectablePickerForCreditCardItemView(context: Context) : ImpItemView<PickerForCreditCardSelectable, ItemViewPickerWithIconBinding>(context) {

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    override fun inflateAndBindView(): ItemViewPickerWithIconBinding {
        return ItemViewPickerWithIconBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PickerForCreditCardSelectable) {
        // When the row is unselected, the check icon uses INVISIBLE rather than GONE, so it keeps
        // its space and the label does not shift between rows. The view's isSelected mirrors
        // model.selected.
        if (model.selected) {
            binding.iconView.visibility = View.VISIBLE
            isSelected = true
        } else {
            binding.iconView.visibility = View.INVISIBLE
            isSelected = false
        }
        binding.textView.text = model.label
        // selectableIcon is made visible on every bind, with model.icon as its drawable resource.
        with(binding.selectableIcon) {
            val icon = model.icon
            visibility = View.VISIBLE
            setImageResource(icon)
        }
    }
}
