/*
 * Row view for a picker list that shows a label, the label's initials and an icon marking whether
 * the item is selected. inflateAndBindView supplies the binding that bind later writes to, and
 * bind copies the model's selection flag, label and initials onto it.
 */
package com.quanorex.common.picker.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.quanorex.android.databinding.ItemViewPickerWithInitialsBinding
import com.quanorex.core.models.PickerWithInitialsSelectable
import com.quanorex.core.ui.base.ImpItemView

class SelectablePickerWithInitialsItemView(context: Context) :
    ImpItemView<PickerWithInitialsSelectable, ItemViewPickerWithInitialsBinding>(context) {

    init {
        // The row fills its parent's width and wraps its content's height, and it is centred when
        // the parent is a LinearLayout.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    override fun inflateAndBindView(): ItemViewPickerWithInitialsBinding {
        // Because attachToParent is true, the inflated layout becomes a child of this view
        // straight away.
        return ItemViewPickerWithInitialsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: PickerWithInitialsSelectable) {
        binding.apply {
            if (model.selected) {
                iconView.visibility = View.VISIBLE
                // Inside apply this resolves to the item view's own selected state, because the
                // binding has no such property.
                isSelected = true
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the label lines up the
                // same way in both states.
                iconView.visibility = View.INVISIBLE
                isSelected = false
            }
            textView.text = model.label
            initialsTextVIew.text = model.initials
        }
    }
}
