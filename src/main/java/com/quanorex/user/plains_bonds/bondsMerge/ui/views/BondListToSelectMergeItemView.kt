/*
 * Shows one selectable bond row on the merge screen, filling name, code, date and amount from a
 * BondForCheckViewModel. Checkbox toggles go to a callback that the owner sets with setListener.
 * Each toggle sends the checked state together with the model's order, so the receiver tells rows
 * apart by order rather than by view.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewBondMergeSelectBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.user.plains_bonds.bondsMerge.logic.viewModels.BondForCheckViewModel

class BondListToSelectMergeItemView :
    SimpleItemView<BondForCheckViewModel, ItemViewBondMergeSelectBinding> {


    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(
        context, attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private var listener: ((Boolean, Int) -> Unit)? = null

    override fun bind(model: BondForCheckViewModel) {
        with(binding) {
            // The label template's {{number}} placeholder gets order plus one, so a model with
            // order 0 is shown as 1.
            tvName.update(
                context.getString(R.string.label_bonuses_code)
                    .replace("{{number}}", (model.order + 1).toString())
            )
            tvCode.update(model.code)
            tvDate.update(model.date)
            tvPrice.update(model.amount)

            // The listener is set again on every bind, so it captures the order of the model bound
            // most recently.
            checkBoxSelectBond.setOnCheckedChangeListener { _, isChecked ->
                listener?.invoke(isChecked, model.order)
            }
        }
    }

    fun setListener(listener: ((Boolean, Int) -> Unit)) {
        this.listener = listener

    }

    override fun inflateAndBindView(): ItemViewBondMergeSelectBinding {
        return ItemViewBondMergeSelectBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
