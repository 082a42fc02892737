/*
 * Renders one payment method row from a PaymentMethodViewModel as an icon, an optional name and a
 * background that marks whether it is selected. Both constructors inflate the row layout into this
 * view, so setViewModelInfo can find its children afterwards.
 */
package com.quanorex.common.payment.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.quanorex.android.R
import com.quanorex.common.payment.common.logic.viewmodel.PaymentMethodViewModel
import com.quanorex.core.ui.views.CustomTextView

class PaymentMethodItemView : LinearLayoutCompat {

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.item_view_payment_method, this )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, R.layout.item_view_payment_method, this)
    }

    fun setViewModelInfo(viewModel : PaymentMethodViewModel) {
        // The image is always replaced. The name is updated only when text is non-null, so a null
        // keeps the text shown before.
        findViewById<ImageView>(R.id.paymentMethodImage)!!.setImageResource(viewModel.imageResoure)
        if (viewModel.text != null)
            findViewById<CustomTextView>(R.id.paymentMethodNameView).update(viewModel.text)

        // A selected row gets a plain white fill. An unselected row gets the bordered drawable.
        if (viewModel.selected)
            findViewById<LinearLayout>(R.id.paymentMethodItemContainer).setBackgroundColor(ContextCompat.getColor(context,R.color.iberia_white))
        else
            findViewById<LinearLayout>(R.id.paymentMethodItemContainer).setBackgroundResource(R.drawable.background_four_borders)
    }

}
