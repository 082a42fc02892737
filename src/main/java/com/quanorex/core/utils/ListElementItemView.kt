/*
 * Shows one string per list row by inflating the element layout into this view and writing the
 * model into its text field. Turning dividers off also paints the element background with a fixed
 * color resource.
 */
package com.quanorex.core.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewListElementBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class ListElementItemView(context: Context) : SimpleItemView<String, ItemViewListElementBinding>(context) {

    override fun inflateAndBindView(): ItemViewListElementBinding {
        return ItemViewListElementBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: String) {
        binding.element.text = model
    }

    override fun setShowDividers(showDividers: Int) {
        super.setShowDividers(showDividers)
        // Other divider modes do not reset a background set here.
        if (showDividers == SHOW_DIVIDER_NONE) {
            binding.element.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_white))
        }
    }
}
