package com.quanorex.core.net.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * RemoteConfiguration read from Firebase Remote Config, which FirebaseInitializer sets up with its
 * XML defaults. Values are those last activated, or the defaults until a fetch is activated.
 * List values are JSON arrays of strings; one that cannot be read gives an empty list.
 */
class RemoteConfigurationService @Inject constructor(
    @ApplicationContext private val context: Context
) : RemoteConfiguration, com.quanorex.android.common.remoteconfig.RemoteConfiguration {

    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    override fun stringList(key: String): List<String> = parseStringList(string(key))

    override fun string(key: String): String = remoteConfig.getString(key)

    override fun bool(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun getDouble(key: String): Double = remoteConfig.getDouble(key)

    override fun double(key: String): Double = getDouble(key)

    override val markets: List<String>
        get() = stringList(RemoteConfigurationsKeys.MARKETS.key)

    /**
     * The token HeadersInterceptor sends as Authorization2 outside PROD while enabled is true.
     */
    data class PreEnvironmentHeader(
        val enabled: Boolean,
        val token: String
    )

    companion object {
        private val gson = Gson()

        /**
         * Read from the JSON value {"enabled": …, "token": …} under akamaiPreToken; null when the
         * value is empty or cannot be read.
         */
        @JvmStatic
        fun getPreEnvironmentHeader(): PreEnvironmentHeader? = try {
            FirebaseRemoteConfig.getInstance().getString(RemoteConfigurationsKeys.AKAMAI_PRE_TOKEN.key)
                .takeIf { it.isNotBlank() }
                ?.let { gson.fromJson(it, PreEnvironmentHeader::class.java) }
                ?.takeIf { it.token != null }
        } catch (e: Exception) {
            null
        }

        private fun parseStringList(value: String): List<String> = try {
            if (value.isBlank()) emptyList()
            else gson.fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
