/*
 * Renders a plain picker row with a label, and a check icon when the model is selected.
 */
package com.quanorex.common.picker.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewPickerBinding
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.base.ImpItemView

/**
 * Subclass of [ImpItemView]
 * for handling the [PickerSelectable] entity.
 */
class SelectablePickerItemView(context: Context) : ImpItemView<PickerSelectable, ItemViewPickerBinding>(context) {

    init {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
    }

    override fun inflateAndBindView(): ItemViewPickerBinding {
        return ItemViewPickerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PickerSelectable) {
        if (model.selected) {
            binding.iconView.visibility = View.VISIBLE
            isSelected = true
        } else {
            // When unselected, GONE removes the check icon's space, unlike the credit-card row,
            // which uses INVISIBLE; isSelected follows model.selected.
            binding.iconView.visibility = View.GONE
            isSelected = false
        }
        binding.textView.text = model.label
    }

    /**
     * Layout resource id of this row, the same layout that ItemViewPickerBinding inflates under
     * view binding's naming.
     */
    val resource: Int
        get() = R.layout.item_view_picker

}
