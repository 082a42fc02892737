/*
 * Renders one passenger card for a carousel. inflateAndBindView attaches the card layout to this
 * view, and bind fills it from a PaxInfo with an icon, a name, an optional baby name and an action
 * text. PaxCarouselViewPager keeps cached instances and calls bind again on them when its data
 * changes. For that reason bind sets every field, including the baby name's visibility, on each
 * call.
 */
package com.quanorex.trips.mmb.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewPaxCarouselBinding
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModel

class PaxCarouselItemView : ImpItemView<MMBViewModel.PaxInfo, ItemViewPaxCarouselBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewPaxCarouselBinding {
        return ItemViewPaxCarouselBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: MMBViewModel.PaxInfo) {
        binding.itemPaxCarouselTypeIcon.setImageResource(model.icon)
        binding.itemPaxCarouselNameText.setText(model.name)
        // The baby-name text is shown only for a non-null babyName and hidden otherwise, so a
        // reused card does not keep the previous passenger's baby name.
        if(model.babyName != null) {
            binding.itemPaxCarouselBabyNameText.setText(model.babyName)
            binding.itemPaxCarouselBabyNameText.visibility = View.VISIBLE
        } else binding.itemPaxCarouselBabyNameText.visibility = View.GONE
        binding.itemPaxCarouselActionText.setText(model.actionText)
    }
}
