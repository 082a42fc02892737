/*
 * Quantity and unit price that CartManager stores for each CartKey.
 */
package com.quanorex.android.common.common.analytics.cartmanager

data class CartEntry(val quantity: Int, val price: Double)
