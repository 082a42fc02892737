/*
 * Shows one row of the menu, with one or two tiles taken from the model's grid items, and reports
 * taps as item types. bind fills the tiles and stores their types in the two fields. The listeners
 * from onItemClick read those fields only when a tap happens, so a tap always reports the most
 * recently bound types, whichever of bind and onItemClick ran first.
 */
package com.quanorex.common.more.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewMoreBinding
import com.quanorex.common.more.logic.viewModels.MoreItemViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class MoreItemView(context: Context) : SimpleItemView<MoreItemViewModel, ItemViewMoreBinding>(context) {

    /**
     * Read by the click listeners when a tile is tapped; while a field is null, a tap on that tile
     * reports nothing.
     */
    var itemType1: MoreItemViewModel.ItemType? = null
    var itemType2: MoreItemViewModel.ItemType? = null

    override fun inflateAndBindView(): ItemViewMoreBinding =
        ItemViewMoreBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: MoreItemViewModel) {
        with(binding) {
            // first() throws NoSuchElementException when gridItems is empty, so every bound model
            // needs at least one item.
            itemType1 = model.gridItems.first().itemType
            itemMoreIcon1.setImageResource(model.gridItems.first().iconId)
            itemMoreText1.setText(model.gridItems.first().name)
            itemMoreDesc1.setText(model.gridItems.first().desc)
            // Only indexes 0 and 1 are shown; a third or later item is ignored.
            if (model.gridItems.size >= 2) {
                itemType2 = model.gridItems[1].itemType
                itemMoreIcon2.setImageResource(model.gridItems[1].iconId)
                itemMoreText2.setText(model.gridItems[1].name)
                itemMoreDesc2.setText(model.gridItems[1].desc)
            } else {
                // With a single item, the second tile is hidden and the first description is
                // limited to one line.
                itemMoreContainer2.visibility = View.GONE
                itemMoreDesc1.setLines(1)
            }
        }
    }

    fun onItemClick(onItemClick: (MoreItemViewModel.ItemType) -> Unit) = with(binding) {

        itemMoreContainer1.setOnClickListener {
            itemType1?.let { onItemClick(it) }
        }

        itemMoreContainer2.setOnClickListener {
            itemType2?.let { onItemClick(it) }
        }
    }
}
