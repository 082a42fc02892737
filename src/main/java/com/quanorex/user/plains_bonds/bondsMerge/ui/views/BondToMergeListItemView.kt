/*
 * Displays a read-only bond row with its id and amount, using the same inflate-then-bind pattern
 * as the other item views.
 */
package com.quanorex.user.plains_bonds.bondsMerge.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewBondTomergeListItemBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

/**
 * Copies both strings straight into the two labels and, unlike the selectable rows, exposes no
 * listener.
 */
@Suppress("KotlinConstantConditions")
class BondToMergeListItemView : SimpleItemView<BondListItemViewModel, ItemViewBondTomergeListItemBinding>{
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context,attrs: AttributeSet?,defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Inflates with attachToParent true, so the binding's root is added as a child of this view.
     */
    override fun inflateAndBindView(): ItemViewBondTomergeListItemBinding {
        return ItemViewBondTomergeListItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: BondListItemViewModel) {
        with(binding){
            voucherCode.update(model.bondId)
            voucherAmount.update(model.amount)
        }
    }
}
