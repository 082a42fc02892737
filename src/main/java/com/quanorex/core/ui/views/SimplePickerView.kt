/*
 * A slide-in picker that shows a list of caller items as single-selection rows and reports which
 * item the user chose. bind or bindK stores the items alongside their PickerSelectable rows, fills
 * the collection view and wires row clicks to onItemClicked. A click clears every selection flag,
 * marks the clicked row, refreshes the rows, notifies the selection listener and hides the picker.
 * show and hide tell the visibility listener before they start the slide animation.
 */
package com.quanorex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.ViewSimplePickerBinding
import com.quanorex.common.picker.view.SelectablePickerItemView
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.views.collection.ImpCollectionView
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.Lists

import rx.functions.Action1
import rx.functions.Action2
import rx.functions.Func1

class SimplePickerView<T>(context: Context, attrs: AttributeSet?) : CustomViewGroup<ViewSimplePickerBinding>(context, attrs) {

    /**
     * Assigned in inflateAndBindView and renders selectableList; it is reached before bind, so it
     * must already be set when bind runs.
     */
    lateinit var collectionView: ImpCollectionView<SelectablePickerItemView, PickerSelectable>
    /**
     * The two lists are kept in parallel, because a click position indexes both of them, so they
     * need the same order and size.
     */
    private var originalList: List<T>? = null
    private var selectableList: List<PickerSelectable>? = null
    private var onItemSelectedListener: Action2<T, Int>? = null
    private var onShowListener: Action1<Boolean>? = null

    override fun inflateAndBindView(): ViewSimplePickerBinding {
        val binding = ViewSimplePickerBinding.inflate(LayoutInflater.from(context), this, true)
        // The cast gives the collection the concrete row and model types that setList and the
        // click callback use.
        collectionView = binding.simplePickerCollectionView as ImpCollectionView<SelectablePickerItemView, PickerSelectable>
        return binding
    }

    fun show() {
        // The keyboard is hidden and focus taken before the listener hears true and the view
        // slides in.
        AndroidUtils.hideKeyboard(this)
        this.requestFocus()
        onShowListener?.call(true)
        showFromRight()
    }

    fun hide() {
        onShowListener?.call(false)
        hideToRight()
    }

    fun setOnShowListener(onShowListener: Action1<Boolean>?) {
        this.onShowListener = onShowListener
    }

    /**
     * Keeps one selection. If row 0 was selected and position 2 is clicked, only row 2 ends up
     * selected, and the listener gets originalList[2] and 2.
     */
    private fun onItemClicked(position: Int) {
        Lists.each(selectableList) { selectable -> selectable.selected = false }
        selectableList?.get(position)?.selected = true
        collectionView.update()

        if(onItemSelectedListener != null) {
            // Needs originalList to have been set by bind or bindK.
            onItemSelectedListener!!.call(originalList!![position], position)
        }

        hide()
    }

    fun setSelectedItem(selected: PickerSelectable) {
        // Matches rows by id, so every row sharing that id becomes selected, and no match leaves
        // all rows unselected.
        Lists.each(selectableList) { selectable -> selectable.selected = selectable.id == selected.id }
        collectionView.update()
    }

    fun cleanSelectedItem() {
        Lists.each(selectableList) { selectable -> selectable.selected = false }
        collectionView.update()
    }

    fun bind(list: List<T>, selectableConverter: Func1<T, PickerSelectable>): Unit {
        originalList = list
        // Converts each item once, in order, so each row's position matches its source item.
        selectableList = list.map { selectableConverter.call(it) }
        collectionView.setList(selectableList!!) {
            SelectablePickerItemView(context)
        }
        collectionView.setOnItemClickListener {
            // Click positions that are null are ignored.
            if (it != null) {
                onItemClicked(it)
            }
        }

        // Scrolls to the first row that is already selected; an index of -1 means none, and no
        // scroll happens.
        val index: Int = Lists.indexOf(selectableList, PickerSelectable::selected)
        if (index >= 0) {
            collectionView.scrollToPosition(index)
        }
    }

    /**
     * originalList is always replaced, but when selectableList is null the collection keeps its
     * previous rows and listener.
     */
    fun bindK(list: List<PickerSelectable>?, selectableList: List<PickerSelectable>?) {
        originalList = list as List<T>
        if (selectableList != null) {
            this.selectableList = selectableList
            collectionView.setList(selectableList) {
                SelectablePickerItemView(context)
            }
            collectionView.setOnItemClickListener {
                if (it != null) {
                    onItemClicked(it)
                }
            }
            val index: Int = Lists.indexOf(this.selectableList, PickerSelectable::selected)
            if (index >= 0) {
                collectionView.scrollToPosition(index)
            }
        }
    }

    fun onItemSelected(onItemSelectedListener: Action2<T, Int>) {
        this.onItemSelectedListener = onItemSelectedListener
    }
}
