/*
 * Function object that ignores its argument and always returns null.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
