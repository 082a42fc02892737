/*
 * Function object that ignores its input and returns null as the key for any item.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
