/*
 * Implements the cache contract by delegating to a CacheDataSource, converting Joda Period
 * lifetimes to java.time Durations and java.time expiry timestamps back to Joda DateTime.
 * Construction first sweeps the app cache directory for leftovers of earlier cache formats, so the
 * sweep runs once per instance. Writes build the locale-suffixed key here, while reads, contains
 * and remove pass the key and the localized flag to the data source unchanged. getWrapped combines
 * the expiry lookup with a read to report how many seconds an entry stays valid.
 */
package com.quanorex.core.storage

import android.content.Context
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import timber.log.Timber
import java.io.File
import java.lang.reflect.Type
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiskCacheService @Inject constructor(
        @ApplicationContext private val context: Context,
        private val newCacheDataSource: CacheDataSource
) : CacheService {

    private val TAG = "DiskCacheServiceImpl"

    private val LANGUAGE = "LOCALE_"
    private val defaultDuration: Period = Period.days(1)
    private val localizationUtils = LocalizationUtils(context)

    // Se borran los restos de la caché antigua al iniciar
    init {
        autoCleanLegacyCache()
        Timber.i("DiskCacheService started and legacy cache cleaned")
    }

    /**
     * Works only on direct children of the cache directory and skips ib_disk_cache and
     * image_manager_disk_cache. It deletes names starting with ib_cache_ or ib_v2_cache_, and
     * dot-free names containing a legacy pattern, so countries is removed while countries.json is
     * kept. Any Throwable is logged and swallowed, so construction does not fail here.
     */
    private fun autoCleanLegacyCache() {
        try {
            val cacheDir = context.cacheDir
            if (cacheDir != null) {
                val legacyPatterns = listOf(
                    "bookingMarkets", "homeModules", "flightInfo",
                    "phoneCodes", "countries", "destinationCities", "originCities", "filledUsersData"
                )

                cacheDir.listFiles()?.forEach { file ->
                    val name = file.name
                    // Protegemos las carpetas vitales de librerías
                    if (name != "ib_disk_cache" && name != "image_manager_disk_cache" && name != "Reservoir") {

                        val isOldCacheFormat = name.startsWith("ib_cache_") || name.startsWith("ib_v2_cache_")
                        val isLegacyJsonObject = legacyPatterns.any { name.contains(it, ignoreCase = true) } && !name.contains(".")

                        if (isOldCacheFormat || isLegacyJsonObject) {
                            file.delete()
                            Timber.d("$TAG: Borrado rastro legacy: $name")
                        }
                    } else if (name == "Reservoir") {
                        // Reservoir is emptied recursively, since a plain delete does not remove a
                        // non-empty directory.
                        file.deleteRecursively()
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.e(e, "$TAG: Error en limpieza")
        }
    }

    /**
     * With localized true, key user becomes userLOCALE_ followed by the current locale's display
     * language name, so each language keeps its own entry.
     */
    private fun getLocalizedKey(key: String, localized: Boolean) = if (localized) {
        key + LANGUAGE + localizationUtils.getCurrentLocale().displayLanguage
    } else key

    /**
     * Joda converts with standard 24-hour days, so Period.days(1) becomes 86,400,000 ms; a period
     * holding months or years throws, which the catch in put logs.
     */
    private fun toJavaDuration(period: Period): Duration {
        val standardDuration = period.toStandardDuration()
        return Duration.ofMillis(standardDuration.millis)
    }

    // =========================================================================================
    // IMPLEMENTACIÓN ADAPTADOR
    // =========================================================================================

    override fun <T : Any?> get(key: String, typeOf: Type, localized: Boolean): T? {
        return newCacheDataSource.get(key, typeOf, localized)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> get(key: String, klass: Class<T>, localized: Boolean): T? {
        // A Class is a Type, so this reuses the Type-based lookup and casts the result back to T.
        return newCacheDataSource.get<Any>(key, klass as Type, localized) as T?
    }

    override fun contains(key: String, localized: Boolean): Boolean {
        return newCacheDataSource.contains(key, localized)
    }

    override fun <T : Any?> put(key: String, value: T, duration: Period?, localized: Boolean) {
        // The data source's put receives no localized flag; the language suffix is already part of
        // finalKey.
        val finalKey = getLocalizedKey(key, localized)
        try {
            newCacheDataSource.put(
                    key = finalKey,
                    value = value as Any,
                    duration = toJavaDuration(duration ?: defaultDuration)
            )
        } catch (e: Exception) {
            Timber.e(e, "Error guardando key: $finalKey")
        }
    }

    override fun remove(key: String, localized: Boolean) {
        newCacheDataSource.remove(key, localized)
    }

    override fun <T : Any?> getWrapped(key: String, klass: Class<T>, localized: Boolean): CacheWrapper<T> {
        return try {
            val expirationDate = getExpirationDate(key, localized)
            val value: T? = get<T>(key, klass = klass, localized)
            // This is the number of seconds from now to the expiry: an expiry 90 s ahead gives 90,
            // a past expiry gives a negative count, and no expiry gives 0.
            val secondsValid = if (expirationDate != null) {
                Period(DateTime.now(), expirationDate, PeriodType.seconds()).seconds
            } else 0
            CacheWrapper(secondsValid, value)
        } catch (exception: Exception) {
            CacheWrapper(0, null)
        }
    }

    fun getExpirationDate(key: String, localized: Boolean): DateTime? {
        val javaLocalDateTime: LocalDateTime? = newCacheDataSource.getExpirationTimeForKey(key, localized)
        return if (javaLocalDateTime != null) {
            // The stored LocalDateTime has no zone, so it is read as device-local time before
            // becoming epoch millis.
            DateTime(javaLocalDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        } else null
    }

    /**
     * Removes the ib_disk_cache directory that the startup sweep leaves alone; errors are logged,
     * not thrown.
     */
    fun clearDiskCache() {
        try {
            val cacheDir = File(context.cacheDir, "ib_disk_cache")
            if (cacheDir.exists()) {
                cacheDir.deleteRecursively()
                Timber.d("$TAG: Carpeta ib_disk_cache eliminada exitosamente")
            }
        } catch (e: Throwable) {
            Timber.e(e, "$TAG: Error al intentar eliminar la caché de disco")
        }
    }
}
