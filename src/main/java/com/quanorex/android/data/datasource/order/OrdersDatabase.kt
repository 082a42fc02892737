/*
 * Room database holding table_orders, with the order converter applied to its entity columns.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.squareup.moshi.Moshi

@Database(entities = [OrderDBEntity::class], version = 2, exportSchema = false)
@TypeConverters(OrderConverter::class)
internal abstract class OrdersDatabase : RoomDatabase() {

    abstract fun dao(): OrdersDao

    companion object {
        const val DB_NAME = "bookings"
        /**
         * Read by OrderConverter. It must be assigned before the first conversion, or accessing it
         * throws.
         */
        lateinit var moshi: Moshi
    }
}
