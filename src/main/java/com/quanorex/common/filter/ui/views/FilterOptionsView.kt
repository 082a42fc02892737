/*
 * One filter group: a title plus a list of FilterOptionItemView rows in which choosing a row makes
 * it the selected one. bind fills the rows, wires their clicks and stores the title in type.
 * getSelected later returns that title paired with the id of the selected row.
 */
package com.quanorex.common.filter.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewFilterListBinding
import com.quanorex.common.filter.logic.viewModels.FilterOptionViewModel
import com.quanorex.common.filter.logic.viewModels.FilterOptionsListViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.ui.views.collection.SimpleItemView

class FilterOptionsView: SimpleItemView<FilterOptionsListViewModel, ViewFilterListBinding> {

    /**
     * Holds the group title, not an id, and is set only in bind.
     */
    lateinit var type: String

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    override fun inflateAndBindView(): ViewFilterListBinding =
        ViewFilterListBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: FilterOptionsListViewModel) {
        val binding = binding
        val filterOptionsList = binding.filterOptionsList as SimpleCollectionView<FilterOptionItemView, FilterOptionViewModel>
        filterOptionsList.setList(model.options) { -> FilterOptionItemView(context) }
        // Listeners are attached after setList, so they apply to the rows just created.
        filterOptionsList.forEachChild {
            // A click broadcasts the clicked row's id to every row. For example, with rows a, b
            // and c, clicking b shows b's marker and hides the markers on a and c.
            it.setOnClickListener { view ->
                filterOptionsList.forEachChild {
                    (view as FilterOptionItemView).also { view ->
                        it.onSelected(view.viewModel.id)
                    }
                }
            }
        }
        binding.filterTypeName.text = model.filterTitle
        type = model.filterTitle
    }

    fun getSelected(): Pair<String, String> {
        val binding = binding
        // If no row is selected, the empty value is returned. If several rows are selected, the
        // last one visited wins.
        var selectedId = ""
        val filterOptionsList = binding.filterOptionsList as SimpleCollectionView<FilterOptionItemView, FilterOptionViewModel>
        filterOptionsList.forEachChild {
            if (it.viewModel.selected) {
                selectedId = it.viewModel.id
            }
        }
        return Pair(type, selectedId)
    }

}
