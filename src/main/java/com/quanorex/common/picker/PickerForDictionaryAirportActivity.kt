/*
 * Shows a static list of airport-like entries in a searchable picker with a letter index down the
 * side, and returns the chosen entry through a static callback. A caller fills the companion's
 * list and listener before the activity starts, and onCreate renders the list and wires up the
 * search box. Each query change rebuilds the shown list through setListData, which filters and
 * sorts it, marks the first entry of each initial letter with a header, and rebuilds the letter
 * strip via setChange. Touching the strip calls cambiar, which highlights a letter and scrolls to
 * its header. Picking an entry calls the listener, finishes the activity and clears the static
 * state.
 */
package com.quanorex.common.picker

import activitystarter.Arg
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityPickerForAirportWithLettersBinding
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.common.picker.view.SelectablePickerForDictionaryAirportItemView
import com.quanorex.core.models.PickerForDictionaryAirportLocationSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectableBase
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.ImpCollectionView
import com.quanorex.flightStatus.common.net.response.FlightAirport
import com.quanorex.user.beneficiaries.ui.views.NavigateToScrollLetter
import rx.functions.Action2

class PickerForDictionaryAirportActivity : PickerActivity() {

    /**
     * The input list and result listener are static, so every instance shares them; after a pick
     * both are set to null and must be set again before the next launch.
     */
    companion object {
        @JvmStatic
        var onAirportSelectedListener: Action2<PickerForDictionaryAirportSelectable, Int>? = null
        @JvmStatic
        var list: List<PickerForDictionaryAirportSelectable>? = null
        var CACHE_KEY: String = "DICTIONARY_AIRPORTS_CACHE_KEY"
        @JvmStatic
        fun setCacheKey(key: String) {
            CACHE_KEY = key
        }
    }

    private lateinit var binding: ActivityPickerForAirportWithLettersBinding

    /**
     * Reads the companion list on each access, so it becomes null once a pick clears it.
     */
    override val pickerList: List<PickerForDictionaryAirportSelectable>? get() = list

    @Arg(optional = false)
    override lateinit var pageTitle: String

    /**
     * Entries currently given to the collection view, header copies included; cambiar looks up
     * scroll positions here.
     */
    private var listaActual: List<PickerForDictionaryAirportSelectableBase>? = null

    /**
     * Header-bearing entries in display order, rebuilt on each setListData; position i matches the
     * i-th letter view in the strip.
     */
    private var listaIndices: ArrayList<PickerForDictionaryAirportSelectable> = ArrayList()
    private var letters: List<String>? = null
    /**
     * Index of the letter view that is currently highlighted.
     */
    private var letraPosition: Int = 0
    private var filter: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding {
            ActivityPickerForAirportWithLettersBinding.inflate(layoutInflater, it, true)
        }
        setTitle(pageTitle)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        allowSearch = false

        // Without a list nothing is shown at start; a later query change turns a null list into an
        // empty one.
        if (list != null) {
            setListData("")
        }

