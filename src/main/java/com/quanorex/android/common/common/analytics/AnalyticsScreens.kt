/*
 * Holds the fixed strings used as screen names, step names and a few event values, grouped by app
 * area. Each value is a plain string used exactly as written, so case, spacing and accents are all
 * part of the name. Several constants share one value, so anything keyed on the string cannot tell
 * those screens apart. When adding a constant, compare its value with the existing values, not
 * only its name. The nested MultipleJourneys object keeps one feature's event category, action and
 * label together.
 */
package com.quanorex.android.common.common.analytics

/**
 * Every member is a const val, so each value is inlined at its use sites at compile time. A
 * changed value only takes effect in code that is recompiled.
 */
object AnalyticsScreens {

    //Commons screens
    const val HOME = "home"

    //Menu screens
    const val MORE = "mas opciones"
    const val AS_MANAGE_BOOKING_SCREEN = "gestionar reserva"
    const val BOARDING_CARDS_SCREEN = "tarjeta embarque"
    const val BOARDING_CARDS_SHARE_SCREEN = "envio tarjeta embarque"
    const val UA_PLAINS = "tus planes"
    const val UA_PLAINS_BONDS = "planes y bonos"
    const val UA_BONDS = "tus bonos"
    const val UA_BONDS_CHECK = "consultar bonos"
    const val UA_BONDS_DETAIL = "bonos detalle"
    const val UA_BONDS_MERGE = "agregar para mezclar bonos"
    const val UA_BONDS_SELECT = "seleccionar bonos"
    const val UA_BONDS_MERGE_CONFIRM = "confirmar mezcla bonos"
    const val FS_ROUTE_INFO = "informacion ruta"
    const val FS_AIRLINE_SELECTION = "seleccion aerolinea"
    const val FS_AIRPORT = "seleccion aeropuerto"
    const val FS_FLIGHT_INFO = "informacion vuelo"
    const val FS_FLIGHT_SCHEDULE = "informacion horario"
    const val FS_FLIGHT_FAVORITES = "informacion favoritos"
    const val FS_FLIGHT_DETAIL = "detalle vuelo"

    //Settings screens
    const val SETTINGS_SCREEN = "configuracion"

    //As screens
    const val MMB_MY_TRIPS_SCREEN = "mis viajes"
    /**
     * It has the same value as PAYMENT_INFO, so the two constants give one name.
     */
    const val MMB_TRIP_INFO_SCREEN = "resumen viaje"
    const val MMB_PASSENGERSINFO_SCREEN = "informacion pasajeros"
    const val MMB_AS_SELECT_FLIGHT_SCREEN = "seleccion vuelo PA"
    const val MMB_AS_FLIGHT_DETAIL_SCREEN = "detalle vuelo PA"
    const val MMB_BOOKING_NAME = "Nombrar reserva"
    const val AS_PASSANGERS_SCREEN = "seleccion pasajeros PA"

    //Booking screens
    const val BOOKING_SEARCH_SCREEN = "busqueda"
    const val BOOKING_CUSTOMIZE = "personaliza tu viaje"
    const val BOOKING_OUTBOUND_SCREEN = "disponibilidad ida"
    const val BOOKING_RETURN_SCREEN = "disponibilidad vuelta"
    /**
     * It has the same value as FS_FLIGHT_DETAIL. MMB_AS_FLIGHT_DETAIL_SCREEN and
     * ON_HOLD_FLIGHT_INFO append " PA" and " oh" to these words to stay distinct, but this
     * constant does not.
     */
    const val BOOKING_BOOK_DETAIL = "detalle vuelo"
    const val BOOKING_PASSENGER_INFO_SCREEN = "pasajeros no logado"
    const val BOOKING_PASSENGER_INFO_LOGED_SCREEN = "pasajeros logado"
    const val BOOKING_PASSENGER_DATA_SPECIAL_NEEDS = "necesidades especiales"
    /**
     * It has the same value as CHECKIN_CONTACT_DATA_SCREEN.
     */
    const val BOOKING_PASSENGER_DATA_CONTACT = "datos contacto"
    const val BOOKING_PASSENGER_DATA_EMERGENCY_CONTACT = "contacto de emergencia"
    const val BOOKING_PASSENGER_DATA_NAME_CHANGE = "correccion nombre"
    /**
     * It has the same value as CHECKIN_PASSENGER_FF.
     */
    const val BOOKING_PASSENGER_DATA_FF = "pasajero frecuente"
    const val BOOKING_PASSENGER_DATA = "datos de pasajero"
    const val BOOKING_OFFER = "seleccion oferta"
    const val BOOKING_ANCILLARIES_CLICK = "clic"
    const val BOOKING_CABIN_INFO_SCREEN = "informacion cabina"
    const val BOOKING_PRICE_BREAKDOWN_SCREEN = "desglose pago"
    const val BOOKING_RECENT_SEARCHES = "ultimas busquedas"
    const val BOOKING_UPSELLING_OUTBOUND_SCREEN = "upselling ida"
    const val BOOKING_UPSELLING_RETURN_SCREEN = "upselling vuelta"

