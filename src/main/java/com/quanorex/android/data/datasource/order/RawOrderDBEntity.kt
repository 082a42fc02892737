/*
 * Maps the same table_orders row as OrderDBEntity but keeps import_order as the raw JSON string,
 * so no converter or parsing is needed.
 */
package com.quanorex.android.data.datasource.order

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "table_orders")
data class RawOrderDBEntity(
    @PrimaryKey @ColumnInfo(name = "locator") val locator: String,
    @ColumnInfo(name = "surname") val surname: String,
    @ColumnInfo(name = "import_order") val importOrder: String,
    @ColumnInfo(name = "hidden") var hidden: Boolean,
)
