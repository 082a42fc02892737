/*
 * Shows one entry of a navigation strip as an icon and a label, greying the label when the entry
 * is not selected. inflateAndBindView supplies the binding, width() a fixed item width, and bind
 * fills the views from each model.
 */
package com.quanorex.booking.passengers.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewFormNavigationItemBinding
import com.quanorex.booking.passengers.logic.viewModels.FormNavigationItemViewModel
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.utils.DimensionUtils

class FormNavigationItemView : ImpItemView<FormNavigationItemViewModel, ItemViewFormNavigationItemBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Lazy, so the label's layout colours are read on first use in bind, before any setTextColor
     * call. Later binds can then restore them after an item was greyed.
     */
    private val defaultLabelColors by lazy { binding.itemName.textColors }

    override fun inflateAndBindView(): ItemViewFormNavigationItemBinding =
        ItemViewFormNavigationItemBinding.inflate(LayoutInflater.from(context), this as ViewGroup)

    /**
     * The item is always 100 dp wide, converted to pixels; toInt drops any fractional pixel.
     */
    override fun width(): Int {
        val dimen = DimensionUtils(context)
        val maxItemWidth: Float = dimen.dpToPx(100f)

        return maxItemWidth.toInt()
    }

    override fun bind(model: FormNavigationItemViewModel) {
        binding.apply {
            formItemImageView.setImageResource(model.imageResource)
            itemName.text = model.label
            // This read must stay before the setTextColor calls, or the first capture would pick
            // up a colour set here.
            val labelColors = defaultLabelColors

            // The unselected state is coloured in warm gray; the selected state keeps the label's original colour.
            if (model.isSelected.not()) {
                itemName.setTextColor(ContextCompat.getColor(context, R.color.iberia_warm_gray))
            } else {
                itemName.setTextColor(labelColors)
            }
        }
    }
}
