/*
 * Shows a full-screen list of PickerSelectable items handed over through companion fields, lets
 * the user search it by label if allowed, and reports the tapped item through a callback. Callers
 * fill list, selectedItemPosition and the listeners before starting the activity. onCreate builds
 * the UI only when list is set, setListData renders and filters it, and the query listener reruns
 * setListData as the text changes. Selecting an item or going back finishes the screen and resets
 * every shared field.
 */
package com.quanorex.common.picker

import activitystarter.Arg
import android.app.SearchManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityPickerBinding
import com.quanorex.common.picker.view.SelectablePickerItemView
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.CacheService
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.ImpCollectionView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
open class PickerActivity : Hilt_PickerActivity() {
    /**
     * Process-wide state shared with the caller. It outlives the activity, so each exit path
     * resets it to null or -1; otherwise a stale list or callback would carry into the next
     * picker.
     */
    companion object{
        @JvmStatic var list: List<Any>? = null
        /**
         * Index in list of the item shown as selected; -1 matches no index, so nothing is marked.
         */
        @JvmStatic var selectedItemPosition = -1
        @JvmStatic var onItemSelectedListener: ((selectable: PickerSelectable, position: Int) -> Unit)? = null
        @JvmStatic var onShowPickerListener: (() -> Unit)? = null
    }

    private lateinit var binding: ActivityPickerBinding

    @Inject
    lateinit var IBAnalyticsManager: IBAnalyticsManager

    @Inject
    lateinit var cacheService: CacheService

    /**
     * Used as the toolbar title and the search hint, and restored as the title when the search
     * view closes.
     */
    @Arg(optional = false) open lateinit var pageTitle: String
    @Arg(optional = true)
    open var allowSearch: Boolean = false

    /**
     * No presenter backs this screen.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a list nothing is inflated and onShowPickerListener is not called, so the screen
        // stays empty.
        if (list != null) {
            binding = setupBinding { it -> ActivityPickerBinding.inflate(layoutInflater, it, true) }

            title = pageTitle
            setToolbarIcon(R.drawable.ic_menu_back)
            showToolbarSeparator(true)

            setListData()
            onShowPickerListener?.invoke()
        }
    }

    /**
     * Each text change rebuilds the visible list with the new text as the filter. Returning false
     * on submit leaves submit handling to the SearchView.
     */
    private val queryListener = object: SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            if (pickerList != null) setListData(newText ?: "")

            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }
    }

    /**
     * Sets each item's selected flag from selectedItemPosition. Then it keeps the items whose
     * accent-stripped label contains the accent-stripped filter, ignoring case, and binds them to
     * the collection view. An empty filter keeps every item.
     */
    protected open fun setListData(filter: String = "") {
        with(binding.pickerCollectionView as ImpCollectionView<SelectablePickerItemView, PickerSelectable>) {
            // The flag is written on the shared item objects, so it stays in list across calls.
            val cities = list!!.mapIndexed{ index, item -> val selectable = item as PickerSelectable; selectable.selected = index == selectedItemPosition; selectable}

            val citiesFiltered = cities.filter {
                StringUtils.stripAccents(it.label).contains(StringUtils.stripAccents(filter), ignoreCase = true)
            }

            setList(citiesFiltered) {
                SelectablePickerItemView(this@PickerActivity)
            }
            setOnItemClickListener { index ->
                if (index != null && list != null) {
                    // remove other selected items
                    citiesFiltered.forEach { it.selected = false }
                    // index is a position in the filtered list.
                    val selectedCity = citiesFiltered[index]
                    selectedCity.selected = true
                    update()
                    // Matching by id maps the row back to the unfiltered list, so the callback
                    // gets the original position. With list [A, B, C] and filter "c", tapping row
                    // 0 yields index 2.
                    val selectedItem = list!!.find { selectedCity.id == (it as PickerSelectable).id }
                    val selectedItemIndex = list!!.indexOfFirst { selectedCity.id == (it as PickerSelectable).id }

                    onItemSelectedListener?.invoke(selectedItem as PickerSelectable, selectedItemIndex)

                    // The callback runs before the shared state is cleared, so it can still read
                    // list and selectedItemPosition.
                    finish() // Close Activity

                    // Clear all
                    list = null
                    selectedItemPosition = -1
                    onItemSelectedListener = null
                    onShowPickerListener = null
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        // The search menu is built only when allowSearch is true.
        if (allowSearch) {
            // Inflate menu
            menuInflater.inflate(R.menu.menu_search, menu)

            // Associate searchable configuration with the SearchView
            val searchItem = menu.findItem(R.id.menu_search)
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager?
            val searchView: SearchView? = menu.findItem(R.id.menu_search)?.actionView as SearchView
            searchView?.let {
                with(it) {
                    setIconifiedByDefault(true)

                    searchManager?.let { sm -> setSearchableInfo(sm.getSearchableInfo(componentName)) }
                    queryHint = pageTitle

                    setOnQueryTextListener(queryListener)
                    // Returning false lets the SearchView run its default close handling after the
                    // title is restored.
                    setOnCloseListener {
                        title = pageTitle
                        false
                    }
                    // The title is cleared while the search field is open.
                    setOnSearchClickListener { title = "" }

                    // sets the icon to the color that we need
                    searchItem?.icon?.setColorFilter(ContextCompat.getColor(this@PickerActivity, R.color.iberia_light_red), PorterDuff.Mode.SRC_ATOP)

                    // show the search view focused and expanded if the list gets too big
                    if ((pickerList?.size ?: 0) > 20) {
                        requestFocus()
                        searchItem?.expandActionView()
                        isIconified = false
                    }
                }
            }
        }
        return true
    }

    /**
     * Open so that subclasses can supply their own list for query filtering and for the size
     * check.
     */
    open val pickerList: List<Any>? get() = list

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar back icon goes through onBackPressed, so the shared state is reset as
            // well.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Resets all shared fields without calling onItemSelectedListener.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        list = null
        selectedItemPosition = -1
        onItemSelectedListener = null
        onShowPickerListener = null
    }
}
