/*
 * Holds the screen labels for analytics as const strings, grouped by name prefix per app area.
 * Being const val, each value is inlined into calling code at compile time. Labels are not unique:
 * several constants carry the same text. The on-hold and PA variants are separate literals, each
 * written as a base label plus a suffix.
 */
package com.quanorex.core.analytics

/**
 * Editing a value changes the label for every caller of that constant, including any constant
 * defined in terms of it.
 */
object TagManagerScreens {
    const val SPECIAL_MEALS = "menu a bordo"
    const val SEAT_MAP = "mapa asientos"
    const val BUY_LUGGAGE = "compra maletas"
    const val BUY_INSURANCE = "compra seguros"
    const val ANCILLARIES = "ancillaries"
    const val FARE_CONDITIONS = "condiciones tarifa"
    /**
     * Same text as FS_FLIGHT_DETAIL, so the two screens yield one label.
     */
    const val BOOKING_BOOK_DETAIL = "detalle vuelo"
    /**
     * Same text as CHECKIN_SEARCH_SCREEN.
     */
    const val BOOKING_SEARCH_SCREEN = "busqueda"
    const val BOOKING_OUTBOUND_SCREEN = "disponibilidad ida"
    const val BOOKING_RETURN_SCREEN = "disponibilidad vuelta"
    const val BOOKING_UPSELLING_OUTBOUND_SCREEN = "upselling ida"
    const val BOOKING_UPSELLING_RETURN_SCREEN = "upselling vuelta"
    const val BOOKING_PASSENGER_INFO_SCREEN = "pasajeros no logado"
    const val BOOKING_PASSENGER_INFO_LOGED_SCREEN = "pasajeros logado"
    const val BOOKING_CABIN_INFO_SCREEN = "informacion cabina"
    /**
     * Same text as CHECKIN_PRICE_BREAKDOWN_SCREEN; MMB_PRICE_BREAKDOWN_SCREEN uses a different
     * word and is the base of ON_HOLD_BREAKDOWN.
     */
    const val BOOKING_PRICE_BREAKDOWN_SCREEN = "desglose pago"
    /**
     * The label itself contains a slash; ON_HOLD_CONFIRMATION_ERROR repeats it with the suffix OH.
     */
    const val CONFIRMATION_ERROR = "confirmacion pago/error comunicacion"
    const val PAYMENT_SCREEN = "pago"
    const val PAYMENT_CONFIRMATION = "confirmacion pago"
    const val DISCOUNTS_SCREEN = "descuentos"
    /**
     * Same text as AS_MANAGE_BOOKING_SCREEN.
     */
    const val MMB_SCREEN = "gestionar reserva"
    const val UA_CHANGE_PASSWORD_SUCCESS = "confirmacion cambio contrasenia"
    /**
     * The PA screens add the suffix PA to a label, e.g. detalle vuelo becomes detalle vuelo PA;
     * the suffix is typed out, not concatenated.
     */
    const val MMB_AS_SELECT_FLIGHT_SCREEN = "seleccion vuelo PA"
    const val MMB_AS_FLIGHT_DETAIL_SCREEN = "detalle vuelo PA"
    const val MMB_TRIP_INFO_SCREEN = "resumen viaje"
    const val MMB_PRICE_BREAKDOWN_SCREEN = "desglose precios"
    const val MMB_PASSENGERSINFO_SCREEN = "informacion pasajeros"
    const val MMB_MY_TRIPS_SCREEN = "mis viajes"
    const val MORE = "mas opciones"
    const val USER_AREA = "area personal"
    const val UA_CONTACT_ADDRESS_FORM = "direccion contacto"
    const val UA_CONTACT_DATA_FORM = "telefono y email"
    const val UA_DOCUMENT_ADD = "documentos viaje agregar"
    const val UA_DOCUMENTS = "documentos viaje"
    const val UA_SUBSCRIPTIONS = "mis suscripciones"
    const val UA_LARGE_FAMILY_FORM = "mis pasajeros frecuentes agregar"
    /**
     * An alias, not a copy of the text: it always equals UA_LARGE_FAMILY_FORM, so both forms share
     * one label and change together.
     */
    const val UA_FF_FORM = UA_LARGE_FAMILY_FORM
    const val UA_FREQUENT_FLAYERS = "mis pasajeros frecuentes"
    const val UA_PERSONAL_DATA = "datos personales"
    const val UA_PIN = "pin"
    const val UA_PROFILE_CARDS = "mis tarjetas credito"
    const val UA_PROFILE_CARDS_ADD = "mis tarjetas agregar"
    const val UA_RESIDENT_FORM = "informacion residentes"
    const val UA_BALANCE_AND_MOVEMENTS = "saldos y movimientos"
    const val UA_BALANCE_AND_MOVEMENTS_FILTER = "filtrar movimientos"
    const val UA_USER_INFO = "informacion usuario"
    const val UA_LOGIN_SCREEN = "login"
    const val UA_REGISTER_SCREEN = "registro"
    const val UA_CHANGE_PASSWORD_SCREEN = "cambio de contrasenia"
    const val UA_FORGOTTEN_PASSWORD_SCREEN = "contrasenia olvidada"
    const val UA_SECRET_QUESTION_SCREEN = "pregunta secreta"
    /**
     * Same text as CHECKIN_SCHEDULE_AS.
     */
    const val AS_SCHEDULE_SCREEN = "horarios PA"
    const val AS_MANAGE_BOOKING_SCREEN = "gestionar reserva"
    const val AS_PASSANGERS_SCREEN = "seleccion pasajeros PA"
    const val BUY_SEATS_SCREEN = "compra asientos"
    const val FS_FLIGHT_INFO = "informacion vuelo"
    const val FS_FLIGHT_DETAIL = "detalle vuelo"
    const val FS_FLIGHT_FAVORITES = "informacion favoritos"
    const val FS_MAIN = "informacion vuelos"
    const val FS_ROUTE_INFO = "informacion ruta"
    const val FS_FLIGHT_SCHEDULE = "informacion horario"
    const val FS_AIRLINE_SELECTION = "seleccion aerolinea"
    const val FS_AIRPORT = "seleccion aeropuerto"
    const val BOARDING_CARDS_SCREEN = "tarjeta de embarque"
    const val BOARDING_CARDS_SHARE_SCREEN = "envio tarjeta de embarque"
    const val CHECKIN_SEARCH_SCREEN = "busqueda"
    /**
     * Same text as CHECKIN_PASSENGERS_SCREEN.
     */
    const val CHECKIN_CHANGE_FLIGHT_SCREEN = "vuelos pasajeros"
    const val CHECKIN_UPGRADING_SCREEN = "upgrading tarifa"
    const val CHECKIN_SCHEDULE_AS = "horarios PA"
    const val CHECKIN_PASSENGERS_SCREEN = "vuelos pasajeros"
    const val CHECKIN_CONTACT_DATA_SCREEN = "datos contacto"
    const val CHECKIN_PRICE_BREAKDOWN_SCREEN = "desglose pago"
    const val CHECKIN_SHARE_SUCCESS = "exito envio tarjeta embarque"
    const val CHECKIN_DANGEROUS_ITEMS_SCREEN = "materiales peligrosos"
    const val PRIORITY_BOARDING = "prioridad de embarque"
    /**
     * Each on-hold label is a base label plus the suffix OH, e.g. resumen viaje from
     * MMB_TRIP_INFO_SCREEN becomes resumen viaje OH; they are separate literals, so editing a base
     * does not update its on-hold form.
     */
    const val ON_HOLD = "resumen viaje OH"
    const val ON_HOLD_BREAKDOWN = "desglose precios OH"
    const val ON_HOLD_FLIGHT_INFO = "detalle vuelo OH"
    const val ON_HOLD_PAYMENT = "pago OH"
    const val ON_HOLD_CONFIRMATION = "confirmacion pago OH"
    const val ON_HOLD_CONFIRMATION_ERROR = "confirmacion pago/error comunicacion OH"
}
