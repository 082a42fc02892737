/*
 * Renders one flight segment with its flight info, a list of offer rows and the title and price of
 * the offer currently selected. When any offer row reports a selection, this view adds its own
 * segment model and passes both to the listener set through onSegmentOfferSelected. The activity
 * sets that listener and forwards the pair to the presenter.
 */
package com.quanorex.checkin.ui.itemViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quanorex.android.databinding.ItemViewUpgradingSegmentOffersBinding
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingOfferSelectionViewModel
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingSegmentOffersViewModel
import com.quanorex.core.ui.base.ImpItemView
import rx.functions.Action2

class UpgradingSegmentOffersItemView : ImpItemView<UpgradingSegmentOffersViewModel, ItemViewUpgradingSegmentOffersBinding> {

    /**
     * Only this constructor forces match-parent width. The attribute-based constructors keep the
     * layout's own size.
     */
    constructor(context: Context) : super(context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Null until bind runs. Offer rows exist only after bind, so selections normally carry the
     * bound model.
     */
    private var model: UpgradingSegmentOffersViewModel? = null
    private var onSegmentOfferSelectedListener: Action2<UpgradingSegmentOffersViewModel, UpgradingOfferSelectionViewModel>? = null
    var onSegmentOfferSelection: Action2<UpgradingOfferSelectionViewModel, CheckinSegmentViewModel>? = null

    override fun inflateAndBindView() = ItemViewUpgradingSegmentOffersBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: UpgradingSegmentOffersViewModel) {
        this.model = model
        binding.upgradingOfferFlightInfo.bind(model.offerFlightInfo)
        with(binding) {
            upgradingOffersGroupCollection.setList(model.offerOptions) { ->
                UpgradingOfferItemView(context).apply {
                    // The qualified call reaches this class's private onOfferSelected. The inner
                    // row's own onOfferSelected only sets a listener and would not forward
                    // anything.
                    onOfferSelected {
                        this@UpgradingSegmentOffersItemView.onOfferSelected(it)
                    }
                }
            }
            offerSelectedText.text = model.selectedOffer.offerTitle
            // Wraps the price as a surcharge: a price of "25 €" shows as "(+25 €)".
            selectedPrice.text = "(+%s)".format(model.selectedOffer.price)
        }
    }

    private fun onOfferSelected(upgradingOfferSelectionViewModel: UpgradingOfferSelectionViewModel) {
        // If no listener is set, the selection is dropped.
        onSegmentOfferSelectedListener?.call(model, upgradingOfferSelectionViewModel)
    }

    fun onSegmentOfferSelected(onSegmentOfferSelectedListener: Action2<UpgradingSegmentOffersViewModel, UpgradingOfferSelectionViewModel>?) {
        this.onSegmentOfferSelectedListener = onSegmentOfferSelectedListener
    }
}
