/*
 * Displays one offer condition as a dot icon beside a text label bound from a plain string;
 * useBigIcon can then enlarge the dot.
 */
package com.quanorex.checkin.ui.itemViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.quanorex.android.databinding.ItemViewConditionBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.DimensionUtils

class OfferConditionItemView : SimpleItemView<String, ItemViewConditionBinding>
{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : super(context)

    override fun inflateAndBindView(): ItemViewConditionBinding
    {
        return ItemViewConditionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: String)
    {
        binding.offerConditionLabel.text = model
    }

    fun useBigIcon()
    {
        with(binding)
        {
            // size is a float, truncated by toInt when written to both layout params, so the dot
            // stays square.
            val size = DimensionUtils(context).dpToPx(10.0f)
            // requestLayout is called before the params change; the new height and width apply on
            // the layout pass it schedules.
            dotIcon.requestLayout()
            dotIcon.layoutParams.height = size.toInt()
            dotIcon.layoutParams.width = size.toInt()
            dotIcon.scaleType = ImageView.ScaleType.FIT_XY
        }
    }
}
