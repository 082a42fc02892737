/*
 * Returns key(items[index]); an index outside the list throws IndexOutOfBoundsException.
 */
package com.quanorex.android.features.user.features.familyaccount

private class ItemKeyAtAnother(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
