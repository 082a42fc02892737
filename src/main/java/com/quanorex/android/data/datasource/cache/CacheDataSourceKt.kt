/*
 * Adds read-through helpers on CacheDataSource. Two loaders return a cached list or call a
 * suspending provider and cache its result, for 30 days by default. The validation variant also
 * stores a caller-given marker beside the list and reloads whenever the stored marker differs, so
 * changing the marker forces a refresh.
 */
@file:JvmName("CacheDataSourceKt")

package com.quanorex.android.data.datasource.cache

import com.quanorex.android.common.utils.StringUtils.capitalized
import java.io.Serializable
import java.time.Duration
import kotlin.reflect.KClass

/**
 * Passes T::class from the reified type argument so callers need not supply a KClass, with
 * localized defaulting to false, whereas the list helpers default it to true.
 */
inline fun <reified T : Serializable> CacheDataSource.get(
    key: String,
    localized: Boolean = false
): T? {
    return get(key, T::class, localized)
}

suspend inline fun <T : List<E>, E : Serializable, reified A : Serializable> CacheDataSource.tryGetListWithValidationElseProvide(
    key: String,
    localized: Boolean = true,
    serializable: A,
    duration: Duration = Duration.ofDays(30),
    provider: suspend () -> T,
): T {
    // The validation value is stored next to the list, under the key suffixed with "Validation"
    val validationType = key.plus(CacheDataSource.VALIDATION_KEY.capitalized())
    val validation = get(validationType, A::class, localized)
    @Suppress("UNCHECKED_CAST")
    var cachedValue = get(key, Any::class as KClass<Serializable>, localized) as T?
    if (cachedValue == null || serializable != validation) {
        // Reloads when the list is absent or when the stored marker is missing or unequal, for
        // example a list under countries is checked against countriesValidation.
        cachedValue = provider.invoke()
        // The marker and the list are written with the same duration and localized flag, so
        // neither outlives the other's lifetime setting.
        put(validationType, serializable, duration, localized)
        put(key, cachedValue, duration, localized)
    }
    return cachedValue
}

suspend fun <T : List<E>, E : Serializable> CacheDataSource.tryGetListElseProvide(
    key: String,
    localized: Boolean = true,
    duration: Duration = Duration.ofDays(30),
    provider: suspend () -> T,
): T {
    // An empty cached list is non-null, so it is returned without calling the provider.
    @Suppress("UNCHECKED_CAST")
    val cachedValue = get(key, Any::class as KClass<Serializable>, localized) as T?
    return cachedValue ?: provider.invoke().apply {
        put(key, this, duration, localized)
    }
}
