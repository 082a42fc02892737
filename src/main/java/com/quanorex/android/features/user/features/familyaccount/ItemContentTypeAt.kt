/*
 * Adapts an item-based content-type function to an index-based one via items[index].
 */
package com.quanorex.android.features.user.features.familyaccount

private class ItemContentTypeAt(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
