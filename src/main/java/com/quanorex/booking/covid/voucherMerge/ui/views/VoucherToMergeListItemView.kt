/*
 * A read-only list row that shows one voucher's identifier and amount, taken from a
 * VoucherListItemViewModel.
 */
package com.quanorex.booking.covid.voucherMerge.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewVoucherTomergeListItemBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class VoucherToMergeListItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SimpleItemView<VoucherListItemViewModel, ItemViewVoucherTomergeListItemBinding>(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun inflateAndBindView(): ItemViewVoucherTomergeListItemBinding {
        // Passing this as parent with attach set to true adds the inflated layout as a child of
        // this view at once, so no separate addView is needed.
        return ItemViewVoucherTomergeListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Unlike the editable voucher row, no listener is hooked; calling bind again just overwrites
     * both strings.
     */
    override fun bind(model: VoucherListItemViewModel) {
        binding.voucherCode.update(model.voucherId)
        binding.voucherAmount.update(model.amount)
    }
}
