package com.quanorex.android.data.core.datasource.cache

import com.quanorex.android.common.common.utils.StringUtils
import java.io.Serializable
import java.time.Duration
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

/**
 * Obtiene el objeto bajo el key y lo devuelve si existe.
 *
 * @param key El nombre del objeto a obtener
 * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
 * @param T El tipo del objeto a obtener
 * @return Un objeto T guardado en el CacheDataSource
 */
inline fun <reified T> CacheDataSource.get(key: String, localized: Boolean = false): T? =
    get(key, typeOf<T>().javaType, localized)

/**
 * Obtiene el objeto bajo el key, y si no existe devuelve el resultado del lambda [block].
 *
 * @param key El nombre del objeto a guardar
 * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
 * @param T El tipo del objeto a obtener
 * @param duration Duración del caché
 * @param block Lambda a ejecutarse para asignar un valor al caché si es que no pudo obtenerse
 * @return Un objeto T guardado en el CacheDataSource
 */
suspend inline fun <reified T: Any> CacheDataSource.tryGetElseProvide(
    key: String,
    localized: Boolean = true,
    duration: Duration = Duration.ofDays(30),
    block: suspend () -> T
): T? = get(key, typeOf<T>().javaType, localized) ?: block.invoke().also { put(key, it, duration, localized)}


/**
 * Verifica si la validación es correcta,
 * y si no obtiene la lista bajo el key, y si no existe devuelve el resultado del lambda [block].
 *
 * @param key El nombre del objeto a guardar
 * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
 * @param E El tipo de los elementos de la lista
 * @param A El tipo de la validación
 * @param validation Valor de validación que debe coincidir con el guardado
 * @param duration Duración del caché
 * @param block Lambda a ejecutarse para asignar un valor al caché si es que no pudo obtenerse
 * @return Una lista de E guardada en el CacheDataSource
 */
suspend inline fun <reified E : Any, reified A: Serializable> CacheDataSource.tryGetListWithValidationElseProvide(
    key: String,
    localized: Boolean = true,
    validation: A,
    duration: Duration = Duration.ofDays(30),
    block: suspend () -> List<E>
): List<E>? {
    // The validation value is stored under its own entry derived from the key, with the same
    // localized flag and duration as the list, so both expire together.
    val cacheKey = key + StringUtils.capitalized(CacheDataSource.VALIDATION_KEY)
    val lastValidation =
        get<A>(cacheKey, typeOf<A>().javaType, localized)
    val cache =
        get<List<E>>(key, typeOf<List<E>>().javaType, localized)
    // A missing validation reads as null and never equals the non-null validation argument, so a
    // list stored without one is always refreshed. A cached empty list is not null and is returned
    // as is.
    return if (cache == null || validation != lastValidation) {
        block.invoke().also {
            // The validation is written before the list. If the second put fails, the validation
            // matches on the next call but the list is still null, so it refetches anyway. If
            // block throws, nothing is written.
            put(cacheKey, validation, duration, localized)
            put(key, it, duration, localized)
        }
    } else {
        cache
    }
}
