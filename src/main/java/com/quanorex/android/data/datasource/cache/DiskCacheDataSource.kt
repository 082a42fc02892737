/*
 * Stores cached values as JSON files in a subfolder of the app cache directory, with one file per
 * key. Each put serializes the value using a serializer looked up from its runtime class, wraps
 * the result and an expiry timestamp in a CacheWrapper, and passes it to write. Each get goes
 * through read, compares the timestamp with the local clock, and then decodes the payload using a
 * serializer for the requested type. Localized keys are prefixed with the device's current
 * language, so after a language change the same key points at a different file. Errors are logged
 * and come back as null or as a skipped write.
 */
package com.quanorex.android.data.datasource.cache

import android.content.Context
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.Serializable
import java.lang.reflect.Type
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import timber.log.Timber

/**
 * Implementación de [CacheDataSource] que persiste datos en el almacenamiento interno del dispositivo.
 *
 * Características:
 * - Persistencia entre sesiones (sobrevive al cierre de la app).
 * - Soporte nativo para TTL (Time To Live).
 * - Segmentación automática por idioma actual.
 */
@Singleton
class DiskCacheDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val jsonEngine: Json
) : CacheDataSource {

    /**
     * Resolved on first use, so the folder is created lazily; every file helper reaches disk
     * through this property.
     */
    private val cacheDirectory: File by lazy {
        File(context.cacheDir, "ib_disk_cache").apply {
            if (!exists()) mkdirs()
        }
    }

    /**
     * Uses the language code of the first configured locale; "default" is used only when that
     * locale is null.
     */
    private fun getLanguage(): String {
        return context.resources.configuration.locales[0]?.language ?: "default"
    }

    // ========== GET OPERATIONS (DESERIALIZACIÓN DINÁMICA) ==========

    override fun <T : Serializable> get(key: String, type: KClass<T>, localized: Boolean): T? =
        get(key, type.java, localized)

    /**
     * Any failure, whether parsing the timestamp or decoding the payload, is logged and the entry
     * is deleted, so a broken file fails at most once.
     */
    override fun <T> get(key: String, type: Type, localized: Boolean): T? {
        val wrapper = read(key, localized) ?: return null
        return runCatching {
            val expiration = LocalDateTime.parse(wrapper.expiresAt)
            // Expiry is strict: an entry written at 10:00 with a one-hour duration already counts
            // as expired when read at exactly 11:00.
            if (expiration.isAfter(LocalDateTime.now())) {
                val serializer = jsonEngine.serializersModule.serializer(type)

                @Suppress("UNCHECKED_CAST")
                jsonEngine.decodeFromString(serializer, wrapper.jsonValue) as T
            } else {
                // Expired entries are deleted here on read instead of waiting for clear.
                remove(key, localized)
                null
            }
        }.getOrElse { error ->
            Timber.e(error, "Error recuperando caché para la clave: $key. Detalles: ${error.message}")
            remove(key, localized)
            null
        }
    }

    /**
     * Works like get but decodes with a list serializer built from the element class; on failure
     * the error is logged and null is returned, and the file is left on disk.
     */
    override fun <E : Serializable> getList(key: String, type: Class<E>, localized: Boolean): List<E>? {
        val wrapper = read(key, localized) ?: return null
        return runCatching {
            if (LocalDateTime.parse(wrapper.expiresAt).isAfter(LocalDateTime.now())) {
                val itemSerializer = jsonEngine.serializersModule.serializer(type)

                // The cast only narrows the generic type; the element serializer itself comes from
                // the module for type.
                @Suppress("UNCHECKED_CAST")
                val listSerializer = ListSerializer(itemSerializer) as KSerializer<List<E>>
                jsonEngine.decodeFromString(listSerializer, wrapper.jsonValue)
            } else {
                remove(key, localized)
                null
            }
        }.onFailure { error ->
            Timber.e(error, "Error deserializando lista para key: $key")
        }.getOrNull()
    }

    // ========== PUT OPERATIONS (SERIALIZACIÓN DINÁMICA) ==========

    override fun <T : Any> put(key: String, value: T, duration: Duration?, localized: Boolean) {
        runCatching {
            // A null duration stores LocalDateTime.MAX, so the entry never expires by time.
            val exp = duration?.let { LocalDateTime.now().plus(it) } ?: LocalDateTime.MAX

            val encodedJson = when (value) {
                is List<*> -> {
                    // The element serializer comes from the first item's runtime class, and every
                    // element is encoded with that one serializer.
                    val firstItem = value.firstOrNull()
                    if (firstItem != null) {
                        // Extraemos el Serializer del primer elemento de forma dinámica
                        val itemSerializer = jsonEngine.serializersModule.serializer(firstItem.javaClass)

                        @Suppress("UNCHECKED_CAST")
                        val listSerializer = kotlinx.serialization.builtins.ListSerializer(itemSerializer) as KSerializer<Any?>
                        jsonEngine.encodeToString(listSerializer, value)
                    } else {
                        "[]"
                    }
                }
                else -> {
                    // Extraemos el Serializer válido para el objeto base de forma dinámica
                    @Suppress("UNCHECKED_CAST")
                    val objectSerializer = jsonEngine.serializersModule.serializer(value.javaClass) as KSerializer<Any?>
                    // Non-list values need a serializer for their exact runtime class; if the
                    // lookup throws, runCatching logs the error and nothing is written.
                    jsonEngine.encodeToString(objectSerializer, value)
                }
            }

            // The expiry is stored as LocalDateTime.toString text, which is the form
            // LocalDateTime.parse reads back in get.
            write(key, CacheWrapper(jsonValue = encodedJson, expiresAt = exp.toString()), localized)
        }.onFailure { error ->
            Timber.e(error, "Error guardando en cache: $key")
        }
    }

    override fun <E, T : List<E>> put(key: String, list: T, duration: Duration?, localized: Boolean) {
        // An empty list removes any existing entry instead of writing one, so a later get returns
        // null rather than an empty list.
        if (list.isEmpty()) {
            remove(key, localized)
            return
        }
        runCatching {
            val exp = duration?.let { LocalDateTime.now().plus(it) } ?: LocalDateTime.MAX
            // If the first element is null, the !! throws; runCatching catches and logs it, and
            // the previous file stays untouched.
            val itemSerializer = jsonEngine.serializersModule.serializer(list[0]!!::class.java)

            @Suppress("UNCHECKED_CAST")
            val listSerializer = kotlinx.serialization.builtins.ListSerializer(itemSerializer) as KSerializer<List<E>>
            val encodedJson = jsonEngine.encodeToString(listSerializer, list)

            write(key, CacheWrapper(jsonValue = encodedJson, expiresAt = exp.toString()), localized)
        }.onFailure { error ->
            Timber.e(error, "Error guardando lista en cache: $key")
        }
    }

    // ========== MANAGEMENT OPERATIONS ==========

    override fun contains(key: String, localized: Boolean): Boolean =
        getExpirationTimeForKey(key, localized)?.isAfter(LocalDateTime.now()) == true

    /**
     * Deletes only the file for the current prefix; a localized entry saved under another language
     * stays on disk.
     */
    override fun remove(key: String, localized: Boolean) {
        val file = getFile(key, localized)
        if (file.exists()) file.delete()
    }

    /**
     * Deletes every file in the folder, localized or not; listFiles returns null when the folder
     * is missing, and then nothing happens.
     */
    override fun clear() {
        cacheDirectory.listFiles()?.forEach { it.delete() }
    }

    /**
     * Returns null when the file is absent, unreadable, or its timestamp fails to parse; contains
     * treats any of these as false.
     */
    override fun getExpirationTimeForKey(key: String, localized: Boolean): LocalDateTime? {
        return read(key, localized)?.let {
            runCatching { LocalDateTime.parse(it.expiresAt) }.getOrNull()
        }
    }

    // ========== INTERNAL HELPER METHODS ==========

    private fun filename(key: String, localized: Boolean): String {
        // For example, key "profile" becomes "es_profile.json" when localized under Spanish and
        // "default_profile.json" otherwise; the key goes into the name verbatim.
        val prefix = if (localized) getLanguage() else "default"
        return "${prefix}_$key.json"
    }

    private fun getFile(key: String, localized: Boolean) = File(cacheDirectory, filename(key, localized))

    /**
     * Synchronized on this instance together with write, so within this process a read never sees
     * a file that write is still producing.
     */
    @Synchronized
    private fun read(key: String, localized: Boolean): CacheWrapper? {
        val file = getFile(key, localized)
        if (!file.exists()) return null

        return runCatching {
            jsonEngine.decodeFromString<CacheWrapper>(file.readText())
        }.onFailure {
            // A file that no longer decodes as a CacheWrapper is deleted, so later calls stop
            // failing on it.
            file.delete()
        }.getOrNull()
    }

    @Synchronized
    private fun write(key: String, wrapper: CacheWrapper, localized: Boolean) {
        runCatching {
            // writeText replaces the whole file, so a new put for the same key overwrites both the
            // previous value and its expiry.
            getFile(key, localized).writeText(jsonEngine.encodeToString(wrapper))
        }.onFailure { error ->
            Timber.e(error, "Fallo al escribir cache en disco: $key")
        }
    }
}
