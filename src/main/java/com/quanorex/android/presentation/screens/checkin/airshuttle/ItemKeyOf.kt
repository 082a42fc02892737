/*
 * Turns a per-item key function into a lookup by index over a list.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

class ItemKeyOf<T>(private val key: (T) -> Any, private val items: List<T>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
