/*
 * Shows a searchable list of airports or cities taken from the static list, and returns the tapped
 * entry through a static callback before the activity closes. onCreate checks the location
 * permission, may start a location lookup, and renders. Every later change (location result, new
 * filter) re-runs setListData with the current filter. setListData puts a location row first, then
 * the "near you" entry, then recent picks read from cacheService under CACHE_KEY, then the
 * alphabetical or search-ranked items. Callers set list and onAirportSelectedListener before
 * starting the activity, and a selection clears both along with PickerActivity's listener.
 */
package com.quanorex.common.picker

import activitystarter.Arg
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ActivityPickerForAirportBinding
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.common.picker.view.SelectablePickerForAirportItemView
import com.quanorex.core.models.PickerForAirportLocationSelectable
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.utils.AndroidUtils
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.flightStatus.common.net.response.FlightAirport
import java.util.Locale
import org.joda.time.Period

class PickerForAirportActivity : PickerActivity() {
    companion object {
        @JvmStatic
        fun setCacheKey(key: String){
            CACHE_KEY = key
        }

        /**
         * Key for reading and writing recent selections in cacheService; setCacheKey changes both
         * the read in setListData and the write on selection.
         */
        var CACHE_KEY = "AIRPORTS_CACHE_KEY"
        @JvmStatic
        var list: List<PickerForAirportSelectable>? = null
        /**
         * Receives the chosen item and its index in sortedList, which counts the near-you and
         * recent rows but not the location row.
         */
        var onAirportSelectedListener: ((PickerForAirportSelectable, Int) -> Unit)? = null
        var onShowScreenListener: (() -> Unit)? = null
    }

    @Arg(optional = false)
    override lateinit var pageTitle: String

