/*
 * Returns null for any argument; the Nothing? return type permits nothing else.
 */
package com.quanorex.android.features.user.features.familyaccount

private object NullContentType : (Any?) -> Nothing? {
    override fun invoke(obj: Any?) = null
}
