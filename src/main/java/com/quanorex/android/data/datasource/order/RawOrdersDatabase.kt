/*
 * Has the same bookings name and version 2 as OrdersDatabase, but maps rows as raw strings, so it
 * registers no type converter.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RawOrderDBEntity::class], version = 2, exportSchema = false)
internal abstract class RawOrdersDatabase : RoomDatabase() {

    abstract fun dao(): RawOrdersDao

    companion object {
        const val DB_NAME = "bookings"
    }
}
