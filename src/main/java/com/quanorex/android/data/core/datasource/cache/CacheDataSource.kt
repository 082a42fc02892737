package com.quanorex.android.data.core.datasource.cache

import java.io.Serializable
import java.lang.reflect.Type
import java.time.Duration
import java.time.LocalDateTime
import kotlin.reflect.KClass

/**
 * Every method takes a localized flag; a value written with one setting must be read, checked and
 * removed with the same setting, since the flag changes which key is addressed.
 */
interface CacheDataSource {

    /**
     * Obtiene el objeto bajo el key y devuelve este si existe.
     * @param key El nombre del objeto a obtener
     * @param T El tipo del objeto a obtener
     * @param type KClass<T> del elemento a obtener
     * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
     * @return Un objeto T guardado en la caché
     */
    fun <T: Serializable> get(key: String, type: KClass<T>, localized: Boolean = false): T?

    /**
     * Obtiene el objeto bajo el key y devuelve este si existe.
     * @param key El nombre del objeto a obtener
     * @param T El tipo del objeto a obtener
     * @param type Type del elemento a obtener
     * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
     * @return Un objeto T guardado en la caché
     */
    fun <T>get(key: String, type: Type, localized: Boolean = false): T?

    /**
     * Obtiene la fecha de expiración bajo el key y devuelve esta si existe.
     * @param key El nombre del objeto
     * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
     */
    fun getExpirationTimeForKey(key: String, localized: Boolean = false): LocalDateTime?

    /**
     * Obtiene la lista bajo el key.
     *
     * @param key El nombre del objeto a obtener
     * @param E Type of each element that will be on the list
     * @param type Class<E> del elemento
     * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
     * @return Una lista de elementos E guardada en la caché
     */
    fun <E: Serializable>getList(key: String, type: Class<E>, localized: Boolean = false): List<E>?

    /**
     * Obtiene si ya existe un objeto bajo el key.
     * @param key El nombre del objeto
     * @param localized Si se quiere obtener el valor con el idioma anexado la key del mismo objeto
     * @return Un boolean si existe el key de un caché guardado.
     */
    fun contains(key: String, localized: Boolean = false): Boolean

    /**
     * Guarda un objeto bajo el key.
     * @param key El nombre del objeto a guardar
     * @param value El objeto a guardar
     * @param duration La duración por la que se guardarán los datos
     * @param localized Si se quiere guardar el valor con el idioma anexado la key del mismo objeto
     */
    fun <T: Any> put(key: String, value: T, duration: Duration?, localized: Boolean = false)

    /**
     * Guarda una lista bajo el key.
     * @param key El nombre del objeto a guardar
     * @param list La lista de objetos a guardar
     * @param duration La duración por la que se guardarán los datos
     * @param localized Si se quiere guardar el valor con el idioma anexado la key del mismo objeto
     */
    fun <E, T: List<E>> put(key: String, list: T, duration: Duration?, localized: Boolean = false)

    /**
     * Elimina el objeto bajo el key.
     * @param key El nombre del objeto a eliminar
     * @param localized Si se quiere eliminar el valor con el idioma anexado la key del mismo objeto
     */
    fun remove(key: String, localized: Boolean = false)

    /**
     * Limpia la caché entera.
     */
    fun clear()

    /**
     * Key names shared by all callers of the cache. Each value must stay unique and unchanged,
     * because renaming one leaves entries already stored under the old string unreachable.
     */
    companion object {
        @Deprecated("Es necesario eliminar cuando ya se oblige a los usuarios a actualizar - Agosto 2025")
        const val FILLED_USER_INFO = "filledUsersInfo"
        // Differs from FILLED_USER_INFO only by its suffix, so the two entries never overlap.
        const val FILLED_USER_DATA = "filledUsersData"
        const val COUNTRY_LIST_KEY = "countries"
        const val ORIGIN_CITIES_KEY = "originCities"
        const val DESTINATION_CITIES_KEY = "destinationCities"
        const val RECOMMENDED_DESTINATION = "recommendedDestination"
        const val FLIGHT_INFO_LIST = "flightInfoList"
        const val HOME_MODULES_KEY = "homeModules"
        // This is a suffix rather than a key on its own. tryGetListWithValidationElseProvide
        // appends it, capitalized, to another key to store that key's validation value. A stored
        // key should therefore not already end with this suffix, or it would collide with a
        // validation entry.
        const val VALIDATION_KEY = "validation"
        const val IBERIA_PAY_TOKEN = "iberiaPayToken"
        const val PHONE_CODES_KEY = "phoneCodes"
        const val BOOKING_MARKETS_KEY = "bookingMarkets"

    }
}
