/*
 * A list row holding one editable voucher code field that passes every text change to one optional
 * callback. bind fills the field from a TextFieldViewModel and hooks its change handler. The
 * handler reads the listener field only when the text changes, so setListener works whether it is
 * called before or after bind.
 */
package com.quanorex.booking.covid.voucherMerge.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewVoucherListItemBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class VoucherListItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SimpleItemView<TextFieldViewModel, ItemViewVoucherListItemBinding>(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private var listener: ((String) -> Unit)? = null

    override fun inflateAndBindView(): ItemViewVoucherListItemBinding {
        return ItemViewVoucherListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: TextFieldViewModel) {
        binding.voucherCode.update(model)
        binding.voucherCode.onTextChange {
            // Changes made while no listener has been set are dropped, because the call is skipped
            // on null.
            listener?.invoke(it)
        }
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
