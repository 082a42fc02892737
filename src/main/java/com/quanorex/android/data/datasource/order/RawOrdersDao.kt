/*
 * Inserts raw rows into table_orders, replacing any row that has the same locator.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface RawOrdersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(booking: RawOrderDBEntity)
}
