/*
 * Bundles a saved order with its locator, surname and passengers.
 */
package com.quanorex.android.domain.common.entities.order

data class SavedOrder(
    val locator: String,
    val surname: String,
    val order: Order,
    val passenger: List<OrderPassenger>,
    val isInvoiceRequestAllowed: Boolean,
    val bookingName: String?,
    val isLotus: Boolean = false,
    val isHidden: Boolean = false,
) {
    /**
     * Falls back to this record's own locator when the order's value is null.
     */
    fun getResiberLocatorOrFirst(): String {
        return order.resiberLocatorOrFirst ?: locator
    }
}
