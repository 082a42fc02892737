/*
 * Room access interface for saved booking searches in the CompleteSavedBookingSearch table. Single
 * rows are looked up and deleted by locator. Both insert overloads replace any conflicting row, so
 * saving the same booking again overwrites it.
 */
package com.quanorex.common.search.logic.util

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BookingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(booking: List<CompleteSavedBookingSearch>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(booking: CompleteSavedBookingSearch)

    @Query("SELECT * FROM CompleteSavedBookingSearch")
    suspend fun findBookings(): List<CompleteSavedBookingSearch>?

    @Query("SELECT * FROM CompleteSavedBookingSearch WHERE locator = :locator")
    suspend fun findBooking(locator: String): CompleteSavedBookingSearch?

    @Query("DELETE FROM CompleteSavedBookingSearch WHERE locator = :locator")
    suspend fun delete(locator: String)

    /**
     * Removes every saved booking row.
     */
    @Query("DELETE FROM CompleteSavedBookingSearch")
    suspend fun deleteAll()
}
