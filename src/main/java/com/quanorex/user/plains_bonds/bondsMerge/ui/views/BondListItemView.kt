/*
 * Renders one editable voucher code row. bind pushes a TextFieldViewModel into the voucherCode
 * field and forwards each text change to a callback that the owner sets through setListener. The
 * callback is read when the text changes, so it may be set before or after bind.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewVoucherListItemBinding
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class BondListItemView : SimpleItemView<TextFieldViewModel, ItemViewVoucherListItemBinding>{

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context,attrs: AttributeSet?,defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Null until setListener runs, and text changes made before then reach no one.
     */
    private var listener: ((String) -> Unit)? = null

    override fun bind(model: TextFieldViewModel) {
        binding.voucherCode.update(model)
        binding.voucherCode.onTextChange {
            listener?.invoke(it)
        }
    }

    fun setListener(listener: ((String) -> Unit)) {
        this.listener = listener
    }

    override fun inflateAndBindView(): ItemViewVoucherListItemBinding {
        return ItemViewVoucherListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
