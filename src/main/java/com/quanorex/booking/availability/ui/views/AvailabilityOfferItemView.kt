/*
 * Renders one offer cell of an availability line. An AvailableOfferViewModel shows its label as a
 * price on a white background, with a cabin colour strip and a cheapest icon. Any other
 * OfferViewModel shows its label in the availability text instead. Both kinds are sized to the
 * model's fareWidth.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewOfferBinding
import com.quanorex.booking.availability.logic.viewModels.AvailableOfferViewModel
import com.quanorex.booking.availability.logic.viewModels.OfferViewModel
import com.quanorex.core.ui.base.ImpItemView

class AvailabilityOfferItemView : ImpItemView<OfferViewModel, ItemViewOfferBinding> {
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun inflateAndBindView(): ItemViewOfferBinding {
        return ItemViewOfferBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: OfferViewModel) {
        if (model is AvailableOfferViewModel) {
            binding.priceView.text = model.label
            binding.priceView.visibility = View.VISIBLE

            // cabinColor is a colour resource id, resolved to a colour value through the current
            // context.
            binding.cabinColorView.setBackgroundColor(ContextCompat.getColor(context, model.cabinColor))
            setBackgroundColor(ContextCompat.getColor(context, R.color.background_white))

            binding.cheapestIconView.visibility = if (model.isCheapest) View.VISIBLE else View.GONE
        } else {

            binding.availabilityView.text = model.label
            binding.availabilityView.visibility = View.VISIBLE

        }
        // The cell and its price text share fareWidth, the same base width that CabinLabelItemView
        // adds 1 dp to for its label.
        val width = model.viewSizes.fareWidth
        setWidth(width)
        binding.priceView.setWidth(width)
    }

}
