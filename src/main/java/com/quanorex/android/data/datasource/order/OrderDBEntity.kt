/*
 * Maps one row of table_orders, keyed by locator, with the order DTO stored as JSON through the
 * converter.
 */
package com.quanorex.android.data.datasource.order

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quanorex.android.data.dto.order.tortafen.ImportOrderDTO

@Keep
@Entity(tableName = "table_orders")
data class OrderDBEntity(
    @PrimaryKey @ColumnInfo(name = "locator") val locator: String,
    @ColumnInfo(name = "surname") val surname: String,
    @ColumnInfo(name = "import_order") val importOrder: ImportOrderDTO,
    @ColumnInfo(name = "hidden") var hidden: Boolean,
)
