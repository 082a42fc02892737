/*
 * Moves the schema from version 2 to 3 by adding isLotus as a non-null integer, so existing rows
 * read as false.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

internal class LocalBookingsDatabase_AutoMigration_2_3_Impl : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `savedBookings` ADD COLUMN `isLotus` INTEGER NOT NULL DEFAULT 0")
    }
}
