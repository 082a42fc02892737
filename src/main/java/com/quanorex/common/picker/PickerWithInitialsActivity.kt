/*
 * Shows a searchable single-choice list of items with initials and reports the pick through static
 * state in its companion object. A caller fills list, selectedItemPosition and
 * onItemSelectedListener. onCreate sets up the toolbar and builds the list only when list is
 * non-null. setListData filters the list and wires clicks. A click maps the filtered row back to
 * its index in the full list, invokes the listener, finishes the activity and clears list and
 * listener.
 */
package com.quanorex.common.picker

import activitystarter.Arg
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityPickerBinding
import com.quanorex.common.picker.view.SelectablePickerWithInitialsItemView
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.models.PickerWithInitialsSelectable
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.ImpCollectionView
import rx.functions.Action1

class PickerWithInitialsActivity : PickerActivity() {

    /**
     * Required launch argument for the activitystarter library; onCreate copies it into the window
     * title.
     */
    @Arg(optional = false)
    override lateinit var pageTitle: String
    private lateinit var binding: ActivityPickerBinding

    override val pickerList: List<PickerWithInitialsSelectable>?
        get() = list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityPickerBinding.inflate(layoutInflater, it, true) }

        title = pageTitle
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        list?.let {
            setListData()
        }
    }

    override fun setListData(filter: String) {
        val pickerCollectionView = binding.pickerCollectionView as ImpCollectionView<SelectablePickerWithInitialsItemView, PickerWithInitialsSelectable>
        // apply changes the selected flag on the objects held in list itself, so the flags stay
        // set after filtering. selectedItemPosition indexes the full list, and its default of -1
        // matches no item.
        val selectableList = list!!.mapIndexed { index, selectable ->
            selectable.apply { selected = index == selectedItemPosition }
        }.filter {
            // Both the label and the filter go through StringUtils.stripAccents before a
            // case-insensitive contains check.
            StringUtils.stripAccents(it.label).contains(StringUtils.stripAccents(filter), true)
        }

        pickerCollectionView.setList(selectableList) { SelectablePickerWithInitialsItemView(this@PickerWithInitialsActivity) }
        pickerCollectionView.setOnItemClickListener { position ->

            if (position != null && list != null) {

                // position indexes the filtered list, so the row is read from selectableList, not
                // from list.
                val selectedItem = selectableList[position]
                selectableList.forEach { it.selected = false }
                selectedItem.selected = true
                pickerCollectionView.update()

                // Map the item picked in the filtered list back to the full list
                val realItem = list!!.find { selectedItem.id == it.id }
                // For example, with a filtered list [B, D] and a click at position 1, D is found
                // in the full list by id and its full-list index 3 is reported.
                val realItemPosition = list!!.indexOf(realItem)

                onItemSelectedListener?.invoke(realItem!!, realItemPosition)
                finish()
                // The shared state is cleared after the callback, so a later launch does not reuse
                // this list or listener; selectedItemPosition is left as it is.
                list = null
                onItemSelectedListener = null

            }
        }
    }

    companion object {
        @JvmStatic
        var list: List<PickerWithInitialsSelectable>? = null
        @JvmStatic
        var onItemSelectedListener: ((PickerSelectable, Int) -> Unit)? = null
        @JvmStatic
        var selectedItemPosition: Int = -1
    }
}
