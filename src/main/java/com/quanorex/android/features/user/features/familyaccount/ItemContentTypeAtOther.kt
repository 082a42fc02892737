/*
 * Looks up items[index] and returns whatever contentType gives for that item.
 */
package com.quanorex.android.features.user.features.familyaccount

private class ItemContentTypeAtOther(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
