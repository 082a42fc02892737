/*
 * A list row that shows either one ancillary or two side by side, picking the layout from the size
 * of the list it is bound to. inflateAndBindView attaches the generated layout to this view. bind
 * fills in each shown item's icon, type text, action text, tick visibility and click handler.
 * Clicks report the item's id through onAncillaryClicked.
 */
package com.quanorex.trips.mmb.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.quanorex.android.databinding.ItemViewMmbAncillarySectionBinding
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.AncillarySelectionSectionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class AncillariesRowItemView(context: Context) : SimpleItemView<List<AncillarySelectionSectionViewModel>, ItemViewMmbAncillarySectionBinding>(context) {
    /**
     * The owner must assign this before any tap; a tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onAncillaryClicked: (id: String) -> Unit

    /**
     * Passing true adds the inflated layout directly as a child of this view.
     */
    override fun inflateAndBindView(): ItemViewMmbAncillarySectionBinding =
        ItemViewMmbAncillarySectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun bind(model: List<AncillarySelectionSectionViewModel>) {
        // Only a list of exactly one item uses the single row. Any other size takes the two-item
        // branch, which reads indices 0 and 1, so it needs at least two items; items after the
        // second are not shown.
        if (model.size == 1) {
            binding.oneAncillaryRow.visibility = View.VISIBLE
            binding.twoAncillariesRow.visibility = View.GONE
            binding.oneAncillaryRowImage.setImageResource(model[0].iconResourceId)
            binding.oneAncillaryRowType.text = model[0].ancillaryType
            binding.oneAncillaryRowAction.text = model[0].action
            // Each bind replaces the listener, so a reused row reports the id of its current
            // model.
            binding.oneAncillaryRow.setOnClickListener {
                onAncillaryClicked(model[0].id)
            }
            // The tick follows the current model each time the row is bound.
            binding.oneRowTick.visibility = if (model[0].showTick) View.VISIBLE else View.GONE
        } else {
            // The single row is hidden explicitly so a reused view that showed one item does not
            // show both layouts.
            binding.oneAncillaryRow.visibility = View.GONE
            binding.twoAncillariesRow.visibility = View.VISIBLE
            // Both halves are made visible on every bind, regardless of any earlier state.
            binding.anc1.visibility = View.VISIBLE
            binding.anc1Image.setImageResource(model[0].iconResourceId)
            binding.ancillaryType1.text = model[0].ancillaryType
            binding.ancillary1Action.text = model[0].action
            binding.anc1.setOnClickListener {
                onAncillaryClicked(model[0].id)
            }
            binding.anc1Tick.visibility = if (model[0].showTick) View.VISIBLE else View.GONE

            binding.anc2.visibility = View.VISIBLE
            binding.anc2Image.setImageResource(model[1].iconResourceId)
            binding.ancillaryType2.text = model[1].ancillaryType
            binding.ancillary2Action.text = model[1].action
            binding.anc2.setOnClickListener {
                onAncillaryClicked(model[1].id)
            }

            binding.anc2Tick.visibility = if (model[1].showTick) View.VISIBLE else View.GONE
        }
    }
}
