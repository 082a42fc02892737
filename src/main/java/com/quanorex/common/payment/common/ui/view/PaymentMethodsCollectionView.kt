/*
 * Shows the credit card and PayPal options as two PaymentMethodItemView rows from an inflated
 * layout and reports taps as PaymentMethodId values. setViewModelInfo binds or hides each row
 * depending on whether its view model is present, then decides whether the whole selector is
 * visible. setListener relies on the rows that the constructors inflate and does not depend on
 * binding.
 */
package com.quanorex.common.payment.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.quanorex.android.R
import com.quanorex.common.payment.common.logic.viewmodel.PaymentMethodsViewModel
import com.quanorex.core.services.ppm.responses.PaymentMethodId

import rx.functions.Action1

class PaymentMethodsCollectionView : LinearLayoutCompat {

    constructor(context: Context) : super(context) {
        inflateAndBind(R.layout.view_collection_paymen_methods)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateAndBind(R.layout.view_collection_paymen_methods)
    }

    fun setViewModelInfo(viewModel: PaymentMethodsViewModel){
        // Each row is bound before it is shown. If both options are null, both rows are hidden but
        // the selector itself stays visible.
        if (viewModel.creditCard != null) {
            findViewById<PaymentMethodItemView>(R.id.creditCard).setViewModelInfo(viewModel.creditCard)
            findViewById<PaymentMethodItemView>(R.id.creditCard).visibility = View.VISIBLE
        } else
            findViewById<PaymentMethodItemView>(R.id.creditCard).visibility = View.GONE

        if (viewModel.payPal != null) {
            findViewById<PaymentMethodItemView>(R.id.paypal).setViewModelInfo(viewModel.payPal)
            findViewById<PaymentMethodItemView>(R.id.paypal).visibility = View.VISIBLE
        } else
            findViewById<PaymentMethodItemView>(R.id.paypal).visibility = View.GONE

        // Card as the only option: nothing to choose, hide the selector
        if (viewModel.creditCard != null && viewModel.payPal == null)
            this.visibility = View.GONE
        else
            this.visibility = View.VISIBLE

    }

    /**
     * Attaches the layout's views to this view, which is what lets the findViewById lookups by row
     * id work.
     */
    fun inflateAndBind(resource: Int) {
        View.inflate(context, resource, this)
    }

    fun setListener(listener: Action1<PaymentMethodId>){
        // A tap on the card row reports IBERIA_PAY and a tap on the PayPal row reports PAYPAL.
        // Both are set directly on the rows, so hidden rows keep their listeners.
        findViewById<PaymentMethodItemView>(R.id.creditCard).setOnClickListener {
            listener.call(PaymentMethodId.IBERIA_PAY)
        }

        findViewById<PaymentMethodItemView>(R.id.paypal).setOnClickListener {
            listener.call(PaymentMethodId.PAYPAL)
        }
    }
}
