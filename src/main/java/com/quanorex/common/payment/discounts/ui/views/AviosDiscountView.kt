/*
 * Shows an Avios balance above a list of offers, and lets the host attach handlers for choosing an
 * offer and pressing apply. bind writes the model's balance into a text view and hands the offer
 * list to a collection view, which builds one AviosOfferItemView per item. Both listener setters
 * find their views by id, so they depend on the layout from inflateAndBind already being attached
 * to this group.
 */
package com.quanorex.common.payment.discounts.ui.views

import android.content.Context
import android.util.AttributeSet
import com.quanorex.android.R
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewAviosDiscountBinding
import com.quanorex.common.payment.discounts.logic.viewModels.AviosDiscountViewModel
import com.quanorex.common.payment.discounts.logic.viewModels.AviosOfferItemViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.views.CustomTextButton
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.ui.views.collection.SimpleCollectionView

class AviosDiscountView : ImpCustomViewGroup<AviosDiscountViewModel, ViewAviosDiscountBinding> {
    constructor(context: Context) :
        super(context)

    constructor(context: Context, attrs: AttributeSet?) :
        super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    /**
     * The layout is inflated with this view as its parent and attached to it, so findViewById on
     * this group can reach the layout's ids.
     */
    override fun inflateAndBind() = ViewAviosDiscountBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: AviosDiscountViewModel) {
        findViewById<CustomTextView>(R.id.aviosBalanceView).text = model.aviosBalance
        // The lambda is the row factory: each offer gets a new AviosOfferItemView built from this
        // view's context.
        findViewById<SimpleCollectionView<AviosOfferItemView, AviosOfferItemViewModel>>(R.id.aviosOffersCollectionView).setList(model.aviosOffers) { ->
            AviosOfferItemView(context)
        }
    }

    fun onOfferSelected(onOfferSelectedListener: (AviosOfferItemViewModel) -> Unit) {
        findViewById<SimpleCollectionView<AviosOfferItemView, AviosOfferItemViewModel>>(R.id.aviosOffersCollectionView)
            .setOnItemSelectedListener(onOfferSelectedListener)
    }

    fun onApplyButton(onApplyButtonClickListener: () -> Unit) {
        // setOnClickListener keeps a single listener, so calling this again replaces the previous
        // handler.
        findViewById<CustomTextButton>(R.id.applyButton).setOnClickListener { onApplyButtonClickListener() }
    }
}