    //User area screens
    const val USER_AREA = "area personal"
    const val UA_LOGIN_SCREEN = "login"
    const val UA_REGISTER_SCREEN = "registro"
    const val UA_REGISTER_LONG = "registro largo"
    const val UA_REGISTER_SHORT = "registro corto"
    const val UA_FREQUENT_FLAYERS = "pasajeros frecuentes"
    const val UA_FF_FORM = "mis pasajeros frecuentes agregar"
    const val UA_INVITATION_DETAIL = "detalle invitacion"
    const val UA_RESIDENT_FORM = "informacion residentes"
    /**
     * It has the same value as UA_FF_FORM, so the two forms cannot be told apart by this string.
     */
    const val UA_LARGE_FAMILY_FORM = "mis pasajeros frecuentes agregar"
    const val UA_INVITATION_LIST = "mis invitaciones"
    const val UA_INVITATION_NEW = "nueva invitacion"
    const val UA_SUBSCRIPTIONS = "mis suscripciones"
    const val UA_HELP_BONDS = "ayuda bonos"
    const val UA_DOCUMENTS = "documentos viaje"
    const val UA_DOCUMENT_ADD = "documentos viaje agregar"
    const val UA_PROFILE_CARDS = "mis tarjetas credito"
    const val UA_PROFILE_CARDS_ADD = "nueva tarjeta"
    const val UA_USER_INFO = "informacion usuario"
    const val UA_SECURITY_AND_LOGIN = "seguridad"
    const val UA_CONTACT_ADDRESS_FORM = "direccion contacto"
    const val UA_ALTERNATIVE_CONTACT = "telefono y email"
    const val UA_BALANCE_AND_MOVEMENTS = "saldos y movimientos"
    const val UA_BALANCE_AND_MOVEMENTS_FILTER = "filtrar movimientos"
    const val UA_PREFERED_AIRPORT = "aeropuerto preferido"
    const val UA_FLIGHT_PREFERENCES = "preferencias de viaje"
    const val UA_FLIGHT_SPECIAL_NEEDS_PREFERENCE = "preferencia necesidades especiale"
    const val UA_FLIGHT_AIRPORT_PREFERENCE = "preferencia aeropuerto"
    const val UA_FLIGHT_SEAT_PREFERENCE = "preferencia asiento"
    const val UA_FLIGHT_DIET_PREFERENCE = "preferencia comida"
    const val UA_AVIOS_NOT_ANNOTATED = "listado avios no anotados"
    const val UA_AVIOS_NOT_ANNOTATED_SUCCESS = "avios no anotados exito"
    const val UA_AVIOS_NOT_ANNOTATED_ERROR = "avios no anotados error"
    const val UA_ANA_FORM = "formulario avios"
    const val UA_ANA_DETAIL = "detalle avios no anotados"
    const val UA_CLAIMS = "reclamaciones"
    const val UA_CLAIMS_DETAIL = "reclamaciones detalle"
    const val UA_SPECIAL_DIET = "seleccionar comida"
    const val UA_CHANGE_PASSWORD_SCREEN = "cambio de contrasenia"
    const val UA_FORGOTTEN_PASSWORD_SCREEN = "contrasenia olvidada"
    const val UA_PIN = "pin"
    const val UA_RECOVER_PASSWORD = "recuperacion contrase\u00f1a"
    const val UA_ACCOUNT_INFO = "informacion cuenta"
    const val UA_ACCOUNT_CONFIG = "configuracion cuenta"
    const val UA_PERSONAL_DATA = "datos personales"

    //Permissions screens
    const val PERMISSION_SCREEN = "permisos"

    //Checkin screens
    const val CHECKIN_PASSENGERS_SCREEN = "vuelos pasajeros"
    const val CHECKIN_PASSENGERS_SCREEN_APIS = "vuelos y pasajeros"
    const val CHECKIN_FLIGHTS_AS = "vuelos PA"
    const val CHECKIN_PASSENGER_DATA = "datos pasajero"
    const val CHECKIN_PASSENGER_FF = "pasajero frecuente"
    const val CHECKIN_SCHEDULE_AS = "horarios PA"
    const val CHECKIN_UPGRADING_SCREEN = "upgrading tarifa"
    /**
     * It has the same value as CHECKIN_PASSENGERS_SCREEN, so both constants yield one name.
     */
    const val CHECKIN_CHANGE_FLIGHT_SCREEN = "vuelos pasajeros"
    const val CHECKIN_CONTACT_DATA_SCREEN = "datos contacto"
    const val CHECKIN_DANGEROUS_ITEMS_SCREEN = "materiales peligrosos"
    const val CHECKIN_SHARE_SUCCESS = "exito envio tarjeta embarque"

