/*
 * Shows one segment's baggage section and builds a BaggageOptionItemView for each option through
 * the nested collection. The listener setters walk only the rows that already exist, so they must
 * be called after bind. Each row callback is then widened with the stored segment id.
 */
package com.quanorex.common.ancillaries.baggage.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ItemViewSegmentBaggageSelectorBinding
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageOptionItemViewModel
import com.quanorex.common.ancillaries.baggage.logic.viewModels.BaggageOptionsForSegmentViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class BaggageNewSectionItemView : SimpleItemView<BaggageOptionsForSegmentViewModel, ItemViewSegmentBaggageSelectorBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Read when a row fires, not when the listener is attached, so a later bind changes which
     * segment id callers receive.
     */
    var segment: String = ""

    override fun inflateAndBindView(): ItemViewSegmentBaggageSelectorBinding = ItemViewSegmentBaggageSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: BaggageOptionsForSegmentViewModel) {
        segment= model.segmentId
        binding.departureAirportCodeText.text = model.departure
        binding.arrivalAirportCodeText.text = model.arrival
        // An empty currentBaggage leaves whatever text the view already shows.
        if(model.currentBaggage.isNotEmpty()){
            binding.baggageIncludedText.text = model.currentBaggage
        }
        binding.currentBaggageHeaderText.text= model.currentBaggageHeaderText

        (binding.baggageOptionsList as SimpleCollectionView<BaggageOptionItemView, BaggageOptionItemViewModel>).setList(model.options) { -> BaggageOptionItemView(context) }
    }

    fun setBaggageChangedListener(baggageChangedListener: (String, String, Int) -> Unit) {
        (binding.baggageOptionsList as SimpleCollectionView<BaggageOptionItemView, BaggageOptionItemViewModel>).forEachChild {
            // The row reports (value, tag) and the caller gets (segment, tag, value), so (2,
            // "CABIN") on segment "S1" becomes ("S1", "CABIN", 2).
            it.setBaggageChangedListener { value, tag ->
                baggageChangedListener(segment, tag, value)
            }
        }
    }

    fun setKnowMoreListener(baggageChangedListener: () -> Unit) {
        (binding.baggageOptionsList as SimpleCollectionView<BaggageOptionItemView, BaggageOptionItemViewModel>).forEachChild {
            // The row's type argument is dropped, and attaching this also makes every row's
            // know-more link visible.
            it.setKnowMoreListener {
                baggageChangedListener()
            }
        }
    }
}
