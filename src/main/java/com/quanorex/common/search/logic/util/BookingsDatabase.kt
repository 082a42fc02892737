/*
 * Room database, version 1, with a single entity. It registers RetrieveOrderConverter for column
 * conversion. The lateinit gson must be assigned before it is read.
 */
package com.quanorex.common.search.logic.util

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.google.gson.Gson

@Database(
    entities = [
        CompleteSavedBookingSearch::class
    ], version = 1
)
@TypeConverters(RetrieveOrderConverter::class)
abstract class BookingsDatabase : RoomDatabase() {

    abstract fun bookingsDao(): BookingsDao

    companion object {
        lateinit var gson: Gson
    }
}
