package com.quanorex.booking.search.logic.utils

import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.RecentSearches
import com.quanorex.core.storage.PreferenceKeys
import com.quanorex.core.storage.StorageService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentSearchesStorageService @Inject constructor(private val storageService: StorageService) {

    /**
     * Load the recent searches from storage.  If none stored, returns a default model.
     */
    fun loadRecentSearches(): RecentSearches {
        // getList returns null when nothing has been stored yet. An empty default model is
        // returned in that case.
        val listFromStorage = storageService.getList(PreferenceKeys.RECENT_SEARCHES, BookingSearch::class.java)
        return if (listFromStorage == null) RecentSearches() else RecentSearches(listFromStorage.toMutableList())
    }

    /**
     * Save the recent searches to storage.
     */
    private fun storeRecentSearches(recentSearches: RecentSearches) {
        storageService.putList(PreferenceKeys.RECENT_SEARCHES, recentSearches.searches, BookingSearch::class.java)
    }

    /**
     * Store a log of this search for later use.
     */
    fun storeRecentSearch(bookingSearch: BookingSearch) {
        // The stored list is reloaded before adding, so each call extends what was last saved.
        val recentSearches = loadRecentSearches()
        recentSearches.add(bookingSearch)
        storeRecentSearches(recentSearches)
    }
}
