/*
 * Function object whose result is null whatever value it receives.
 */
package com.quanorex.android.features.user.features.familyaccount

private object NullContentTypeAnother : (Any?) -> Nothing? {
    override fun invoke(obj: Any?) = null
}