    //Payment screens
    const val PAYMENT_SCREEN = "pago"
    const val PAYMENT_INFO = "resumen viaje"
    const val PAYMENT_CONFIRMATION = "confirmacion pago"
    const val REFUND_PRICE_BREAKDOWN_SCREEN = "desglose reembolso"
    const val EXPRESS_CHECKOUT_CONFIRMATION = "confirmacion express_checkout"

    //Ancillaries screens
    const val ANCILLARIES = "ancillaries"
    const val BAGGAGE = "equipaje"
    const val PRIORITY_BOARDING = "prioridad de embarque"
    const val SEAT_MAP = "mapa asientos"
    /**
     * Unlike its lower-case neighbours, this value is capitalised and in English. Since values
     * compare case-sensitively, it must be matched exactly.
     */
    const val SEAT_MAP_3D_360 = "3D Seatmap"
    const val FLEXIBILITY = "flexibilidad"
    const val APIS_FORM = "formulario de apis"
    const val SPECIAL_BAGGAGE = "equipajes especiales"
    const val FARE_CONDITIONS = "condiciones tarifa"
    const val DISCOUNTS_SCREEN = "descuentos"
    const val RESIDENT_DISCOUNT = "descuento residente"
    const val LARGE_FAMILY_DISCOUNT = "descuento familia numerosa"
    const val LOGIN_CUG = "login cug"
    const val CALENDAR_SCREEN = "calendario i/v de precios"
    const val SPECIAL_MEALS = "menu a bordo"
    const val BUY_SEATS_SCREEN = "compra asientos"
    const val ALLIANZ_FUSION = "compra seguros"
    const val IBERIA_PASS_CATEGORY = "iberia pass"
    const val IBERIA_PASS_ACTION = "visualizacion video"
    const val UPGRADING_BID = "puja"
    const val INIT_UPGRADING_BID = "iniciopuja"

    //Reels screens
    const val REELS_VIEW = "reels"
    const val REELS_FAVORITES = "videos favoritos"

    //Flight Change screens
    const val FLIGHT_CHANGE = "cambios voluntarios"
    /**
     * These two values are single generic words with no feature prefix, so on its own each string
     * does not identify this flow.
     */
    const val FLIGHT_CHANGE_INIT = "inicio"
    const val FLIGHT_CHANGE_SUMMARY = "resumen"

    //Refund Cash screens
    const val REFUND_CASH_INIT = "InicioReembolso"
    /**
     * The refund values are written without spaces and with mixed initial case, as in
     * "InicioReembolso" against "desgloseRembolso", so match them character for character.
     */
    const val REFUND_CASH_INFO = "InformacionReembolso"
    const val REFUND_CASH_BREAKDOWN = "desgloseRembolso"
    const val REFUND_CASH_CONFIRM = "confirmacionReembolso"
    const val REFUND_CASH_ERROR = "ErrorReembolso"
    const val REFUND_CASH_ACCEPT = "aceptarReembolso"

    //Confirmation/Error screens
    const val CONFIRMATION_ERROR = "confirmacion pago/error comunicacion"

    //On Hold screens
    const val ON_HOLD_CONFIRMATION = "confirmacion pago oh"
    /**
     * Several on-hold values are another constant's value with " oh" appended. For example,
     * CONFIRMATION_ERROR plus " oh" gives this one, and PAYMENT_SCREEN plus " oh" gives
     * ON_HOLD_PAYMENT.
     */
    const val ON_HOLD_CONFIRMATION_ERROR = "confirmacion pago/error comunicacion oh"
    const val ON_HOLD_CONFIRMATION_DELETE = "confirmacion anulacion oh"
    const val ON_HOLD = "resumen viaje oh"
    const val ON_HOLD_FLIGHT_INFO = "detalle vuelo oh"
    const val ON_HOLD_BREAKDOWN = "desglose precios oh"
    const val ON_HOLD_PAYMENT = "pago oh"

    //Step Names
    const val DISPO_STEP = "disponibilidad"
    const val PASSENGERS_STEP = "pasajeros"
    /**
     * It has the same value as ANCILLARIES.
     */
    const val ANCILLARIES_STEP = "ancillaries"
    /**
     * It has the same value as PAYMENT_SCREEN, so this step name and that screen name are the
     * identical string.
     */
    const val PAYMENT_STEP = "pago"
    const val PAYMENT_CONFIRM_STEP = "confirmacion"
    const val RESUME_STEP = "recuperacion"

    //Multiple Journeys - Event categories, actions & labels
    object MultipleJourneys {
        const val EVENT_CATEGORY = "buscador"
        /**
         * Two action values are defined against a single category and a single label.
         */
        const val EVENT_ACTION_VIEW = "impresion si"
        const val EVENT_ACTION_CLICK = "clic acceso"
        const val EVENT_LABEL = "multitrayecto"
    }
}
