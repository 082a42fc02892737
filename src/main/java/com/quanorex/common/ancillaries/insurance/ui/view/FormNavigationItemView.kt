/*
 * List row that shows a single string, used for the passenger entries on the holder-info screen.
 */
package com.quanorex.common.ancillaries.insurance.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewInsuranceFormPassengerItemBinding
import com.quanorex.core.ui.base.ImpItemView

class FormNavigationItemView : ImpItemView<String, ItemViewInsuranceFormPassengerItemBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflating with attachToRoot true adds the row layout inside this view, and the binding
     * returned here is the one that bind later uses.
     */
    override fun inflateAndBindView(): ItemViewInsuranceFormPassengerItemBinding {
        return ItemViewInsuranceFormPassengerItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun bind(model: String) {
        binding.itemName.text = model
    }
}
