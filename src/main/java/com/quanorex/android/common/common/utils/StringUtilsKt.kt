/*
 * Returns the receiver, or the lazily built default when null or empty.
 */
package com.quanorex.android.common.common.utils

inline fun <R : CharSequence> R?.ifNullOrEmpty(defaultValue: () -> R): R {
    if (this.isNullOrEmpty()) {
        return defaultValue()
    }

    return this
}
