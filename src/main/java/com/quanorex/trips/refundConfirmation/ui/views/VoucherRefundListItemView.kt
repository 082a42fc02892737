/*
 * Renders one voucher row of the refund list. The activity builds one row per code with the
 * single-argument constructor, and bind copies the item's id, amount and name into the inflated
 * layout.
 */
package com.quanorex.trips.refundConfirmation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewVoucherRefundBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class VoucherRefundListItemView(context: Context,
                                attrs: AttributeSet?,
                                defStyleAttr: Int) :
    SimpleItemView<VoucherRefundItemViewModel, ItemViewVoucherRefundBinding>(context, attrs, defStyleAttr) {

    /**
     * The activity's item factory uses this constructor, and the null attrs and zero defStyleAttr
     * leave the default styling in place.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun inflateAndBindView() = ItemViewVoucherRefundBinding.inflate(
        LayoutInflater.from(context), this, true)

    override fun bind(model: VoucherRefundItemViewModel) {
        with(binding) {
            voucherCode.update(model.voucherId)
            voucherAmount.update(model.amount)
            passengerName.setText(model.name)
        }
    }
}
