/*
 * Shows the total price, a breakdown arrow icon and a per-passenger label, driven by a
 * TotalPriceViewModel. Each bind copies the model into the inflated views and scales the text when
 * an already shown price changes. onArrowClicked links the arrow to a caller's handler, and
 * isBreakdownArrowVisible reports what the last bind decided.
 */
package com.quanorex.common.payment.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ViewTotalPriceBinding
import com.quanorex.common.payment.common.logic.viewmodel.TotalPriceViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.utils.AndroidUtils

class TotalPriceView : ImpCustomViewGroup<TotalPriceViewModel, ViewTotalPriceBinding> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateAndBind(): ViewTotalPriceBinding {
        // Passing true as attachToParent adds the inflated views to this group directly.
        return ViewTotalPriceBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: TotalPriceViewModel) {
        // Animate only when a previously shown price changes
        val animate =
            (binding.totalPriceTextView.text.toString().isNotEmpty()
                    && binding.totalPriceTextView.text.toString() != model.totalPrice)

        binding.totalPriceTextView.apply {
            if (animate) {
                AndroidUtils.scaleUpdatedText(this)
            }
            // Set on every bind, so the value is updated even when no animation runs.
            text = model.totalPrice
        }

        // GONE rather than INVISIBLE, so hidden views take no space in the layout.
        binding.totalBreakdownIconView.visibility =
            if (model.shouldShowHelpIcon()) View.VISIBLE else View.GONE
        binding.perPassengerText.visibility =
            if (model.shouldShowPerPassenger()) View.VISIBLE else View.GONE
    }

    fun onArrowClicked(listener: () -> Unit) {
        // Replaces any earlier listener; only the most recent handler is called.
        binding.totalBreakdownIconView.setOnClickListener { listener() }
    }

    fun isBreakdownArrowVisible(): Boolean {
        // Reflects the last bind; before any bind, it reports the layout's default visibility.
        return binding.totalBreakdownIconView.visibility == View.VISIBLE
    }
}
