/*
 * Ignores its argument and always returns null, including for null input.
 */
package com.quanorex.android.features.user.features.familyaccount

private object NullContentTypeOther : (Any?) -> Nothing? {
    override fun invoke(obj: Any?) = null
}
