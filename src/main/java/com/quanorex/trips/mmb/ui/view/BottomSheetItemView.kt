/*
 * Shows one bottom-sheet option. inflateAndBindView attaches the option layout to this view, and
 * bind sets the icon from the model's resource id and the title from its text; ModalBottomSheet
 * builds these for its option list.
 */
package com.quanorex.trips.mmb.ui.view

import android.content.Context
import android.view.LayoutInflater
import com.quanorex.android.databinding.BottomListOptionMenuItemBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class BottomSheetItemView(context: Context) :
    SimpleItemView<BottomSheetItemViewModel, BottomListOptionMenuItemBinding>(
        context
    ) {
    override fun inflateAndBindView(): BottomListOptionMenuItemBinding {
        return BottomListOptionMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: BottomSheetItemViewModel) {
        binding.bottomMenuIcon.setImageResource(model.icon)
        binding.bottomMenuTitle.setText(model.text)
    }
}
