/*
 * Wraps a FirebaseAnalytics instance and adds startup work. On construction, an IO coroutine reads
 * two installation IDs into fields, then turns the stored tracking and marketing preferences into
 * a consent setting. Events and user properties go straight through to FirebaseAnalytics, and
 * setIDFAtoUserParam and setQMSession each build a one-entry map for sendUserProperty. The ID
 * fields are written only by that coroutine, so firebaseId and setIDFAtoUserParam see null until
 * it has finished.
 */
package com.quanorex.core.analytics

import android.os.Build
import android.os.Bundle
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Singleton
class IBFirebaseAnalytics @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    internal val chuckerInterceptor: ChuckerInterceptor,
    private val preferencesRepository: PreferencesRepository
) {
    private var firebaseInstanceId: String? = null  // Deprecated
    private var ga4AppInstanceId: String? = null    // GA4 App Instance ID

    init {
        // The coroutine scope is created here and not kept, so nothing cancels this work if the
        // object is discarded.
        CoroutineScope(Dispatchers.IO).launch {
            // Fetch GA4 App Instance ID (asynchronously)
            try {
                // await suspends until the Firebase task completes. Each fetch has its own try, so
                // a failure here leaves the field null while the next fetch still runs.
                ga4AppInstanceId = firebaseAnalytics.appInstanceId.await()
                Timber.tag("IBFirebaseAnalytics").d("GA4 App Instance ID fetched: $ga4AppInstanceId")
            } catch (e: Exception) {
                Timber.tag("IBFirebaseAnalytics").e(e, "Error fetching GA4 App Instance ID")
            }

            // Fetch deprecated Firebase Installation ID
            try {
                firebaseInstanceId = firebaseAnalytics.firebaseInstanceId
                Timber.tag("IBFirebaseAnalytics").d("Firebase Installation ID (deprecated) fetched: $firebaseInstanceId")
            } catch (e: Exception) {
                Timber.tag("IBFirebaseAnalytics").e(e, "Error fetching deprecated firebaseInstanceId")
            }

            // Handle consent preferences
            val trackingPreference = preferencesRepository.getTrackingPreference()
            // Both getters may return null, which this code treats as "never chosen".
            val marketingPreference = preferencesRepository.getMarketingPreference()

            // Consent is applied only when at least one preference exists. For example, tracking
            // null and marketing true stores true as the tracking preference and grants all four
            // types. If both are null, nothing is stored or applied.
            if (trackingPreference != null || marketingPreference != null) {
                val tracking = trackingPreference ?: run {
                    val marketing = marketingPreference ?: false
                    preferencesRepository.setTrackingPreference(marketing)
                    marketing
                }
                // This call runs on the IO dispatcher, not the caller's thread.
                setTrackingConfig(tracking)
            }
        }
    }

    /**
     * Failures are logged and swallowed, so callers never see an exception from a bad event.
     */
    fun logEvent(name: String, params: Bundle?) {
        try {
            firebaseAnalytics.logEvent(name, params)
        } catch (e: Exception) {
            Timber.tag("IBFirebaseAnalytics").e(e, "Firebase logEvent failed for event: $name")
        }
    }

    /**
     * One flag drives all four consent types together, so a partial grant cannot be expressed
     * here.
     */
    fun setTrackingConfig(accepted: Boolean) {
        if (accepted) {
            firebaseAnalytics.setConsent(
                mapOf(
                    ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
                    ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
                    ConsentType.AD_USER_DATA to ConsentStatus.GRANTED,
                    ConsentType.AD_PERSONALIZATION to ConsentStatus.GRANTED
                )
            )
        } else {
            firebaseAnalytics.setConsent(
                mapOf(
                    ConsentType.ANALYTICS_STORAGE to ConsentStatus.DENIED,
                    ConsentType.AD_STORAGE to ConsentStatus.DENIED,
                    ConsentType.AD_USER_DATA to ConsentStatus.DENIED,
                    ConsentType.AD_PERSONALIZATION to ConsentStatus.DENIED
                )
            )
        }
    }

    /**
     * Returns null until the startup coroutine has stored a value, or if that fetch failed.
     */
    val firebaseId: String?
        get() = firebaseInstanceId  // Deprecated

    /**
     * A null map does nothing. Each key's firebaseValue becomes the property name, and each value
     * is sent as its toString().
     */
    fun sendUserProperty(params: Map<AnalyticsParameters, Any>?) {
        params?.forEach {
            firebaseAnalytics.setUserProperty(it.key.firebaseValue, it.value.toString())
        }
    }

    /**
     * Keys whose value reads as null are left out. Nested Bundles become nested maps, and
     * ArrayLists are copied into new lists.
     */
    private fun toMap(bundle: Bundle): Map<String, Any?> { // Recursively convert Bundle to Map
        val map = mutableMapOf<String, Any?>()
        bundle.keySet().forEach { key ->
            @Suppress("DEPRECATION")
            getObject(bundle, key)?.let { value ->
                map[key] = when (value) {
                    is Bundle -> toMap(value)
                    is ArrayList<*> -> ArrayList(value)
                    else -> value
                }
            }
        }
        return map
    }

    @Suppress("DEPRECATION")
    private fun getObject(bundle: Bundle, key: String): Any? {
        // API 33 and later use the typed getter, while earlier versions fall back to the untyped
        // get.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, Any::class.java)
        } else {
            bundle.get(key)
        }
    }

    /**
     * Sends the app instance ID under IDFA_UP10, or an empty string if it has not been fetched
     * yet.
     */
    fun setIDFAtoUserParam() {
        val params = mapOf<AnalyticsParameters, Any>(
            AnalyticsParameters.IDFA_UP10 to (ga4AppInstanceId ?: "")
        )
        sendUserProperty(params)
    }

    fun setQMSession() {
        val params = mapOf<AnalyticsParameters, Any>(
            AnalyticsParameters.QM_SESSION to (QuantumSession.getInstance().session ?: "-")
        )
        sendUserProperty(params)
    }
}
