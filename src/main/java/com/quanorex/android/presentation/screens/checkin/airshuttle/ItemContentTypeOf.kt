/*
 * Turns a per-item content-type function into a lookup by index over a fixed list.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

class ItemContentTypeOf<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
