/*
 * Airline variant of the picker. It keeps its own companion list and callback, which shadow the
 * base ones, and inflates its own layout. Search is forced on. setListData shows items whose
 * accent-stripped label or id contains the query: label matches come first, and each group is
 * sorted by label. Tapping a row reports it with its position in the filtered list, then clears
 * the shared state.
 */
package com.quanorex.common.picker

import activitystarter.Arg
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityPickerForAirlineBinding
import com.quanorex.common.picker.view.SelectablePickerForAirlineItemView
import com.quanorex.core.models.PickerForAirlineSelectable
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.ImpCollectionView

class PickerForAirlineActivity : PickerActivity() {
    companion object{
        @JvmStatic var list: List<PickerForAirlineSelectable>? = null
        @JvmStatic var onAirlineSelectedListener: ((selectable: PickerForAirlineSelectable, position: Int) -> Unit)? = null
    }

    private lateinit var binding: ActivityPickerForAirlineBinding

    @Arg(optional = false) override lateinit var pageTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate checks only PickerActivity.list, not the list declared here.
        super.onCreate(savedInstanceState)
        binding = setupBinding { it -> ActivityPickerForAirlineBinding.inflate(layoutInflater, it, true) }

        title = pageTitle
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)

        // Forces the search menu on, regardless of the launching argument.
        allowSearch = true

        if (list != null) {
            setListData("")
        }
    }

    override fun setListData(filter: String) {
        with(binding.pickerForAirlineCollectionView as ImpCollectionView<SelectablePickerForAirlineItemView, PickerForAirlineSelectable>) {
            val filterStripped = StringUtils.stripAccents(filter)
            val airlineListFiltered = list!!.sortedBy{it.label}.filter {
                StringUtils.stripAccents(it.label).contains(filterStripped, ignoreCase = true)
            }
            val airlineListFilteredByCode = list!!.sortedBy{it.label}.filter {
                StringUtils.stripAccents(it.id).contains(filterStripped, ignoreCase = true)
            }

            // distinct drops airlines that match both by label and by id and keeps their place in
            // the label group. With filter "ax", a row whose label and id both contain it appears
            // once, among the label matches.
            val airlineListReorderedWithoutDuplicates = airlineListFiltered.plus(airlineListFilteredByCode).distinct()

            setList(airlineListReorderedWithoutDuplicates) {
                // Each row view receives the raw filter text, not the accent-stripped one.
                SelectablePickerForAirlineItemView(this@PickerForAirlineActivity).also { it.searchQuery = filter }
            }
            setOnItemClickListener { index ->
                if (index != null && list != null) {
                    val selectedItem = airlineListReorderedWithoutDuplicates[index]
                    // index is the position in the filtered, reordered list, not in list.
                    onAirlineSelectedListener?.invoke(selectedItem, index)

                    finish() // Close Activity

                    // Clear all
                    list = null
                    // This clears PickerActivity's listener and onAirlineSelectedListener.
                    onItemSelectedListener = null
                    onAirlineSelectedListener = null
                }
            }
        }
    }

    /**
     * The base reset clears PickerActivity's fields; this adds the airline callback.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onAirlineSelectedListener = null
    }

    /**
     * Exposes the airline list, so the inherited query listener and the over-20 check use it.
     */
    override val pickerList: List<PickerForAirlineSelectable>? get() = list
}
