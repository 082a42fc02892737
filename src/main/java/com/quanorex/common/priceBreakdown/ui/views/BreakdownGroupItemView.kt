/*
 * Shows one breakdown group: an optional title over a list of BreakdownElementItemView children.
 * bind stores the group id and fills the list. setBreakdownElementsListeners then forwards delete
 * taps from every detail row of every element, adding this group's id. This builds a callback
 * chain from detail to element to group, so the outer caller learns which detail was removed and
 * where it sits.
 */
package com.quanorex.common.priceBreakdown.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewPriceBreakdownBinding
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownElementViewModel
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownGroupViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class BreakdownGroupItemView :
    SimpleItemView<BreakdownGroupViewModel, ItemViewPriceBreakdownBinding> {

    /**
     * Holds the group id that is added to every forwarded callback; it stays empty until bind
     * runs.
     */
    private var groupId: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewPriceBreakdownBinding {
        return ItemViewPriceBreakdownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: BreakdownGroupViewModel) {
        with(binding) {

            this@BreakdownGroupItemView.groupId = model.groupId

            // An empty name hides the header so no blank line shows, though the text is still set
            // below.
            if (model.name.isEmpty()) {
                this.itemPriceBreakdownTitle.visibility = View.GONE
            }

            this.itemPriceBreakdownTitle.update(model.name)

            (this.itemPriceBreakdownElementCollection as SimpleCollectionView<BreakdownElementItemView, BreakdownElementViewModel>).setList(model.elements) { ->
                BreakdownElementItemView(context)
            }
        }
    }

    /**
     * Call this after bind, because it wires only the elements already in the list. Example: a
     * delete tap in element "E1" of group "G1" reaches listener(detail, "E1", "G1").
     */
    fun setBreakdownElementsListeners(listener: (BreakdownDetailViewModel, String, String) -> Unit) {
        (binding.itemPriceBreakdownElementCollection as SimpleCollectionView<BreakdownElementItemView, BreakdownElementViewModel>).forEachChild { item ->
            item.setDetailItemListeners { vm, elementId ->
                listener(vm, elementId, this@BreakdownGroupItemView.groupId)
            }
        }
    }
}
