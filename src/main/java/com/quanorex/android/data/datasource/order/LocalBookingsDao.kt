/*
 * Room data access for the savedBookings table, with rows looked up by locator. Both inserts
 * replace a conflicting row. The hide call changes only the hidden flag, and deleteAll empties the
 * table.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LocalBookingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(booking: List<SavedBookingEntity>)

    /**
     * Returns the SQLite rowid of the newly written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(booking: SavedBookingEntity): Long

    @Update
    suspend fun update(booking: SavedBookingEntity)

    @Query("SELECT * FROM savedBookings")
    suspend fun findOrders(): List<SavedBookingEntity>

    /**
     * Returns null when no row has this locator.
     */
    @Query("SELECT * FROM savedBookings WHERE locator = :locator")
    suspend fun findOrder(locator: String): SavedBookingEntity?

    @Query("DELETE FROM savedBookings WHERE locator = :locator")
    suspend fun delete(locator: String)

    @Query("UPDATE savedBookings SET hidden = :hide WHERE locator = :locator")
    suspend fun hide(locator: String, hide: Boolean)

    @Query("DELETE FROM savedBookings")
    suspend fun deleteAll()
}
