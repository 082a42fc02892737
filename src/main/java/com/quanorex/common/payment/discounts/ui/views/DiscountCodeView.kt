/*
 * Wraps a discount code input field and a validate button. bind makes the root visible and pushes
 * the model's discountCode into the field view. The two callback setters only forward button taps
 * and text edits to handlers the host supplies; they use the binding, not the model.
 */
package com.quanorex.common.payment.discounts.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.quanorex.android.R
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewDiscountCodeBinding
import com.quanorex.common.payment.discounts.logic.viewModels.DiscountCodeViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.views.CustomEditTextLayout
import com.quanorex.core.ui.views.CustomTextButton

class DiscountCodeView : ImpCustomViewGroup<DiscountCodeViewModel, ViewDiscountCodeBinding> {
    constructor(context: Context) :
        super(context)

    constructor(context: Context, attrs: AttributeSet?) :
        super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun inflateAndBind() = ViewDiscountCodeBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: DiscountCodeViewModel) {
        // The root is set visible on every bind, so a view hidden elsewhere shows again whenever a
        // model is bound.
        binding.root.isVisible = true

        val discountCodeFieldView = binding.discountCodeFieldView
        discountCodeFieldView.update(model?.discountCode!!)
    }

    fun onValidateButtonClick(func: () -> Unit) {
        // setOnClickListener holds one listener, so a later call replaces the earlier handler.
        binding.validateButton.setOnClickListener { func.invoke() }
    }

    fun onDiscountCodeTextChanged(func: (String) -> Unit) {
        val emailField = binding.discountCodeFieldView
        // Each value reported by the field's onTextChange callback is passed unchanged to func.
        emailField.onTextChange { value ->
            func.invoke(value)
        }
    }
}
