package com.quanorex.android.common.common.utils.extension

import android.os.Build
import android.os.Bundle
import java.io.Serializable

fun Bundle.getStringAndRemove(key: String): String? = getString(key).also { remove(key) }
/**
 * getBoolean yields false for a missing key, so this never returns null.
 */
fun Bundle.getBooleanAndRemove(key: String): Boolean? = getBoolean(key).also { remove(key) }
/**
 * getInt yields 0 for a missing key.
 */
fun Bundle.getIntAndRemove(key: String): Int? = getInt(key).also { remove(key) }
inline fun <reified T: Serializable> Bundle.getSerializableAndRemove(key: String): Serializable? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * The typed lookup exists only from API 33; the value is read before the key is removed.
         */
        getSerializable(key, T::class.java).also { remove(key) }
    else
        getSerializable(key).also { remove(key) }
