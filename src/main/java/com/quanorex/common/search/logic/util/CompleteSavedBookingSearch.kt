/*
 * Defines the Room row for the table named by CompleteBookingSearchCacheManager.DB_NAME. Locator
 * is the primary key, so there is one row per locator. hidden is mutable so the manager can flag a
 * row and insert it back.
 */
package com.quanorex.common.search.logic.util

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse

@Entity(tableName = CompleteBookingSearchCacheManager.DB_NAME, primaryKeys = ["locator"])
data class CompleteSavedBookingSearch(
    @NonNull @ColumnInfo(name = "locator")     val locator: String,
    @NonNull @ColumnInfo(name = "surname")     val surname: String,
    @NonNull @ColumnInfo(name = "importOrder") val importOrder : RetrieveOrderResponse,
    @NonNull @ColumnInfo(name = "hidden")      var hidden: Boolean,
)
