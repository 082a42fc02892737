/*
 * Shows a titled, filterable list of credit-card selectables held in the companion object and
 * passes the picked item back through a shared listener. onCreate builds the toolbar and fills the
 * list only when the caller has set it. setListData marks the entry at selectedItemPosition,
 * filters by label and wires clicks. A click hands the listener the item and its index in the full
 * list, then closes the screen.
 */
package com.quanorex.common.picker

import activitystarter.Arg
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityPickerBinding
import com.quanorex.common.picker.view.SelectablePickerForCreditCardItemView
import com.quanorex.core.models.PickerForCreditCardSelectable
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.ImpCollectionView
import rx.functions.Action2

/**
 * Picker Activity for PickerForCreditCardSelectable.
 */
class PickerForCreditCardActivity : PickerActivity() {

    @Arg(optional = false)
    override lateinit var pageTitle: String

    /**
     * Shared static state is set by the caller before launching this screen and read here. The
     * list and the listener are cleared once an item is chosen or the user goes back, so each
     * launch needs them set again.
     */
    companion object {
        /**
         * Index in the full, unfiltered list of the entry shown as selected; -1 marks none, and
         * this class never resets it.
         */
        @JvmStatic
        var selectedItemPosition = -1
        @JvmStatic
        var list: List<PickerForCreditCardSelectable>? = null
        @JvmStatic
        var onItemSelectedListener: Action2<PickerForCreditCardSelectable, Int>? = null
    }

    override val pickerList: List<PickerForCreditCardSelectable>?
        get() = list
    private lateinit var binding: ActivityPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityPickerBinding.inflate(layoutInflater, it, true)
        }
        setTitle(pageTitle)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)

        // With no list set, the screen opens with an empty collection.
        list?.let {
            setListData()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        list = null
        onItemSelectedListener = null
    }

    override fun setListData(filter: String) {
        val pickerCollectionView = binding.pickerCollectionView
                as ImpCollectionView<SelectablePickerForCreditCardItemView, PickerForCreditCardSelectable>
        // mapIndexed returns the same objects, so the selected flag is written onto the shared
        // list's items before filtering.
        val selectedList = list!!.mapIndexed { index, selectable ->
            selectable.selected = index == selectedItemPosition
            selectable
        }.filter {
            StringUtils.stripAccents(it.label)
                    .contains(StringUtils.stripAccents(filter), ignoreCase = true)
        }

        pickerCollectionView.setList(selectedList) {
            SelectablePickerForCreditCardItemView(this@PickerForCreditCardActivity)
        }
        // Position indexes the filtered list, not the full one.
        pickerCollectionView.setOnItemClickListener { position ->
            if (list != null && position != null) {
                selectedList.forEach { item -> item.selected = false }
                val selectedItem = selectedList[position]
                selectedItem.selected = true
                pickerCollectionView.update()

                // Map the filtered selection back to its position in the full list
                val itemSelected = list!!.find { it.id == selectedItem.id }
                // With five items, a filter keeping the items at indexes 1 and 3, and a click on
                // position 1, the id lookup finds the item at index 3, so the listener receives 3.
                val realPos = list!!.indexOf(itemSelected)

                onItemSelectedListener?.call(itemSelected, realPos)
                // The shared list and listener are cleared after finish() is called and after the
                // listener has run.
                finish()
                list = null
                onItemSelectedListener = null
            }
        }
    }
}
