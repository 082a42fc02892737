/*
 * Shows one breakdown element: an optional title over a nested list of detail rows, each built as
 * a BreakdownDetailItemView. bind records the element id and fills the list.
 * setDetailItemListeners then wires each detail row so that a delete tap reports the detail model
 * together with this element's id. The wiring acts on the rows already present, so it must follow
 * bind.
 */
package com.quanorex.common.priceBreakdown.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewPriceBreakdownElementBinding
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class BreakdownElementItemView :
    SimpleItemView<BreakdownElementViewModel, ItemViewPriceBreakdownElementBinding> {

    /**
     * Holds the id of the last bound element, which is added to every detail callback; it stays
     * empty until bind runs.
     */
    private var elementId = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewPriceBreakdownElementBinding {
        return ItemViewPriceBreakdownElementBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: BreakdownElementViewModel) {
        with(binding) {

            this@BreakdownElementItemView.elementId = model.id

            // An empty name hides the title, so no blank line is left above the details.
            if (model.name.isEmpty()) {
                this.itemPriceBreakdownElementTitle.visibility = View.GONE
            }
            this.itemPriceBreakdownElementTitle.update(model.name)

            (this.itemPriceBreakdownDetailCollection as SimpleCollectionView<BreakdownDetailItemView, BreakdownDetailViewModel>).setList(model.breakdownDetails) { ->
                BreakdownDetailItemView(context)
            }
        }
    }

    /**
     * The element id is read when the tap happens, so a later bind changes the id that is
     * reported. Example: deleting a detail in element "E1" calls listener(detail, "E1").
     */
    fun setDetailItemListeners(listener: (BreakdownDetailViewModel, String) -> Unit) {
        (binding.itemPriceBreakdownDetailCollection as SimpleCollectionView<BreakdownDetailItemView, BreakdownDetailViewModel>).forEachChild { item ->
            item.setClickListener {
                listener(it, this@BreakdownElementItemView.elementId)
            }
        }
    }
}
