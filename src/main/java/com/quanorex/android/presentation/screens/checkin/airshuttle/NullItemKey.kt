package com.quanorex.android.presentation.screens.checkin.airshuttle

/**
 * Key function that returns null for every item, whatever the input.
 */
object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
