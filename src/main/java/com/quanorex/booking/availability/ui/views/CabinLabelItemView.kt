/*
 * Draws one cabin label header cell: the cabin name on a background taken from the model's label
 * colour. Its text colour is the one CabinTypeColorMapper picks for that colour. The cell is
 * fareWidth plus 1 dp wide, 40 dp tall and has a 1 dp right margin, all converted to pixels.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.quanorex.android.databinding.ItemViewCabinLabelBinding
import com.quanorex.booking.availability.logic.viewModels.CabinLabelViewModel
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.CabinTypeColorMapper
import com.quanorex.core.utils.DimensionUtils

class CabinLabelItemView : ImpItemView<CabinLabelViewModel, ItemViewCabinLabelBinding> {
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun inflateAndBindView(): ItemViewCabinLabelBinding {
        // This two-argument inflate attaches the layout's views directly to this cell.
        return ItemViewCabinLabelBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun bind(model: CabinLabelViewModel) {
        val viewSizes = model.viewSizes
        val context = context
        val padding = AndroidUtils.dpToPx(1, context)

        binding.cabinNameView.setBackgroundColor(
            ContextCompat.getColor(context, model.labelColor))
        binding.cabinNameView.setTextColor(
            ContextCompat.getColor(context, CabinTypeColorMapper.getForegroundColorFor(model.labelColor)))
        binding.cabinNameView.text = model.cabinName

        // The width is fareWidth plus the 1 dp padding: with fareWidth at 200 px and 1 dp at 2 px,
        // the cell is 202 px wide.
        val width = viewSizes.fareWidth + padding
        setWidth(width)
    }

    /**
     * 40 dp in pixels, truncated toward zero by toInt.
     */
    override fun height(): Int {
        return DimensionUtils.with(context).dpToPx(40f).toInt()
    }

    override fun rightMargin(): Int {
        return DimensionUtils.with(context).dpToPx(1f).toInt()
    }
}
