/*
 * RemoteConfiguration that ignores every key and answers with an empty list, an empty string,
 * false or zero.
 */
package com.quanorex.android.domain.core.remoteconfig

class NoOpRemoteConfiguration : RemoteConfiguration {
    override fun stringList(key: String): List<String> = emptyList()
    override fun string(key: String): String = ""
    override fun bool(key: String): Boolean = false
    override fun getDouble(key: String): Double = 0.0
    override val markets: List<String>
        get() = emptyList()
}
