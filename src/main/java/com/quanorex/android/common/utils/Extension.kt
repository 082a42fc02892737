/*
 * Provides an all-or-nothing null guard for vararg values and measures a Bundle's parceled size in
 * bytes.
 */
package com.quanorex.android.common.utils

import android.os.Bundle
import android.os.Parcel

inline fun <T : Any, R> letIfAllNotNull(vararg arguments: T?, block: (List<T>) -> R): R? =
    if (arguments.all { it != null }) block(arguments.filterNotNull())
    else null

fun Bundle.getBundleSize(): Long {
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(this)
        return parcel.dataSize().toLong()
    } finally {
        // Recycling in finally returns the Parcel even if writing the Bundle throws.
        parcel.recycle()
    }
}