    private lateinit var binding: ActivityPickerForAirportBinding
    /**
     * True only when the permission check in onCreate succeeds; the location row shows as locating
     * only while this and locating are both true.
     */
    private var locationEnable = false
    /**
     * Set for the duration of a lookup, so a tap on the location row while it is set starts no
     * second lookup.
     */
    private var locating = false
    private var located = false
    /**
     * Last query passed to setListData, so location callbacks re-render with the same search.
     */
    private var filter = ""
    /**
     * In the code shown this holds at most one item, which gets the "near you" header.
     */
    private var nearbyAirports: List<PickerForAirportSelectable> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityPickerForAirportBinding.inflate(layoutInflater, it, true) }
        setTitle(pageTitle)
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(true)
        allowSearch = true
        this.locationEnable = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Passing true keeps the failure callback from showing any dialog for this automatic
        // lookup.
        if (locationEnable) onGeolocationClick(true)
        if (list != null) {
            setListData("")
        }
        onShowScreenListener?.invoke()
    }

    private fun onGeolocationClick(isOnCreateEvent: Boolean = false) {
        locating = true
        // Re-rendering here shows the location row in its locating state before the result
        // arrives.
        setListData(filter)
        AndroidUtils.getLocation(this, onGetLocationSuccess = { location ->
            located = true
            locating = false
            if (list.isNullOrEmpty()) setListData(filter)
            list?.let {
                if (it.isNotEmpty()) {
                    // The first item's type picks the branch, and every item is then cast to that
                    // type; missing coordinates are passed as 99999.0.
                    val sortedList = if (it.first().originalReference is FlightAirport) {
                        // The five nearest airports are kept, then the one with the smallest
                        // classification wins. Example: classifications 3, 1, 2, 1, 4 give the
                        // second item, because sortedBy is stable and keeps the nearer of the tied
                        // ones.
                        it.sortedBy { pickerItem ->
                            val airport = pickerItem.originalReference as FlightAirport
                            AndroidUtils.getDistance(
                                airport.latitude ?: 99999.0,
                                location!!.latitude,
                                airport.longitude ?: 99999.0,
                                location.longitude
                            )
                        }.take(5).also { closestAirports ->
                            nearbyAirports =
                                listOf(closestAirports.sortedBy { airportItem ->
                                    (airportItem.originalReference as FlightAirport).classification
                                }.first())
                        }
                    } else {
                        it.sortedBy { pickerItem ->
                            val airport = pickerItem.originalReference as City
                            AndroidUtils.getDistance(
                                airport.latitude ?: 99999.0,
                                location!!.latitude,
                                airport.longitude ?: 99999.0,
                                location.longitude
                            )
                        }
                    }
                    // Fills the nearby entry only when none is set, so a value from an earlier
                    // lookup stays.
                    if (nearbyAirports.isEmpty()) nearbyAirports = listOf(sortedList[0])
                    if (nearbyAirports.isNotEmpty()) setListData(filter)
                }
            }
        }, onGetLocationFailed = { locationDisabled ->
            locating = false
            setListData(filter)
            if (locationDisabled!! && !isOnCreateEvent) {
                // With location switched off the user gets a plain error; otherwise a dialog
                // offers the location settings. Both appear only for lookups the user starts.
                showError(R.string.alert_geolocation_not_available)
            }
            else if (!isOnCreateEvent) {
                showError(
                    IberiaDialogViewModel(
                        null,
                        getString(R.string.alert_geolocation_permission_denied),
                        getString(R.string.button_settings),
                        getString(R.string.button_cancel),
                        { dialog ->
                            startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                0
                            )
                            dialog.dismiss()
                        },
                        { dialog ->
                            dialog.dismiss()
                        },
                        true
                    )
                )
            }
        })
    }

    override fun setListData(filter: String) {
        // Guarantees a non-null list for the list!! below.
        if (list == null) list = emptyList()
        this.filter = filter
        val listView = binding.pickerForAirportCollectionView
        var sortedList = list!!.sortedBy { it.label }
        // A non-empty query replaces the alphabetical order with the ranking, which drops items
        // matching no rule.
        if (filter.isNotEmpty()) sortedList = applySortingAlgorithm(filter, sortedList)
        if (filter.isEmpty()) {
            // Without a query, the first item of each run of equal first letters gets that letter
            // as its header. Example: Barcelona, Bilbao, Cadiz get "B", none, "C". Comparisons use
            // the pre-mapping sortedList.
            sortedList = sortedList.mapIndexed { i, pickerItem ->
                val letter = pickerItem.label.first().toString()
                var previousLetter: String? = null
                if (i > 0) previousLetter = sortedList[i - 1].label.first().toString()
                if (letter != previousLetter)
                    return@mapIndexed PickerForAirportSelectable(
                        pickerItem.id,
                        pickerItem.originalReference,
                        pickerItem.label,
                        letter,
                        pickerItem.airportCode,
                        pickerItem.country
                    )
                else return@mapIndexed pickerItem
            }
        }
        // The TypeToken keeps the generic element type so the cache can rebuild a
        // List<PickerForAirportSelectable>.
        val cachedType = object : TypeToken<List<PickerForAirportSelectable>>() {}.type
        val results = cacheService.get<List<PickerForAirportSelectable>>(CACHE_KEY, cachedType)
            ?: emptyList()
        // Only the first nearby item gets the "near you" header.
        val nearbyList = nearbyAirports.mapIndexed { i, pickerItem ->
            PickerForAirportSelectable(
                pickerItem.id,
                pickerItem.originalReference,
                pickerItem.label,
                if (i == 0) getString(R.string.label_near_you) else null,
                pickerItem.airportCode,
                pickerItem.country
            )
        }
        if (filter.isEmpty()) {
            // Recent picks are kept only if their id is in the current list; the first gets the
            // "recent" header, then duplicates by airportCode are dropped. These items also appear
            // again in the alphabetical part.
            val recentResults = results.filter { res ->
                sortedList.any { sortItem ->
                    res.id == sortItem.id
                }
            }.mapIndexed { i, it ->
                PickerForAirportSelectable(
                    it.id,
                    it.originalReference,
                    it.label,
                    if (i == 0) getString(R.string.label_recent) else null,
                    it.airportCode,
                    it.country
                )
            }.distinctBy { it.airportCode }
            sortedList = nearbyList.plus(recentResults.plus(sortedList))
        } else{
            // While searching, recent picks are left out and only the nearby entry precedes the
            // ranked results.
            sortedList = nearbyList.plus(sortedList)
        }

        var list: MutableList<PickerForAirportSelectableBase> = mutableListOf()
        list.addAll(sortedList)
        // The location row always sits at index 0, which reorderAirportWithIATA relies on when it
        // inserts at 1 or 2.
        list.add(
            0,
            PickerForAirportLocationSelectable("", "", "", locationEnable && locating, located, false)
        )
        // A three-character query may be an airport code, so an exact code match is moved up.
        if (filter.length == 3) {
            list = reorderAirportWithIATA(filter, list)
        }
        listView?.setList(list) {
            SelectablePickerForAirportItemView(this).apply { searchQuery = filter }
        }
        listView?.setOnItemSelectedListener {
            // Taps are ignored once a selection has cleared the static list.
            if (PickerForAirportActivity.list != null) {
                if (it is PickerForAirportSelectable) {
                    // An item not yet among the results is put in front of at most four of them,
                    // so the cache holds up to five entries for 30 days. Example: six results give
                    // the new item plus the first four.
                    if (!results.contains(it)) {
                        val size = if (results.size < 4) {
                            results.size
                        } else {
                            4
                            }
                        val recentSearches = listOf(it).plus(results.subList(0, size))
                        cacheService.put(CACHE_KEY, recentSearches, Period.days(30))
                    }
                    onAirportSelectedListener?.invoke(it, sortedList.indexOf(it))
                    finish()
                    // Clearing the statics after finish keeps a later picker from reusing this
                    // list or these callbacks.
                    PickerForAirportActivity.list = null
                    onAirportSelectedListener = null
                    PickerActivity.onItemSelectedListener = null
                } else if (it is PickerForAirportLocationSelectable) {
                    // A tap on the location row starts a user lookup, whose failures do show
                    // dialogs.
                    if (!it.locating) onGeolocationClick()
                }
            }
        }
    }

    // Moves the airport whose code matches the filter to the top, below the "near you" entry if present
    private fun reorderAirportWithIATA(
        filter: String,
        list: MutableList<PickerForAirportSelectableBase>
    ):
            MutableList<PickerForAirportSelectableBase> {
        // Only the first match is moved, and returning right after the move ends the iteration
        // over the list it just changed.
        list.forEach { item ->
            if (item.originalReference is FlightAirport || item.originalReference is City) {
                if ((item as PickerForAirportSelectable).airportCode.equals(
                        filter,
                        ignoreCase = true
                    )
                ) {
                    list.remove(item)
                    // Example: with [location, "near you" LHR, …] and query "mad", MAD is inserted
                    // at index 2; without a "near you" header at index 1 it goes to index 1.
                    if (list.size > 1 && list[1] is PickerForAirportSelectable) {
                        val header = (list[1] as PickerForAirportSelectable).headerLabel
                        if (header != null && header == getString(R.string.label_near_you)) {
                            list.add(2, item)
                        }else{
                            list.add(1, item)
                        }
                    } else {
                        list.add(item)
                    }
                    return list
                }

            }
    }
        return list
    }

    /**
     * Ranks matches in four groups, in order: label starts with the query, a label piece contains
     * it, code starts with it, country starts with it. Each group is sorted, then only the first
     * item per label is kept, so an item keeps its earliest group. Items in no group are dropped.
     */
    private fun applySortingAlgorithm(
        filter: String,
        filteredListWithHeaders: List<PickerForAirportSelectable>
    ):
            List<PickerForAirportSelectable> {
        val text = filter.lowercase(Locale.getDefault())
        val normalizedText = StringUtils.stripAccents(text)

        // Trims the labels on the shared item objects themselves, not on copies.
        filteredListWithHeaders.forEach { item -> item.label = item.label.trim() }


        val startsWithList =
            filteredListWithHeaders.filter { item -> startWithDescription(normalizedText, item) }
                .sortedBy { StringUtils.stripAccents(it.label).lowercase(Locale.getDefault()) }
        val containsDescriptionList =
            filteredListWithHeaders.filter { item -> containsDescription(normalizedText, item) }
                .sortedBy { StringUtils.stripAccents(it.label).lowercase(Locale.getDefault()) }
        val startsWithCodeList =
            filteredListWithHeaders.filter { item -> startsWithCode(normalizedText, item) }
                .sortedBy { it.airportCode }
        val startsWithCountryList =
            filteredListWithHeaders.filter { item -> startsWithCountry(normalizedText, item) }
                .sortedBy { StringUtils.stripAccents(it.country) }

        val resultList = startsWithList + containsDescriptionList + startsWithCodeList +
                startsWithCountryList
        return resultList.distinctBy { it.label }
    }

    private fun startsWithCode(normalizedText: String, item: PickerForAirportSelectable): Boolean {
        return item.airportCode.lowercase(Locale.getDefault()).trim().startsWith(normalizedText)
    }

    /**
     * The query is accent-stripped but the label is not, so "av" misses "Ávila" here. Ávila is
     * still found by containsDescription, which strips accents from the label.
     */
    private fun startWithDescription(
        normalizedText: String,
        originalItem: PickerForAirportSelectable
    ): Boolean {
        return originalItem.label.startsWith(normalizedText, ignoreCase = true)
    }

    private fun containsDescription(
        normalizedText: String,
        originalItem: PickerForAirportSelectable
    ): Boolean {
        var item = originalItem.label.lowercase(Locale.getDefault()).trim()
        item = StringUtils.stripAccents(item)
        // Returns true as soon as any space- or hyphen-separated piece contains the query
        // anywhere. A query spanning a separator, like "de m", matches no piece.
        item.split(" ").forEach {
            if (it.indexOf(normalizedText) >= 0) {
                val actualWord = it.substring(it.indexOf(normalizedText))
                if (actualWord.startsWith(normalizedText)) return true
            }
        }
        item.split("-").forEach {
            if (it.indexOf(normalizedText) >= 0) {
                val actualWord = it.substring(it.indexOf(normalizedText))
                if (actualWord.startsWith(normalizedText)) return true
            }
        }
        return false
    }

    private fun startsWithCountry(
        normalizedText: String,
        originalItem: PickerForAirportSelectable
    ): Boolean {
        return StringUtils.stripAccents(
            originalItem.country.lowercase(Locale.getDefault()).trim()
        ).startsWith(
            normalizedText
        )
    }

    /**
     * Gives PickerActivity the shared static list as its items.
     */
    override val pickerList: List<PickerForAirportSelectable>? get() = list
}
