/*
 * Helpers run a block only after null checks on its arguments, measure a Bundle's parceled size,
 * and return copies of a Bundle with one nested entry added, leaving the receiver unchanged.
 */
package com.quanorex.android.common.common.utils.extension

import android.os.Bundle
import android.os.Parcel

/**
 * Any null argument yields null without calling block, so block receives every argument.
 */
fun <T, R> letIfAllNotNull(vararg arguments: T?, block: (List<T>) -> R?): R? {
    return if (arguments.any { it == null }) null
    else block(arguments.filterNotNull())
}

fun <T, R> letIfAnyNotNull(vararg arguments: T?, block: (List<T>) -> R?): R? =
    if (arguments.any { it != null }) block(arguments.filterNotNull()) else null

fun Bundle.getBundleSize(): Long {
    val parcel: Parcel = Parcel.obtain()
    return try {
        parcel.writeBundle(this)
        parcel.dataSize().toLong()
    } finally {
        // The finally block recycles the Parcel even when writing the Bundle throws.
        parcel.recycle()
    }
}

fun Bundle.addAll(key: String, bundleList: List<Bundle>): Bundle {
    val result = Bundle()
    result.putAll(this)
    result.putParcelableArrayList(key, bundleList as ArrayList<Bundle>)
    return result
}

fun Bundle.add(key: String, bundle: Bundle): Bundle {
    val result = Bundle()
    result.putAll(this)
    result.putBundle(key, bundle)
    return result
}

@Suppress("UNCHECKED_CAST")
private inline fun <C, R> C?.ifNotNullOrEmpty(block: (C) -> R): R where C : R, R : CharSequence? =
    if (this != null && this.isNotEmpty()) block(this) else this as R
