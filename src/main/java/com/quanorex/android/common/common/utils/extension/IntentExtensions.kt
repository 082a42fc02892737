/*
 * Each helper reads a value from a Bundle and then removes its key, so the value is read only
 * once.
 */
package com.quanorex.android.common.common.utils.extension

import android.os.Build
import android.os.Bundle
import java.io.Serializable

fun getStringAndRemove(bundle: Bundle, key: String): String? = bundle.getString(key).also { bundle.remove(key) }
/**
 * getBoolean and getInt return false or 0 for an absent key, so these results are never null.
 */
fun getBooleanAndRemove(bundle: Bundle, key: String): Boolean? = bundle.getBoolean(key).also { bundle.remove(key) }
fun getIntAndRemove(bundle: Bundle, key: String): Int? = bundle.getInt(key).also { bundle.remove(key) }
inline fun <reified T: Serializable> Bundle.getSerializableAndRemove(key: String): Serializable? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * From Android 13 the typed overload checks the stored value against T.
         */
        getSerializable(key, T::class.java).also { remove(key) }
    else
        getSerializable(key).also { remove(key) }
