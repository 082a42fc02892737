/*
 * Grouping key for cart lines. Quantity and price are left out, so items that differ only in those
 * merge.
 */
package com.quanorex.android.common.common.analytics.cartmanager

data class CartKey(
    val type: CartItem.ItemType,
    val name: String,
    val category: String,
    val category2: String,
    val category3: String,
    val id: String,
    val currency: String,
    val variant: String,
    val brand: String
)
