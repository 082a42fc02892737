/*
 * Exposes a list of markets and lookups of typed values by string key.
 */
package com.quanorex.android.common.remoteconfig

interface RemoteConfiguration {
    val markets: List<String>
    fun string(key: String): String
    fun double(key: String): Double
    fun bool(key: String): Boolean
}
