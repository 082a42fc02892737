/*
 * Reads typed configuration values by string key, plus a list of markets.
 */
package com.quanorex.android.domain.core.remoteconfig

interface RemoteConfiguration {

    fun stringList(key: String): List<String>
    fun string(key: String): String
    fun bool(key: String): Boolean
    fun getDouble(key: String): Double

    val markets: List<String>
}
