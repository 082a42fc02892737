package com.quanorex.android.common.common.analytics.cartmanager

import com.quanorex.android.common.common.analytics.Analytics.ViewItemList
import com.quanorex.android.common.common.analytics.cartmanager.AnalyticsEvent.AddToCart
import com.quanorex.android.common.common.analytics.cartmanager.AnalyticsEvent.RemoveFromCart
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.absoluteValue

/**
 * Class responsible for:
 *
 * - Keeping the upselling items and the persisted cart entries
 * - Computing the differences between the items passed to processItemViewList and [persistedCart]
 * - Providing the current cart items
 */

@Singleton
public class CartManager @Inject constructor() {

    private val persistedCart: MutableMap<CartKey, CartEntry> = mutableMapOf()
    private val upsellingCart: MutableMap<String, ViewItemList> = mutableMapOf()

    /**
     * Clear cart
     */
    fun clearCart() {
        persistedCart.clear()
        upsellingCart.clear()
    }

    /**
     * Get current cart items, starting always from index 1
     */
    fun getCartItems(): List<ViewItemList> {
        // Persisted items are numbered after the upselling ones: with 2 upselling items, the first
        // persisted item gets index 3.
        var startingIndex = getUpsellingItems().size + 1
        return getUpsellingItems() + persistedCart.map { (key, value) ->
            key.fromKey(value.quantity, value.price, startingIndex).also {
                startingIndex = startingIndex.inc()
            }
        }
    }

    /**
     * Add new upselling item to cart
     */
    fun addUpselling(item: ViewItemList) {
        // Keyed by category2, so a later item with the same category2 replaces the earlier one and
        // keeps its position.
        upsellingCart[item.category2] = item
    }

    /**
     * Get current upselling items in cart
     */
    fun getUpsellingItems(): List<ViewItemList> {
        // Indices are 1-based, follow insertion order and are recomputed on each call.
        return upsellingCart.values.mapIndexed { index, item -> item.copy(index = index + 1) }
    }

    /**
     * Groups the items with a positive price by key, adding up their quantities.
     * The price of the last item with the same key is kept.
     */
    private fun generateCurrentCart(items: List<CartItem>) =
        mutableMapOf<CartKey, CartEntry>().apply {
            items.forEach { item ->
                if (item.cartItem.price > 0.0) {
                    val key = item.toKey()
                    val quantity = (this[key]?.quantity ?: 0) + item.cartItem.quantity
                    this[key] = CartEntry(quantity, item.cartItem.price)
                }
            }
        }

    /**
     * Process cart and return computed events:
     *    -> Cart Add Events
     *    -> Cart Remove Events
     */
    fun processItemViewList(items: List<CartItem>): List<AnalyticsEvent> {
        val events = mutableListOf<AnalyticsEvent>()

        // Items priced at zero or below are dropped here, so they count as quantity 0 below.
        val incomingCart = generateCurrentCart(items)
        // Only ancillary entries are compared, so persisted upselling or unknown entries never
        // produce RemoveFromCart.
        val ancillariesCart =
            persistedCart.filterKeys { it.type in ancillariesCategories.map { it } }
        (incomingCart.keys + ancillariesCart.keys).forEach { key ->
            val incomingItemQuantity = incomingCart[key]?.quantity ?: 0
            val persistedItemQuantity = ancillariesCart[key]?.quantity ?: 0
            // The incoming price wins; the persisted price is used only when the key is absent
            // from the incoming cart.
            val price = incomingCart[key]?.price
                ?: ancillariesCart[key]?.price ?: 0.0
            val difference = incomingItemQuantity - persistedItemQuantity
            // A zero difference emits nothing and leaves the persisted entry unchanged.
            when {
                difference > 0 -> {
                    // Indices count from 1 within each event kind: the third AddToCart gets 3
                    // whatever the number of removals.
                    events.add(
                        AddToCart(
                            key.fromKey(
                                difference.absoluteValue,
                                price,
                                events.filterIsInstance(AddToCart::class.java).size.plus(1)
                            )
                        )
                    )
                    persistedCart[key] = CartEntry(incomingItemQuantity, price)
                }
                difference < 0 -> {
                    events.add(
                        RemoveFromCart(
                            key.fromKey(
                                difference.absoluteValue,
                                price,
                                events.filterIsInstance(RemoveFromCart::class.java).size.plus(1)
                            )
                        )
                    )
                    when {
                        incomingItemQuantity > 0 -> persistedCart[key]?.copy(
                            quantity = incomingItemQuantity,
                            price = price
                        )?.let {
                            persistedCart[key] = it
                        }

                        else -> {
                            // The key is gone from the incoming cart, so its entry is dropped
                            // entirely.
                            persistedCart.remove(key)
                        }
                    }
                }
            }
        }

        return events
    }
}
