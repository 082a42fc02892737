/*
 * Room database holding only SavedBookingEntity at schema version 3, migrating 2 to 3
 * automatically, with LocalBookingsConverter for its JSON column.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.squareup.moshi.Moshi

@Database(
    entities = [SavedBookingEntity::class],
    version = 3,
    exportSchema = true,
    autoMigrations = [AutoMigration(2, 3)],
)
@TypeConverters(LocalBookingsConverter::class)
abstract class LocalBookingsDatabase : RoomDatabase() {

    abstract fun dao(): LocalBookingsDao

    companion object {
        const val DB_NAME = "saved_bookings"
        /**
         * Must be assigned before any converter runs, or reads throw
         * UninitializedPropertyAccessException.
         */
        lateinit var moshi: Moshi
    }
}
