/*
 * Maps an index to its item's content type; indices outside items throw.
 */
package com.quanorex.android.features.user.features.familyaccount

private class ItemContentTypeAtAnother(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
