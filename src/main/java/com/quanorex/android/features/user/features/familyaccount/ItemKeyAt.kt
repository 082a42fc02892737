/*
 * Turns a per-item key function into a per-index one over items.
 */
package com.quanorex.android.features.user.features.familyaccount

private class ItemKeyAt(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
