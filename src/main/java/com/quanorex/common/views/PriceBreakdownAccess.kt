/*
 * Price summary bar bound from PriceBreakdownAccessViewModel: it shows the total, an optional
 * arrow, an optional per-passenger label and a submit button. Callers attach one handler for
 * submitting and another for tapping the price.
 */
package com.quanorex.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ViewPriceBreakdownAccessBinding
import com.quanorex.common.viewModels.PriceBreakdownAccessViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup

class PriceBreakdownAccess : ImpCustomViewGroup<PriceBreakdownAccessViewModel, ViewPriceBreakdownAccessBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Attaches the inflated layout to this view, so its children become this group's children.
     */
    override fun inflateAndBind(): ViewPriceBreakdownAccessBinding =
        ViewPriceBreakdownAccessBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )

    override fun bind(model: PriceBreakdownAccessViewModel) {
        binding.run {
            totalPriceTextView.text = model.price
            // The arrow and the per-passenger label use GONE, so a hidden one takes no space.
            totalBreakdownIconView.visibility = if (model.showArrow) View.VISIBLE else View.GONE
            perPassengerText.visibility =
                if (!model.showPerPassenger) View.GONE else View.VISIBLE

            submitButton.text = model.buttonText
        }
    }

    fun setOnSubmitClickListener(listener: () -> Unit) {
        binding.submitButton.onClicked { listener() }
    }

    /**
     * The arrow icon and the price text share one handler, so tapping either runs the same
     * callback.
     */
    fun setOnPriceClickListener(listener: () -> Unit) {
        binding.run {
            totalBreakdownIconView.setOnClickListener { listener() }
            totalPriceTextView.setOnClickListener { listener() }
        }

    }

}
