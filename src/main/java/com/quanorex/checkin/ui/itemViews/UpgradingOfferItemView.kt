/*
 * Renders one offer row with a title, a price, a radio button and a nested list of conditions.
 * Clicking the radio button flips isSelected on the bound view model itself and passes that same
 * object to the listener from onOfferSelected. The parent reads the change from that listener.
 */
package com.quanorex.checkin.ui.itemViews

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quanorex.android.databinding.ItemViewUpgradingOfferBinding
import com.quanorex.checkin.ui.viewModels.upgrading.UpgradingOfferSelectionViewModel
import com.quanorex.core.ui.base.ImpItemView
import rx.functions.Action1

class UpgradingOfferItemView(context: Context) :
    ImpItemView<UpgradingOfferSelectionViewModel, ItemViewUpgradingOfferBinding>(context) {

    /**
     * While this is null, a click does nothing, not even the toggle.
     */
    private var onOfferSelectedListener: Action1<UpgradingOfferSelectionViewModel>? = null
    /**
     * Set only by setInfo, so bind must run before a click reaches onOfferSelection.
     */
    private lateinit var info: UpgradingOfferSelectionViewModel

    init {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setInfo(upgradingOfferViewModel: UpgradingOfferSelectionViewModel) {
        info = upgradingOfferViewModel

        with(binding) {
            upgradingOfferTitle.text = upgradingOfferViewModel.offerTitle
            upgradingOfferAmount.text = upgradingOfferViewModel.price
            upgradingRadioButton.isChecked = upgradingOfferViewModel.isSelected
            // Each condition gets a new OfferConditionItemView.
            upgradingOffersView.setList(upgradingOfferViewModel.conditions) { ->
                OfferConditionItemView(context)
            }
        }
    }

    protected fun onOfferSelection() {
        onOfferSelectedListener?.let { onOfferSelectedListener ->
            info.isSelected = !info.isSelected
            onOfferSelectedListener.call(info)
        }
    }

    override fun inflateAndBindView(): ItemViewUpgradingOfferBinding {
        val binding = ItemViewUpgradingOfferBinding.inflate(LayoutInflater.from(context), this, true)
        // Wired once at inflation, so the listener stays in place when the row is rebound with
        // another model.
        binding.upgradingRadioButton.setOnClickListener { onOfferSelection() }
        return binding
    }

    override fun bind(model: UpgradingOfferSelectionViewModel) {
        setInfo(model)
    }

    fun onOfferSelected(onOfferSelectedListener: Action1<UpgradingOfferSelectionViewModel>?) {
        this.onOfferSelectedListener = onOfferSelectedListener
    }
}
