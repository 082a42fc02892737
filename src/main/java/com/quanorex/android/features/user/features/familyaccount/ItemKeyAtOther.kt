/*
 * Index-to-key adapter: fetches items[index] and applies key to it.
 */
package com.quanorex.android.features.user.features.familyaccount

private class ItemKeyAtOther(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
