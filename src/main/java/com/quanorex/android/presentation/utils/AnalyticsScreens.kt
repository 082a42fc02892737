/*
 * Defines the screen names as compile-time string constants, grouped by area of the app under
 * marker comments. Because they are const val, Kotlin inlines each value where it is used, so a
 * changed value only reaches code compiled afterwards. Several names share a value, so anything
 * keyed on the string treats those screens as one.
 */
package com.quanorex.android.presentation.utils

object AnalyticsScreens {
	const val HOME = "home"
	const val USER_AREA = "area personal"
	/**
	 * Has the same value as AS_MANAGE_BOOKING_SCREEN, so the two cannot be told apart once
	 * reported as strings.
	 */
	const val MMB_SCREEN = "gestionar reserva"
	const val MORE = "mas opciones"
	
	//USER_AREA
	const val UA_LOGIN_SCREEN = "login"
	const val UA_FORGOTTEN_PASSWORD_SCREEN = "contrasenia olvidada"
	const val UA_SECRET_QUESTION_SCREEN = "pregunta secreta"
	const val UA_CHANGE_PASSWORD_SCREEN = "cambio de contrasenia"
	const val UA_CHANGE_PASSWORD_SUCCESS = "confirmacion cambio contrasenia"
	const val UA_REGISTER_SCREEN = "registro"
	const val UA_REGISTER_LONG = "registro largo"
	const val UA_REGISTER_SHORT = "registro corto"
	const val UA_USER_INFO = "informacion usuario"
	const val UA_DOCUMENTS = "documentos viaje"
	const val UA_DOCUMENT_ADD = "documentos viaje agregar"
	const val UA_PROFILE_CARDS = "mis tarjetas credito"
	/**
	 * Keeps only the first two words of UA_PROFILE_CARDS before "agregar", unlike UA_BONDS_DETAIL,
	 * which appends a word to the whole parent value.
	 */
	const val UA_PROFILE_CARDS_ADD = "mis tarjetas agregar"
	const val UA_CLAIMS = "reclamaciones"
	const val UA_CLAIMS_DETAIL = "reclamaciones detalle"
	const val UA_PERSONAL_DATA = "datos personales"
	/**
	 * UA_ANA_DETAIL and UA_ANA_FORM extend the value of UA_AVIOS_NOT_ANNOTATED with " detalle" and
	 * " agregar".
	 */
	const val UA_ANA_DETAIL = "avios no anotados detalle"
	const val UA_ANA_FORM = "avios no anotados agregar"
	const val UA_CONTACT_ADDRESS_FORM = "direccion contacto"
	const val UA_ALTERNATIVE_CONTACT = "telefono y email"
	const val UA_RESIDENT_FORM = "informacion residentes"
	const val UA_FF_FORM = "mis pasajeros frecuentes agregar"
	const val UA_LARGE_FAMILY_FORM = "mis pasajeros frecuentes agregar"
	const val UA_PLAINS_BONDS = "planes y bonos"
	const val UA_UNSUSCRIBE = "eliminar cuenta"
	const val UA_PLAINS = "planes"
	const val UA_BONDS = "bonos"
	/**
	 * Follows the parent-plus-word pattern: the value of UA_BONDS with " detalle" appended.
	 */
	const val UA_BONDS_DETAIL = "bonos detalle"
	const val UA_BONDS_SELECT = "seleccionar bonos"
	const val UA_BONDS_MERGE = "agregar para mezclar bonos"
	const val UA_BONDS_MERGE_CONFIRM = "confirmar mezcla bonos"
	const val UA_BONDS_CHECK = "consultar bonos"
	const val UA_HELP_BONDS = "ayuda bonos"
	const val UA_PIN = "pin"
	const val UA_BALANCE_AND_MOVEMENTS = "saldos y movimientos"
	const val UA_AVIOS_NOT_ANNOTATED = "avios no anotados"
	const val UA_BALANCE_AND_MOVEMENTS_FILTER = "filtrar movimientos"
	const val UA_FREQUENT_FLAYERS = "mis pasajeros frecuentes"
	const val UA_SUBSCRIPTIONS = "mis suscripciones"
	const val UA_ACCOUNT_INFO = "informacion cuenta"
	const val UA_SECURITY_AND_LOGIN = "seguridad inicio de sesion"
	const val UA_ACCOUNT_CONFIG = "configuracion de cuenta"
	const val UA_FLIGHT_PREFERENCES = "preferencias de vuelo"
	const val UA_SPECIAL_DIET = "seleccionar comida"
	const val UA_SPECIAL_NEEDS = "necesidades especiales"
	const val UA_PREFERED_AIRPORT = "aeropuerto preferido"
	
	//BOARDING CARDS
	const val BOARDING_CARDS_SCREEN = "tarjeta embarque"
	const val BOARDING_CARDS_SHARE_SCREEN = "envio tarjeta embarque"
	
