package com.quanorex.android.presentation.screens.checkin.airshuttle

/**
 * Always returns null, whatever item it is given.
 */
object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
