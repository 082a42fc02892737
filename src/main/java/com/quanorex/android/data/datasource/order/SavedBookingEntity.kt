/*
 * Room row for the savedBookings table, keyed by locator. Because isLotus has the column default
 * 0, rows inserted without that column read as false.
 */
package com.quanorex.android.data.datasource.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quanorex.android.data.core.dto.shared.order.ImportOrderDTO

@Entity(tableName = "savedBookings")
data class SavedBookingEntity(
    @PrimaryKey
    val locator: String,
    val surname: String,
    val importOrder: ImportOrderDTO,
    var hidden: Boolean,
    val bookingName: String? = null,
    @ColumnInfo(defaultValue = "0")
    val isLotus: Boolean = false
)