	//CHECK-IN
	const val CHECKIN_SCHEDULE_AS = "horarios PA"
	/**
	 * Shares its value with BOOKING_SEARCH_SCREEN, so check-in and booking searches report the
	 * same name.
	 */
	const val CHECKIN_SEARCH_SCREEN = "busqueda"
	const val CHECKIN_PASSENGERS_SCREEN = "vuelos pasajeros"
	const val CHECKIN_DANGEROUS_ITEMS_SCREEN = "materiales peligrosos"
	/**
	 * Shares "desglose pago" with BOOKING_PRICE_BREAKDOWN_SCREEN, while MMB_PRICE_BREAKDOWN_SCREEN
	 * uses the different value "desglose precios".
	 */
	const val CHECKIN_PRICE_BREAKDOWN_SCREEN = "desglose pago"
	const val CHECKIN_SHARE_SUCCESS = "exito envio tarjeta embarque"
	/**
	 * Has the same value as CHECKIN_PASSENGERS_SCREEN.
	 */
	const val CHECKIN_CHANGE_FLIGHT_SCREEN = "vuelos pasajeros"
	const val CHECKIN_UPGRADING_SCREEN = "upgrading tarifa"
	const val CHECKIN_CONTACT_DATA_SCREEN = "datos contacto"
	
	//AVIOS SMARTS
	const val AS_MANAGE_BOOKING_SCREEN = "gestionar reserva"
	const val AS_PASSANGERS_SCREEN = "seleccion pasajeros PA"
	const val AS_SCHEDULE_SCREEN = "horarios PA"
	
	//BOOKING
	const val BOOKING_PASSENGER_INFO_SCREEN = "pasajeros no logado"
	/**
	 * The value of BOOKING_PASSENGER_INFO_SCREEN is this one with "no" inserted before the last
	 * word.
	 */
	const val BOOKING_PASSENGER_INFO_LOGED_SCREEN = "pasajeros logado"
	const val BOOKING_SEARCH_SCREEN = "busqueda"
	const val BOOKING_OUTBOUND_SCREEN = "disponibilidad ida"
	const val BOOKING_RETURN_SCREEN = "disponibilidad vuelta"
	const val BOOKING_PRICE_BREAKDOWN_SCREEN = "desglose pago"
	const val BOOKING_CABIN_INFO_SCREEN = "informacion cabina"
	/**
	 * Same value as FS_FLIGHT_DETAIL; the My Trips variant MMB_AS_FLIGHT_DETAIL_SCREEN adds a "
	 * PA" suffix.
	 */
	const val BOOKING_BOOK_DETAIL = "detalle vuelo"
	const val BOOKING_RESUME = "resumen vuelos"
	const val BOOKING_UPSELLING_OUTBOUND_SCREEN = "upselling ida"
	const val BOOKING_UPSELLING_RETURN_SCREEN = "upselling vuelta"
	const val SEAT_MAP = "mapa asientos"
	const val SPECIAL_MEALS = "menu a bordo"
	const val DISCOUNTS_SCREEN = "descuentos"
	
	
	//BUY ON CHECK-IN
	const val PRIORITY_BOARDING = "prioridad de embarque"
	const val BUY_SEATS_SCREEN = "compra asientos"
	const val BUY_INSURANCE = "compra seguros"
	const val BUY_LUGGAGE = "compra maletas"
	
	// MY TRIPS
	const val MMB_AS_FLIGHT_DETAIL_SCREEN = "detalle vuelo PA"
	const val MMB_AS_SELECT_FLIGHT_SCREEN = "seleccion vuelo PA"
	const val MMB_MY_TRIPS_SCREEN = "mis viajes"
	const val MMB_PASSENGERSINFO_SCREEN = "informacion pasajeros"
	const val MMB_TRIP_INFO_SCREEN = "resumen viaje"
	const val MMB_PRICE_BREAKDOWN_SCREEN = "desglose precios"
	
	//Confirmation payment
	const val ON_HOLD = "resumen viaje OH"
	const val ON_HOLD_FLIGHT_INFO = "detalle vuelo OH"
	const val ON_HOLD_BREAKDOWN = "desglose precios OH"
	const val ON_HOLD_PAYMENT = "pago OH"
	const val ON_HOLD_CONFIRMATION = "confirmacion pago OH"
	/**
	 * The slash is an ordinary character in the value; this is CONFIRMATION_ERROR with " OH"
	 * appended.
	 */
	const val ON_HOLD_CONFIRMATION_ERROR = "confirmacion pago/error comunicacion OH"
	const val CONFIRMATION_ERROR = "confirmacion pago/error comunicacion"
	const val PAYMENT_CONFIRMATION = "confirmacion pago"
	const val PAYMENT_SCREEN = "pago"
	
	//Booking upselling
	const val ANCILLARIES = "ancillaries"
	const val FARE_CONDITIONS = "condiciones tarifa"
	
	//Flight information
	const val FS_FLIGHT_INFO = "informacion vuelo"
	const val FS_ROUTE_INFO = "informacion ruta"
	/**
	 * Differs from FS_FLIGHT_INFO by one final letter, "vuelos" against "vuelo".
	 */
	const val FS_MAIN = "informacion vuelos"
	const val FS_AIRLINE_SELECTION = "seleccion aerolinea"
	const val FS_AIRPORT = "seleccion aeropuerto"
	const val FS_FLIGHT_SCHEDULE = "informacion horario"
	const val FS_FLIGHT_FAVORITES = "informacion favoritos"
	const val FS_FLIGHT_DETAIL = "detalle vuelo"
}
