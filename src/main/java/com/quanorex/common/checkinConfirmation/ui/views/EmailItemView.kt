/*
 * Shows one email address as a list row. The view inflates its layout binding once, attached to
 * itself, and each bind call writes the given string into the email text field.
 */
package com.quanorex.common.checkinConfirmation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewEmailBinding
import com.quanorex.core.ui.views.collection.SimpleItemView

class EmailItemView : SimpleItemView<String, ItemViewEmailBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val resource: Int
        get() = R.layout.item_view_email

    /**
     * Passing true attaches the inflated layout to this view, so the binding's root becomes its
     * child.
     */
    override fun inflateAndBindView(): ItemViewEmailBinding = ItemViewEmailBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: String) {
        binding.email.text = model
    }

}
