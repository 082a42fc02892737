/*
 * Declares the Room queries on table_orders. Both inserts replace any row that has the same
 * locator, so saving an order again overwrites it.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OrdersDao {

    /**
     * Returns the row id that Room assigns to the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(booking: OrderDBEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(booking: List<OrderDBEntity>)

    @Query("DELETE FROM table_orders WHERE locator = :locator")
    suspend fun delete(locator: String)

    /**
     * Yields null when no row has this locator.
     */
    @Query("SELECT * FROM table_orders WHERE locator = :locator")
    suspend fun findOrder(locator: String): OrderDBEntity?

    @Query("SELECT * FROM table_orders")
    suspend fun findOrders(): List<OrderDBEntity>

    @Query("DELETE FROM table_orders")
    suspend fun deleteAll()

}
