/*
 * Shows the records that DebugInterceptor appends to the netdebug file as a searchable list,
 * newest first. buildNetDebugViewModel reads the whole file, splits it into records and fields,
 * and keeps the records whose first field contains the filter. buildList hands those records to
 * the SimpleCollectionView and wires each row's copy action to the clipboard. onCreate builds the
 * unfiltered list, the search view in the options menu rebuilds it on every query change, and the
 * clear button empties the file and closes the screen.
 */
package com.quanorex.common.debug.ui

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityDebugNetlogBinding
import com.quanorex.common.debug.logic.viewmodel.DebugNetworkLogViewModel
import com.quanorex.common.debug.ui.view.DebugNetworkLogItemView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView

import dagger.hilt.android.AndroidEntryPoint

import java.io.InputStreamReader

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class DebugNetLogActivity : Hilt_DebugNetLogActivity() {

    private lateinit var binding: ActivityDebugNetlogBinding
    /**
     * Submitting returns false, which leaves SearchView's default handling in place. Each text
     * change rebuilds the list from the file; a null query is treated as empty, and an empty query
     * matches every record.
     */
    private val queryListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(filter: String?): Boolean {
                buildList(filter ?: "")
                return true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityDebugNetlogBinding.inflate(layoutInflater, it, true)
        }
        title = "Network log"
        setToolbarIcon(R.drawable.ic_menu_back)
        buildList("")

        binding.debugNetLogButtonClear.setOnClickListener {
            // MODE_PRIVATE truncates the file, so writing zero bytes leaves it empty.
            openFileOutput("netdebug", Context.MODE_PRIVATE).run {
                write(ByteArray(0), 0, 0)
                flush()
                close()
                finish()
            }
        }

    }

    private fun buildList(filter: String) {
        val debugNetLogList =
            binding.debugNetLogList as SimpleCollectionView<DebugNetworkLogItemView, DebugNetworkLogViewModel>
        debugNetLogList.setListWithDividers(buildNetDebugViewModel(filter)) {
            DebugNetworkLogItemView(this@DebugNetLogActivity)
        }
        debugNetLogList.setChildrenListeners { item ->
            item.setOnCopyClickListener {
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is used as both the clip label and its content.
                val clip = ClipData.newPlainText(it, it);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this@DebugNetLogActivity, "Copied to clipboard", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun buildNetDebugViewModel(filter: String): List<DebugNetworkLogViewModel> {
        val itemList = ArrayList<DebugNetworkLogViewModel>()
        // DebugInterceptor creates the file on its first intercepted call; until then the log is
        // empty.
        if (!getFileStreamPath("netdebug").exists()) return itemList
        // readLines drops the line breaks and joinToString puts them back, so multi-line headers
        // and bodies stay inside one record. Example: "GET /a^H^^12.3ms^200^{}`" splits on the
        // backtick into that record and an empty trailing piece. After reversing, the empty piece
        // comes first and the url check below drops it, while the record's fields fill url with
        // "GET /a" through response with "{}".
        InputStreamReader(openFileInput("netdebug"), Charsets.UTF_8).readLines().joinToString("\n").split("`")
            .reversed().forEach {
                val viewModel = DebugNetworkLogViewModel()
                val items: List<String> = it.split("^")
                items.forEachIndexed { index, s ->
                    when (index) {
                        // The first field holds the method and the URL joined by a space, as
                        // DebugInterceptor writes them.
                        0 -> viewModel.url = s
                        1 -> viewModel.header = s
                        2 -> viewModel.requestBody = s
                        3 -> viewModel.responseLatency = s
                        4 -> viewModel.responseCode = s
                        5 -> viewModel.response = s
                    }
                }
                // The match is case-sensitive and also covers the method. Any field past index 5
                // is ignored by the when above.
                if (viewModel.url.isNotEmpty() && viewModel.url.contains(filter)) {
                    itemList.add(viewModel)
                }
            }
        return itemList
    }

    override fun getPresenter(): BasePresenter<*>? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_search, menu)
        val itemSearch = menu.findItem(R.id.menu_search)
        val searchManager =
            this.getSystemService(Context.SEARCH_SERVICE) as SearchManager?
        val searchView = menu.findItem(R.id.menu_search).actionView as SearchView

        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(this.componentName))
        }
        searchView.queryHint = "Search logs"
        searchView.setOnQueryTextListener(queryListener)
        // Returning false lets SearchView close as usual after the title is restored. Opening the
        // search clears the title to make room.
        searchView.setOnCloseListener {
            title = "Network log"
            false
        }
        searchView.setOnSearchClickListener { title = "" }

        val vector: Drawable? = itemSearch.icon
        // SRC_ATOP keeps the icon's shape and replaces its colour with R.color.iberia_light_red.
        vector?.setColorFilter(
            ContextCompat.getColor(this, R.color.iberia_light_red),
            PorterDuff.Mode.SRC_ATOP
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
