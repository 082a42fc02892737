/*
 * Item view for one refund option: it inflates its layout into itself and fills title, price,
 * description and type image from a RefundTypeItemViewModel.
 */
package com.quanorex.trips.refundTypeSelection.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewRefundTypeBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.trips.refundTypeSelection.logic.viewModels.RefundTypeItemViewModel

class RefundTypeItemView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : SimpleItemView<RefundTypeItemViewModel, ItemViewRefundTypeBinding>(context, attrs, defStyleAttr) {

    /**
     * These constructors let the view be created from code or inflated from XML, defaulting the
     * missing arguments to null and 0.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun inflateAndBindView(): ItemViewRefundTypeBinding {
        return ItemViewRefundTypeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: RefundTypeItemViewModel) {
        binding.typeTitleCustomTextView.text = model.title
        binding.priceCustomTextView.text = model.price
        binding.refundTypeTextView.text = model.description
        binding.refundTypeImageView.setImageResource(model.typeImage)
        // A non-selectable option swaps the select-access indicator for the call-center icon, so
        // callCenterIcon must be non-null whenever selectable is false.
        if (!model.selectable) {
            binding.selectAccess.visibility = View.GONE
            binding.callCenterImageView.setImageResource(model.callCenterIcon!!)
            binding.callCenterImageView.visibility = View.VISIBLE
        } else {
            binding.selectAccess.visibility = View.VISIBLE
        }
    }
}
