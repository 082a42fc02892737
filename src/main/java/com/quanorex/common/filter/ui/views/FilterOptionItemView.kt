/*
 * One selectable row in a filter group. bind shows the option text and a selection marker, and
 * onSelected moves the marker by comparing ids. Both methods keep viewModel's selected flag
 * matched to the marker, and FilterOptionsView reads that flag when collecting the choice.
 */
package com.quanorex.common.filter.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.databinding.ItemViewFilterOptionBinding
import com.quanorex.common.filter.logic.viewModels.FilterOptionViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class FilterOptionItemView: SimpleItemView<FilterOptionViewModel, ItemViewFilterOptionBinding> {

    /**
     * This is set only in bind, so calling onSelected before bind throws.
     */
    lateinit var viewModel: FilterOptionViewModel

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun inflateAndBindView(): ItemViewFilterOptionBinding =
        ItemViewFilterOptionBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: FilterOptionViewModel) {
        val binding = binding
        viewModel = model
        if (model.selected) {
            binding.selectedItem.visibility = View.VISIBLE
        } else {
            binding.selectedItem.visibility = View.GONE
        }
        binding.filterOptionText.text = model.text
    }

    /**
     * Every row in the group receives the clicked row's id. Only rows with a matching id become
     * selected, and all others are cleared.
     */
    fun onSelected(id: String) {
        val binding = binding
        if (viewModel.id == id) {
            binding.selectedItem.visibility = View.VISIBLE
            // The stored model is replaced as well, so getSelected sees the same state the marker
            // shows.
            viewModel = viewModel.copy(selected = true)
        } else{
            binding.selectedItem.visibility = View.GONE
            viewModel = viewModel.copy(selected = false)
        }
    }
}