        configSearch()
    }

    /**
     * An empty filter keeps the list's own order, while a non-empty one narrows and sorts it
     * first. Each call rebuilds the headers, the letter strip and the adapter data, and replaces
     * the selection listener.
     */
    override fun setListData(filter: String) {
        if (list == null) {
            list = listOf()
        }
        this.filter = filter
        @Suppress("UNCHECKED_CAST")
        val pickerForAirportCollectionView =
            binding.pickerForAirportCollectionView as ImpCollectionView<SelectablePickerForDictionaryAirportItemView, PickerForDictionaryAirportSelectableBase>
        var shownList: List<PickerForDictionaryAirportSelectable> = list!!
        if (filter.isNotEmpty()) {
            shownList = applySortingAlgorithm(filter, shownList)
        }
        listaIndices.clear()
        // The first item of each initial letter gets that letter as its header
        shownList =
            shownList.mapIndexed { i, selectable ->
                val titulo = shownList[i].label.first().toString()
                // Headers depend only on the previous entry, so the input must already be grouped
                // by first character: Bilbao, Barcelona, Madrid puts headers B and M on Bilbao and
                // Madrid, but Bilbao, Madrid, Barcelona gives B twice. The comparison is
                // case-sensitive, and label.first() requires non-empty labels.
                val tituloAnterior =
                    if (i > 0) shownList[i - 1].label.first().toString() else null
                if (titulo != tituloAnterior) {
                    // A new entry with headerLabel set replaces the original in the shown list,
                    // and the same instance goes into listaIndices so cambiar can find it with
                    // indexOf.
                    val selectableConCabecera = PickerForDictionaryAirportSelectable(
                        selectable.id,
                        selectable.originalReference,
                        selectable.label,
                        titulo
                    )
                    listaIndices.add(selectableConCabecera)
                    selectableConCabecera
                } else {
                    selectable
                }
            }
        setChange()
        listaActual = shownList.toMutableList()
        pickerForAirportCollectionView.setList(listaActual ?: listOf()) {
            SelectablePickerForDictionaryAirportItemView(this).apply {
                searchQuery = filter
            }
        }

        pickerForAirportCollectionView.setOnItemSelectedListener { base ->
            if (list != null) {
                if (base is PickerForDictionaryAirportSelectable) {
                    // The reported index is the position in the filtered, header-decorated list,
                    // not in the original static list.
                    onAirportSelectedListener?.call(base, shownList.indexOf(base))
                    finish()
                    // After finish, the static list, this listener and the base picker listener
                    // are cleared, so a later pick cannot reach an earlier caller.
                    list = null
                    onAirportSelectedListener = null
                    PickerActivity.onItemSelectedListener = null
                } else {
                    base is PickerForDictionaryAirportLocationSelectable
                }
            }
        }
    }

    fun configSearch() {
        binding.search?.setIconifiedByDefault(true)
        binding.search?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                // Every keystroke refilters from the full static list, not from the list currently
                // shown.
                override fun onQueryTextChange(query: String?): Boolean {
                    setListData(query ?: "")
                    return true
                }
            }
        )
        // Only lists with more than 20 entries open the search box and give it focus; null, empty
        // or shorter lists leave it iconified.
        if (pickerList.isNullOrEmpty()) else if (pickerList!!.size > 20) {
            binding.search?.requestFocus()
            binding.search?.isIconified = false
        }
    }

    private fun reorderAirportWithIATA(
        filter: String,
        list: MutableList<PickerForDictionaryAirportSelectableBase>
    ): List<PickerForDictionaryAirportSelectableBase> {
        for (base in list) {
            if (base.originalReference !is FlightAirport && base.originalReference !is City) {
                continue
            }
            if ((base as PickerForDictionaryAirportSelectable).id.equals(filter, ignoreCase = true)) {
                list.remove(base)
                if (list.size > 1 && list[1] is PickerForDictionaryAirportSelectable) {
                    if ((list[1] as PickerForDictionaryAirportSelectable).headerLabel == null || (list[1] as PickerForDictionaryAirportSelectable).headerLabel != getString(
                            R.string.label_near_you
                        )
                    ) {
                        list.add(1, base)
                    } else {
                        list.add(2, base)
                    }
                } else {
                    list.add(base)
                }
                break
            }
        }
        return list
    }

    private fun applySortingAlgorithm(
        filter: String,
        filteredListWithHeaders: List<PickerForDictionaryAirportSelectable>
    ): List<PickerForDictionaryAirportSelectable> {
        // Query and labels are both uppercased and stripped of accents, so "malaga" matches
        // "Málaga". Queries of up to three characters also match against the id: "mad" keeps an
        // entry whose id contains "MAD" even if its label does not, while "lond" is checked
        // against labels only. Results are ordered by accent-free lowercase label.
        val filterUpperCase = filter.uppercase()
        val queryWithoutAccents = StringUtils.stripAccents(filterUpperCase)
        return filteredListWithHeaders
            .filter { item ->
                StringUtils.stripAccents(item.label.uppercase()).contains(queryWithoutAccents) ||
                    (queryWithoutAccents.length <= 3 && item.id.uppercase().contains(queryWithoutAccents))
            }
            .sortedBy { StringUtils.stripAccents(it.label).lowercase() }
    }

    fun setChange() {
        // Gives one letter per header entry in listaIndices order, so the strip and listaIndices
        // share indices as long as every header is non-blank.
        letters =
            listaIndices
                .filter { !it.headerLabel.isNullOrBlank() }
                .map { it.headerLabel!![0].toString().uppercase() }

        binding.letrasNavigator?.removeAllViews()
        for (i in 0 until (letters?.size ?: 0)) {
            val letterText = letters?.get(i) ?: "-"
            val letter = NavigateToScrollLetter(this)
            letter.index = i
            letter.bind(letterText)
            binding.letrasNavigator?.addView(letter)
        }
        binding.letrasNavigator?.setOnTouchListener(null)
        binding.letrasNavigator?.setOnTouchListener { view, event ->
            try {
                // Splits the strip into equal bands: a 600 px strip with 20 letters gives 30 px
                // bands, and a touch at y = 95 maps to 95 / 30 ≈ 3.17, which is index 3.
                val letterHeight = view.height.toFloat() / (letters?.size ?: 1)
                val letterIndex = event.y / letterHeight
                when (event.action) {
                    // MOVE acts only when the band changes, DOWN forces the scroll even on the
                    // current letter, and UP removes the highlight.
                    MotionEvent.ACTION_MOVE ->
                        cambiar(
                            letterIndex.toInt(),
                            false
                        )

                    MotionEvent.ACTION_DOWN ->
                        cambiar(
                            letterIndex.toInt(),
                            true
                        )

                    MotionEvent.ACTION_UP ->
                        binding.letrasNavigator
                            ?.getChildAt(letraPosition)
                            .let { it as NavigateToScrollLetter }
                            .resaltar(false)
                }
            } catch (e: Exception) {
                // Any exception from the child lookup, cast or scroll is printed and ignored
                // rather than propagated.
                print(e.message.toString())
            }
            // Returning false passes each event on to the view's own touch handling.
            return@setOnTouchListener false
        }
    }

    fun cambiar(
        ubic: Int,
        forzar: Boolean
    ) {
        // Indices at or past the letter count are ignored; forzar re-applies the same letter,
        // which ACTION_DOWN relies on.
        if (ubic < (letters?.size ?: 0) && (letraPosition != ubic || forzar)) {
            binding.letrasNavigator
                ?.getChildAt(letraPosition)
                .let { it as NavigateToScrollLetter }
                .resaltar(false)

            binding.letrasNavigator
                ?.getChildAt(ubic)
                .let { it as NavigateToScrollLetter }
                .resaltar(true)

            // Stored before scrolling, so the next call unhighlights this letter even if the
            // scroll fails.
            letraPosition = ubic
            try {
                // Offset 0 puts the letter's header entry at the top of the list.
                val newPos = listaActual!!.indexOf(listaIndices[ubic])
                (binding.pickerForAirportCollectionView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    newPos,
                    0
                )
            } catch (e: Exception) {
                print(e.message ?: "---")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        clearFocus()
    }
}
