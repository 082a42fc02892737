/*
 * Stores saved booking searches in a Room table through bookingsDao, with one row per locator.
 * save writes in the background and replaces any stored row that matches the order's first booking
 * reference. getSavedBookings first deletes or hides stale rows, then returns only the visible
 * ones. Hiding sets a flag on the row and writes it back with insert.
 */
package com.quanorex.common.search.logic.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
@Deprecated("Use OrderRepositoryImpl to save or retrieve orders")
class CompleteBookingSearchCacheManager @Inject constructor(
    @ApplicationContext val context: Context,
    private val bookingsDatabase: BookingsDatabase,
) {
    /**
     * save returns before the write happens, because the work runs in a new MainScope coroutine
     * that switches to IO. A read made right after the call may not see the new row.
     */
    fun save(bookingSearch: CompleteSavedBookingSearch, recoverFromHidden: Boolean = false) {
            MainScope().launch {
                withContext(Dispatchers.IO){
                    // findBooking runs for every reference, but firstOrNull keeps only the first
                    // result. A null reference is looked up as an empty string.
                    val search = bookingSearch.importOrder.order.bookingReferences.map {
                        bookingsDatabase.bookingsDao().findBooking(it.reference?:"")
                    }.firstOrNull()

                    // A stored row that is hidden is made visible only when recoverFromHidden is
                    // true. Otherwise the incoming object's own hidden value is inserted.
                    if(search?.hidden == true && recoverFromHidden){
                        bookingSearch.hidden = false
                    }

                    search?.let {
                        // The old row is removed by its own locator, which may differ from the new
                        // search's locator. This keeps two rows from existing for one order.
                        bookingsDatabase.bookingsDao().delete(it.locator)
                    }

                    bookingsDatabase.bookingsDao()
                        .insert(bookingSearch)
                }
            }
    }


    suspend fun getSavedBookings(): List<CompleteSavedBookingSearch> {
        // Pruning runs before each read, so no returned row is past the two-year cutoff.
        deleteOld()
        val list = bookingsDatabase.bookingsDao().findBookings()
        return if (list != null && list.isNotEmpty()) {
            list.filterNot { it.hidden }
        } else emptyList()
    }

    suspend fun hide(locator: String){
        // An unknown locator makes hide do nothing.
        val bookingSearch =  bookingsDatabase.bookingsDao().findBooking(locator) ?: return
        bookingSearch.hidden = true
        bookingsDatabase.bookingsDao().insert(bookingSearch)
    }

    // Removes bookings that arrived over two years ago and hides those that arrived over three days ago
    private suspend fun deleteOld() {
        val list = bookingsDatabase.bookingsDao().findBookings() ?: emptyList()
        list.forEach { bookingSearch ->
            bookingSearch.importOrder.arrivalDate?.let { orderArrivalDate ->
                if (orderArrivalDate.plusYears(2).isBeforeNow) {
                    bookingsDatabase.bookingsDao().delete(bookingSearch.locator)
                    return@forEach
                }
            }
            // Rows without an arrivalDate are never deleted or hidden here.
            if (bookingSearch.importOrder.arrivalDate?.plusDays(3)?.isBeforeNow == true && !bookingSearch.hidden) {
                hide(bookingSearch.locator)
            }
        }
    }

    suspend fun delete(locator: String) {
        bookingsDatabase.bookingsDao().delete(locator)
    }

    suspend fun deleteAll() {
        bookingsDatabase.bookingsDao().deleteAll()
    }

    companion object {
        const val DB_NAME = "bookings"
    }
}
