/*
 * Shows one saved card in the pager and lets the user edit its CVV. The bind method walks the
 * card's field view models, converts each id string to a BasePaymentViewController.Id and routes
 * it to the matching widget. The on and set methods attach outside handlers. The expiration
 * handler is looked up only at click time, so it may be set before or after bind.
 */
package com.quanorex.common.payment.paymentWithProfileCards.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.quanorex.android.R
import com.quanorex.android.databinding.ViewStoredCardBinding
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.common.ui.BasePaymentViewController.Id.*
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.PaymentWithProfileCardsViewModel
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.CustomEditTextLayout
import com.quanorex.core.ui.views.CustomTextView
import rx.functions.Action0
import rx.functions.Action2

class StoredCardItemView : ImpItemView<PaymentWithProfileCardsViewModel.ProfileCardViewModel, ViewStoredCardBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr)


    /**
     * Invoked from the click handler that each EXPIRATION bind installs; while it is null, taps on
     * the expiration view do nothing.
     */
    private var expirationViewClickListener: Action0? = null

    override fun inflateAndBindView() = ViewStoredCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: PaymentWithProfileCardsViewModel.ProfileCardViewModel) {
        for (m in model.fields) {
            // valueOf throws IllegalArgumentException for an id string that names no Id constant,
            // and ids that parse but have no branch in updateField are ignored.
            updateField(BasePaymentViewController.Id.valueOf(m.id), m)
        }
    }

    fun onFieldUpdated(onViewUpdatedListener: Action2<BasePaymentViewController.Id, Any?>) {
        // Only the CVV input reports edits, each tagged with the CVV id and carrying the new text.
        findViewById<CustomEditTextLayout>(R.id.cvvView)
                .onTextChange { value ->
                    onViewUpdatedListener.call(CVV, value)
                }
    }

    fun setExpirationViewClickListener(clickListener: Action0) {
        expirationViewClickListener = clickListener
    }

    fun onCvvInfoClick(onClickListener: OnClickListener) {
        findViewById<AppCompatImageButton>(R.id.cvvInfoView).setOnClickListener(onClickListener)
    }

    fun onDeleteClick(onClickListener: OnClickListener?) {
        // With null, the delete button keeps the visibility set in the layout; a listener both
        // installs the click and makes the button visible.
        if (onClickListener != null) {
            findViewById<AppCompatImageButton>(R.id.deleteCard).setOnClickListener(onClickListener)
            findViewById<AppCompatImageButton>(R.id.deleteCard).visibility = View.VISIBLE
        }
    }

    private fun updateField(id: BasePaymentViewController.Id, model: FieldViewModel<*>) {
        when (id) {
            CARD_NUMBER -> findViewById<CustomTextView>(R.id.cardNumber).update(model)
            CARDHOLDER_NAME -> findViewById<CustomTextView>(R.id.cardHolderName).update(model)
            CARDHOLDER_SURNAME -> findViewById<CustomTextView>(R.id.cardHolderSurname).update(model)
            CARD_LOGO -> {
                // The value must be an Int drawable resource id; any other type fails the cast
                // with ClassCastException.
                findViewById<ImageView>(R.id.creditCardLogo).setImageResource(model.value as Int)
            }
            EXPIRATION -> {
                findViewById<CustomTextView>(R.id.expirationView).update(model)
                findViewById<CustomTextView>(R.id.expirationView).setOnClickListener {
                    expirationViewClickListener?.call()
                }
            }
            CVV -> {
                // The CVV row follows the model's visible flag: it is GONE when the flag is false,
                // so it takes no space, and it is shown again by a later bind whose model is
                // visible.
                if (!model.visible) findViewById<LinearLayout>(R.id.cvvContainer).visibility = View.GONE
                else findViewById<LinearLayout>(R.id.cvvContainer).visibility = View.VISIBLE
                findViewById<CustomEditTextLayout>(R.id.cvvView).update(model)
            }
            CARD_DESCRIPTION -> findViewById<CustomTextView>(R.id.creditCardDescription).update(model)
            CARD_FEES -> findViewById<CustomTextView>(R.id.creditCardFees).update(model)
            else -> {
                /* nothing to do */
            }
        }
    }
}
