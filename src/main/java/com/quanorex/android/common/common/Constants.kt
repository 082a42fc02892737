/*
 * Collects the app's fixed keys, codes, route slugs and limits in one Kotlin object, split into
 * nested objects by feature so callers write Constants.Group.NAME. Most entries are const val,
 * which the compiler copies into every caller, so changing a value means rebuilding every module
 * that reads it. The lists, the character set and a few plain val strings are instead properties
 * built once, when their nested object is first touched. Nothing is mutable, since listOf and
 * setOf give read-only collections. Several groups repeat the same literal under different names,
 * and each copy has to be changed on its own.
 */
package com.quanorex.android.common.common

/**
 * Each nested object compiles to its own class with its own lazy initialization, so reading
 * Constants.Login does not build the DynamicLinks lists.
 */
object Constants {

    object User {
        const val FREQUENT_FLYER_LENGTH = 14

        /**
         * Both User keys share the AccountFamilyKey suffix. Lookups match the exact text, so
         * anything saved under a key is no longer found after that key is renamed.
         */
        const val SHOW_LABEL_ACCOUNT_FAMILY_KEY = "showLabelAccountFamilyKey"
        const val INITIAL_DATE_ACCOUNT_FAMILY_KEY = "initialDateAccountFamilyKey"
    }

    // TODO mover a una clase con información sobre las badges y otro tipo de iconos de la app.
    const val TOOLBAR_BADGE_MORE = "TOOLBAR_BADGE_MORE_3"

    const val ACCEPTED_CONDITIONS = "ACCEPTED_CONDITIONS"
    const val BOOKING = "BOOKING"
    const val CHECK_IN = "CHECKIN"
    const val CUSTOMER_CONTACT_PHONES = "customerContactPhones"

    const val PARTNERS = "PARTNERS"
    const val FLIGHT_STATS_FAVORITES = "FLIGHT_STATS_FAVORITES"

    // Valor por defecto para el idioma de contacto del usuario : ES
    const val DEFAULT_CONTACT_INFO_LANGUAGE = "ES"

    const val ID = "id"
    const val MEMBER_ID = "memberId"

    object Launched {
        const val TIMES = "TIMES_LAUNCHED"
        const val LAUNCHED = "LAUNCHED"
        /**
         * Both Launched hosts are bare host names with no scheme or path. They can equal a parsed
         * host such as Uri.host, but never a whole URL string.
         */
        const val WEB_IBERIA_COM = "www.airline.example"
        const val WEB_IBERIA_ES = "www.airline-es.example"
    }

    object DynamicLinks {
        const val FLIGHT_SEARCH = "flight-search"
        /**
         * IBCARDS here is a hyphenated lower-case slug, while IB_CARDS_DISCOUNT below is the
         * upper-case word IBCARDS. The two are unrelated values.
         */
        const val IBCARDS = "iberia-cards"
        const val PROFILE = "profile"
        const val SEARCH_FLIGHT_ON_INIT = "search"
        /**
         * LOCATOR and LOCATOR_2 are two distinct key spellings, as are SURNAME and SURNAME_2.
         * Nothing here merges them, so code reading a link has to try both names.
         */
        const val LOCATOR = "pnr"
        const val LOCATOR_2 = "loc"
        const val SURNAME = "surname"
        const val SURNAME_2 = "sur"
        /**
         * The promo keys are upper case with hyphens, unlike the lower-case keys above. Kotlin
         * string equality is case-sensitive, so PROMO-CODE does not match promo-code.
         */
        const val PROMO_CODE = "PROMO-CODE"
        const val PROMO_EXPIRATION_DATE = "PROMO-EXPIRATION-DATE"
        /**
         * The route lists are val rather than const because const allows only primitives and
         * String. Each list is created once, when DynamicLinks is first used, and is read-only.
         */
        val CHECKIN_ONLINE = listOf("autocheckin-online", "online-checkin")
        val MMB = listOf(
            "gestion-de-reservas",
            "manage-my-booking",
            "gestion-e-prenotazioni",
            "gestion-de-reservations",
            "gesta-o-reservas",
            "gestio-de-reserves"
        )
        /**
         * Membership tests such as contains compare whole strings. A segment of flight-status
         * matches, while flight-status/ with a trailing slash does not.
         */
        val FLIGHT_STATUS = listOf(
            "llegadas-y-salidas",
            "estado-vuelos",
            "flight-status",
            "stato-voli",
            "statut-vols",
            "status-voos",
            "estat-vols"
        )
        val INVITATION = listOf(
            "registrese",
            "registri-s",
            "register",
            "inscrivez-vous",
            "melden-sie-sich-jetzt-an",
            "registe-se",
            "registrati",
            "registratsiya",
            "register",
            "register",
            "register"
        )
        val FORGOT_PASSWORD = listOf(
            "restablecer-password",
            "restablir-contrasenya",
            "reset-password",
            "retablir-mot-de-passe",
            "passwort-zurucksetzen",
            "redefinir-senha",
            "ripristina-password",
            "ustanovit-noviy-parol",
            "wachtwoord-opnieuw-instellen"
        )
        /**
         * The list pairs each language-prefixed path, for example es/ofertas/vuelos, with its bare
         * segment ofertas, and ends with standalone slugs such as cheap-flights. A search that
         * walks this list in order and stops at the first substring found returns the longer path
         * before the bare word whenever the input holds both.
         */
        val OFFERS = listOf(
            "es/ofertas/vuelos", // Spanish
            "ofertas",
            "en/offer/flights", // English
            "offer",
            "ca/ofertes/vol", // Catalan
            "ofertes",
            "fr/offre/vol", // French
            "offre",
            "it/offerte/voli", // Italian
            "offerte",
            "de/angebote/fluge", // German
            "angebote",
            "pt/ofertas/voo", // Portuguese
            "ofertas",
            "nl/aanbiedingen/vluchten", // Dutch
            "aanbiedingen",
            "ru/predlozheniya/reysy", // Russian
            "predlozheniya",
            "offer/flights", // English
            "offer",
            "zh/offer/flights", // Chinese
            "offer",
            "flights",
            "vuelos-baratos", // Spanish
            "cheap-flights", // English
            "vols-barats", // Catalan
            "vols-pas-cher", // French
            "offerte-voli", // Italian
            "goedkopevluchten", // Dutch
            "voos-baratos", // Portuguese
            "predlozheniya-reysov" // Russian
        )
        /**
         * A single-entry list keeps MI_IBERIA the same List<String> type as the other route
         * groups. The slashes on both sides limit a substring match to a whole path segment.
         */
        val MI_IBERIA = listOf("/mi-iberia/")
        /**
         * Every HOME entry is a two-letter lower-case segment wrapped in slashes, and the list is
         * in alphabetical order. With contains, /es/ matches a path such as /es/home but not
         * /est/. A path ending in /es without the closing slash matches nothing.
         */
        val HOME = listOf(
            "/ar/",
            "/at/",
            "/be/",
            "/br/",
            "/ch/",
            "/cl/",
            "/cn/",
            "/co/",
            "/cr/",
            "/cu/",
            "/cz/",
            "/de/",
            "/dk/",
            "/do/",
            "/dz/",
            "/ec/",
            "/es/",
            "/fi/",
            "/fr/",
            "/gb/",
            "/gr/",
            "/gt/",
            "/hu/",
            "/ie/",
            "/il/",
            "/it/",
            "/jp/",
            "/ma/",
            "/mx/",
            "/nl/",
            "/pa/",
            "/pe/",
            "/pr/",
            "/pt/",
            "/ru/",
            "/se/",
            "/sn/",
            "/sv/",
            "/us/",
            "/uy/",
            "/ve/"
        )
        /**
         * PARAMS holds navigateRoute and NAVIGATE_TO holds navigate. The constant names do not
         * mirror their values, so matching has to go by the values.
         */
        const val NAVIGATE_TO = "navigate"
        const val PARAMS = "navigateRoute"
        const val CUSTOM_SCHEMA = "mobi.iberia"
        const val IBERIA_APP = "iberia-app"
        const val MI_IBERIA_PATH = "mi-iberia"
        const val FAMILY_ACCOUNT = "household-account"
        const val TAB = "tab"
        const val IB_CARDS_DISCOUNT = "IBCARDS"
        /**
         * DynamicLinks.INVITATION_ID is invitation-id with a hyphen, while Booking.INVITATION_ID
         * below is invitationIdentifier. The two strings are unrelated despite sharing a constant
         * name.
         */
        const val INVITATION_ID = "invitation-id"
        /**
         * DynamicLinks.REELS is lower-case reels, while Booking.REELS is REELS. A case-sensitive
         * comparison treats them as different values.
         */
        const val REELS = "reels"

        /**
         * Booking is nested inside DynamicLinks, so its members read as
         * Constants.DynamicLinks.Booking.NAME. Its key values mix three styles: upper snake case,
         * PascalCase and camelCase.
         */
        object Booking {

            const val INVITATION_ID = "invitationIdentifier"

            // booking trip_type
            const val MULTI_PATH_VALUE = "3"

            // Param for entering Booking to change references params
            const val INVITATION_IDENTIFIER = "INVITATION_IDENTIFIER"
            const val USER_IDENTIFIER = "USER_IDENTIFIER"
            /**
             * The values from ReferralId down to UserCurrency are PascalCase. Anything keyed on
             * them has to match that exact capitalisation.
             */
            const val REFERRAL = "ReferralId"
            const val DEPARTURE_DATE_X = "DepartureDate"
            const val ORIGIN_X = "Origin"
            const val DESTINATION_X = "Destination"
            const val CARRIER_X = "Carrier"
            const val FLIGHT_NUMBER_X = "FlightNumber"
            const val BOOKING_CODE_X = "BookingCode"
            const val FARE_X = "FareCode"
            const val CABIN_X = "Cabin"
            const val SLICE_1 = "Slice1"
            const val SLICE_2 = "Slice2"
            /**
             * TRIP_TYPE_2 holds TripType, while TRIP_TYPE further down holds TRIP_TYPE. The two
             * exist side by side and cannot stand in for each other.
             */
            const val TRIP_TYPE_2 = "TripType"
            const val POINT_OF_SALE_COUNTRY = "PointOfSaleCountry"
            const val DISPLAY_PRICE = "DisplayedPrice"
            const val DISPLAY_PRICE_CURRENCY = "DisplayedPriceCurrency"
            const val USER_CURRENCY = "UserCurrency"

            const val PAY_WITH_AVIOS = "payWithAvios"

            const val TRIP_TYPE = "TRIP_TYPE"
            /**
             * USER_ID holds userIdentifier, the same text as Password.PASSWORD_RESET_MEMBER, while
             * USER_IDENTIFIER above holds USER_IDENTIFIER.
             */
            const val USER_ID = "userIdentifier"
            const val MARKET = "market"
            const val CUG_DISCOUNT = "code"

            // Passenger types
            const val ADT_2 = "Adult"
            const val CHILD_2 = "Child"
            const val INFANT_2 = "InfantLap"

            // Discount types
            const val LARGE_FAMILY = "familianumerosa"
            /**
             * RESIDENT holds residentCode, which is unrelated to ResidentDiscount.TYPE, whose
             * value is RES.
             */
            const val RESIDENT = "residentCode"

            const val HOME = "HOME"
            const val FROM = "FROM"
            const val REELS = "REELS"
            const val DEPARTURE_CITY = "BEGIN_CITY_01"
            const val ARRIVAL_CITY = "END_CITY_01"
            /**
             * The two youth codes, YTH and YCD, are separate constants, so a check for young
             * passengers has to test both YOUNG and YOUNG_2.
             */
            const val YOUNG = "YTH"
            const val YOUNG_2 = "YCD"
            const val CHILD = "CHD"
            const val ADULT = "ADT"
            const val SENIOR = "TCD"
            const val INFANT = "INF"

            // Fechas Booking
            const val DATE = "date"
            /**
             * A date is split over day, month and year keys for the begin side and the end side,
             * six keys in all. For example, a begin date needs BEGIN_DAY_01, BEGIN_MONTH_01 and
             * BEGIN_YEAR_01 together. DATE above is a separate lower-case key.
             */
            const val BEGIN_DAY_01 = "BEGIN_DAY_01"
            const val END_DAY_01 = "END_DAY_01"
            const val BEGIN_MONTH_01 = "BEGIN_MONTH_01"
            const val END_MONTH_01 = "END_MONTH_01"
            const val BEGIN_YEAR_01 = "BEGIN_YEAR_01"
            const val END_YEAR_01 = "END_YEAR_01"

            const val IB_GROUP = "IB_GROUP"
        }

        // Password Reset Requests Params
        object Password {
            const val PASSWORD_RESET_MEMBER = "userIdentifier"
            const val PASSWORD_RESET_TOKEN = "password_reset_token"
            /**
             * PASSWORD_RESET_TOKEN_IBZERO and TOKEN both hold token, so a lookup by either finds
             * the same entry. PASSWORD_RESET_TOKEN holds the longer password_reset_token.
             */
            const val PASSWORD_RESET_TOKEN_IBZERO = "token"
            const val RESET_PASSWORD_EXPIRATION = "exp"
            const val RESET_PASSWORD_PROGRAMME_IDENTIFIER = "IBP"
            const val RESET_PASSWORD_IDENTIFIER = "iss"
            const val TOKEN = "token"
            /**
             * IB holds lower-case ib, the same text as IBERIA_LOGO further down.
             */
            const val IB = "ib"
        }
    }

    // Password login
    object Login {
        /**
         * A Set of Char, so membership is tested one character at a time. '?' in the set is true
         * and 'a' is false, so pass?word contains a listed character and password does not. Three
         * of the six characters lie outside ASCII, so this source has to stay UTF-8.
         */
        val PASSWORD_SPECIAL_CHARS_NOT_ADMITTED = setOf(
            '&', '%', '¿', '?', '¨', '¡'
        )
        const val LOGIN_CONTEXT = "LOGIN_CONTEXT"
        const val LAST_USER_BOOKING_CALL = "PREF_LAST_CALL"
        /**
         * A plain val String, not const, so it is read through a getter at run time and cannot be
         * used as an annotation argument.
         */
        val ACCOUNT_AVIOS_REWARD = "TOTAL_REWARD"

        object Context {
            const val NORMAL = "NORMAL"
            const val CUG = "CUG"
        }
    }

    /**
     * Declaration order fixes each ordinal (EN is 0, CA is 5) and the order that values() returns.
     * valueOf needs the exact upper-case name, so valueOf("es") throws IllegalArgumentException.
     */
    enum class AvailableLanguages {
        // Translations included in application
        EN,
        ES,
        IT,
        PT,
        FR,
        CA
    }

    // Importe mínimos para poder pagar fraccionado
    object Payment {
        /**
         * A plain val String, unlike the const Int below, so it is read at run time rather than
         * copied into callers.
         */
        val FREE_2_HOURS_ON_HOLD = "free2Hours"
        /**
         * Mexico and Colombia hold the same three card codes in separate lists, so editing one
         * list leaves the other unchanged.
         */
        val MEXICO_CARDS_ALLOWED = listOf("CA", "VI", "AX")
        /**
         * A bare Int with no unit attached. Whether 5000 itself qualifies depends on whether the
         * comparison uses >= or >.
         */
        const val MEXICO_MIN_AMOUNT_FOR_INSTALLMENT = 5000
        val COLOMBIA_CARDS_ALLOWED = listOf("CA", "VI", "AX")
        val BRAZIL_CARDS_ALLOWED = listOf("CA", "VI", "EL")
        val PERU_CARDS_ALLOWED = listOf("CA", "VI", "DC")
        val CHILE_CARDS_ALLOWED = listOf("CA", "VI")
        /**
         * The only entry is CL, the same text as Countries.CHILE, written as a literal rather than
         * a reference to that constant.
         */
        val MMB_INSTALLMENT_AVAILABLE_COUNTRIES = listOf("CL")
    }

    // ON HOLD
    object OnHoldConstants {
        /**
         * These labels are lower-case phrases with spaces, kept exactly as written. The two cancel
         * labels differ only in their last word.
         */
        const val EVENT_LABEL_CANCEL_PAID_ONHOLD = "anular oh pago"
        const val EVENT_LABEL_CANCEL_FREE_ONHOLD = "anular oh gratuito"
        const val EVENT_ACTION_CANCEL_ONHOLD = "anular oh"
    }

    object Shortcut {
        // Short name
        const val SEARCH = "SHORTCUT_SEARCH"
        const val MY_TRIPS = "SHORTCUT_MYTRIPS"
        const val MY_IB_CARD = "SHORTCUT_MYIBCARD"
        const val FLIGHT_STATUS = "SHORTCUT_FLIGHT_STATUS"
    }

    object ComposableActivityStart {
        /**
         * HOME holds home, the same text as FROM_HOME. The values here mix camelCase, snake_case
         * and one upper-case entry, BAGGAGE_TRACKING, so each has to be matched exactly.
         */
        const val HOME = "home"
        const val UPGRADING = "upgrading"
        const val ANCILLARIES = "ancillaries"
        const val MORE = "more"
        const val COMPOSABLE_MODEL = "navigationComposableModel"
        const val CKI = "checkIn"
        const val SEARCH_AND_TRIPS = "search_trips"
        const val VOUCHER = "voucher"
        const val START_IN = "startIn"
        const val AIRSHUTTLE = "airShuttle"
        const val SETTINGS= "settings"
        const val BAGGAGE_TRACKING = "BAGGAGE_TRACKING"
        const val DEEPLINK_MULTI_PATH = "deeplink_multi_path"
        const val DEBUG = "debug"
        const val DEEPLINK_BKI = "deeplink_bki"
    }

    object Currency {
        object Types {
            /**
             * The Types values are upper-case three-letter ISO 4217 currency codes.
             */
            const val MXN = "MXN"
            const val EUR = "EUR"
            const val USD = "USD"
            const val CHF = "CHF"
            const val GBP = "GBP"
            const val BRL = "BRL"
            const val COP = "COP"
            const val RUB = "RUB"
            const val CLP = "CLP"
            const val ARS = "ARS"
            const val DKK = "DKK"
            const val SEK = "SEK"
            const val CRC = "CRC"
        }

        /**
         * LongCurrencies names six of the thirteen Types. EUR, USD, CHF, GBP, RUB, DKK and SEK are
         * not in it.
         */
        val LongCurrencies = listOf(Types.ARS, Types.CLP, Types.COP, Types.BRL, Types.CRC, Types.MXN)

        // Currencies supported by DCC multicurrency
        val DccCurrencies = listOf(Types.EUR, Types.CHF, Types.GBP, Types.USD)
    }

    object SocialNetwork {
        // TAG to request
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"

        const val REGISTER_TO_LOGIN = "5" // Register was pressed, then login was pressed
        const val REGISTER_TO_REGISTER = "6" // Register was pressed, then new register was pressed
        const val RESULT_CASE_KEY = "resultCaseKey"
        const val FROM_LOGIN_REMAINDER = "fromLoginRemainder"

        /**
         * There are six cases, and their ordinals follow this order: REGISTER_ZERO_FB is 0 and
         * LOGIN_COMMON_GOOGLE is 5.
         */
        enum class Case {
            REGISTER_ZERO_FB, REGISTER_ZERO_GOOGLE, REGISTER_PLUS_FB, REGISTER_PLUS_GOOGLE, LOGIN_COMMON_FB, LOGIN_COMMON_GOOGLE
        }

        /**
         * The result codes RESULT_COMPLETE (3), REGISTER_TO_LOGIN (5) and REGISTER_TO_REGISTER (6)
         * are Strings, so they compare as text.
         */
        const val RESULT_COMPLETE = "3"
        const val SUCCESS_SHORT_ENROL_RRSS = "SUCCESS_SHORT_ENROL_RRSS"
        const val SUCCESS_LONG_ENROL_RRSS = "SUCCESS_LONG_ENROL_RRSS"

        const val RESULT_STATE_KEY = "resultStateKey"
    }

    /**
     * The same text as Countries.SPAIN and DEFAULT_CONTACT_INFO_LANGUAGE, held as its own
     * constant.
     */
    const val AIR_SHUTTLE_MARKET_CODE = "ES"

    object Widget {
        /**
         * Every Widget value starts with WIDGET_ and is unique within the object. ACTION_REFRESH
         * carries no widget name.
         */
        const val IBPLUS = "WIDGET_IBPLUS"
        const val IBPLUS_ACTION_LOGIN = "WIDGET_IBPLUS_ACTION_LOGIN"
        const val IBPLUS_ACTION_PROFILE = "WIDGET_IBPLUS_ACTION_PROFILE"
        const val UPCOMING_FLIGHTS = "WIDGET_UPCOMING_FLIGHTS"
        const val UPCOMING_FLIGHTS_ACTION_SEARCH = "WIDGET_UPCOMING_FLIGHTS_ACTION_SEARCH"
        const val UPCOMING_FLIGHTS_ACTION_MMB = "WIDGET_UPCOMING_FLIGHTS_ACTION_MMB"
        const val UPCOMING_FLIGHTS_ACTION_LOGIN = "WIDGET_UPCOMING_FLIGHTS_ACTION_LOGIN"
        const val ACTION_REFRESH = "WIDGET_ACTION_REFRESH"
    }

    object IberiaNotification {

        const val URL_FROM_NOTIFICATION = "urlFromNotification"
        const val BUNDLE_FROM_SALESFORCE = "bundleFromSalesforce"
        const val NOTIFICATION_TO_SHOW = "notificationToShow"
        /**
         * TITLE, TEXT, TAG, CITY and HOURS are upper case, while Component below uses lower-case
         * keys. Even where the names match, as with TITLE, the values differ.
         */
        const val TITLE = "TITLE"
        const val TEXT = "TEXT"
        const val TAG = "TAG"
        const val CITY = "CITY"
        const val HOURS = "HOURS"

        // Constants to notifications AA,IB,Salesforce
        const val BUNDLE_FOR_NOTIFICATION_TO_SHOW = "notificationToShowBundle"
        const val BUNDLE_FOR_NOTIFICATION_INTENT = "notificationIntentBundle"
        @Deprecated("Sounled Channel Id - Not Use")
        const val NOTIFICATION_CHANNEL_IBERIA = "IBERIA_APP"
        // Name to use on the app
        const val NOTIFICATION_CHANNEL_IBERIA_NAME = "General"
        const val NOTIFICATION_CHANNEL_IBERIA_SOUND = "IBERIA_APP_SOUND"
        @Deprecated("Sounled Channel Id - Not Use")
        const val NOTIFICATION_CHANNEL_SALESFORCE = "Salesforce"
        const val NOTIFICATION_CHANNEL_SALESFORCE_SOUND = "SalesforceSound"


        // Salesforce notification's type
        object Type {

            const val SALESFORCE_DEEPLINK = "deeplink"

            const val SALESFORCE_EXTERNAL_URL = "externalUrl"

            const val NOTIFICATION_IBERIA_DEFAULT = "notificationDefault"

            const val NOTIFICATION_IBERIA_COMPOSABLE_DEFAULT = "notificationComposableDefault"

            const val PROGRESS_FLIGHT = "progressFlight"

            /**
             * This value contains literal asterisks. Kotlin's contains and equals treat them as
             * ordinary characters, so they work as wildcards only through a pattern-aware
             * comparison.
             */
            const val SALESFORCE_GENERAL_IBERIA = "*.iberia.*"

            /**
             * The same text as the first entry of DynamicLinks.CHECKIN_ONLINE, just as
             * SALESFORCE_HANDLE_BOOKING matches the first entry of DynamicLinks.MMB. These are
             * separate literals and have to be kept equal by hand.
             */
            const val SALESFORCE_AUTO_CHECKIN_ONLINE = "autocheckin-online"

            /**
             * Slashes on both sides make a substring test match only a whole flights segment.
             */
            const val SALESFORCE_FLIGHTS = "/flights/"

            const val SALESFORCE_HANDLE_BOOKING = "gestion-de-reservas"

            const val SALESFORCE_BOOKING_DISCOUNT = "bookingDiscount"
        }

        object Component {
            const val TITLE = "title"

            const val MESSAGE = "msg"

            const val PROGRESS = "progress"

            const val URL = "url"

            /**
             * NOTIFICATION_ID holds notificationsId, with an s after notification, so a key built
             * from the constant's name would not match it.
             */
            const val NOTIFICATION_ID = "notificationsId"
        }
    }

    object Analytics {
        const val LOGADO = "logado"
        const val NO_LOGADO = "no_logado"
        const val FLIGHT_RT = "RT"
        const val FLIGHT_OW = "OW"
    }

    object InstagramShare {
        const val INSTAGRAM_INTENT = "com.instagram.share.ADD_TO_STORY"
        const val INSTAGRAM_KEY = "YOUR_FACEBOOK_APP_ID"
        const val BACKGROUND_TOP_KEY = "top_background_color"
        const val BACKGROUND_BOTTOM_KEY = "bottom_background_color"
        const val INTERACTIVE_STICKER_KEY = "interactive_asset_uri"
        const val SOURCE_APPLICATION_KEY = "source_application"
        const val IMAGE_TYPE = "image/*"
        const val VIDEO_TYPE = "video/*"
        const val VIDEO_FILE_NAME = "story_video.mp4"
        const val INSTAGRAM_PACKAGE = "com.instagram.android"
    }

    object Salesforce {
        const val SALESFORCE_ATTRIBUTE_LANGUAGE = "language"
        const val SALESFORCE_ATTRIBUTE_FF = "FF"
        const val SALESFORCE_ATTRIBUTE_MARKET = "market"
        const val SALESFORCE_ATTRIBUTE_LOGOUT = "LOGOUT"
        /**
         * The logout flag is held as the text 1 or 0, not as a Boolean or an Int.
         */
        const val SALESFORCE_ATTRIBUTE_LOGOUT_TRUE = "1"
        const val SALESFORCE_ATTRIBUTE_LOGOUT_FALSE = "0"
        const val SALESFORCE_ATTRIBUTE_CONTACT_TYPE = "ContactType"
        const val NOTIFICATIONS_MARKETING_TAG = "marketing_allowed"
        const val MARKETING_NOTIFICATIONS = "MARKETING_NOTIFICATIONS"
        const val NOTIFICATIONS_CACHE_KEY = "NOTIFICATIONS_CACHE_KEY"
    }

    // List of the carriers that have upgrading
    object BKI {
        /**
         * upGradingOperators holds two-letter carrier codes. List membership is case-sensitive, so
         * ib does not match IB.
         */
        val upGradingOperators = listOf("IB", "I2", "YW")
    }

    /**
     * Each preference name is a fixed string. Anything written under an old name is no longer
     * found after that name is renamed.
     */
    const val USER_PREFERENCE = "urs_preference"
    const val PREFERENCES = "Preferences_Iberia"
    const val CREDENTIAL_PREFERENCE = "crd_preference"
    const val ENCRYPTED_TOKEN_PREFERENCE = "encrypted_token_preference"
    const val ENCRYPTED_TOKEN_SALESFORCE_PREFERENCE = "encrypted_token_salesforce_preference"
    const val TOKEN_PREFERENCE = "token_preference"
    const val TOKEN_SALESFORCE_PREFERENCE = "token_salesforce_preference"
    const val COMPLETE_USER_PREFERENCE = "complete_user_preference"
    const val SKIP_FINGERPRINT_REGISTER = "skip_fingerprint_register"
    const val TOKEN_SALESFORCE_PREFERENCE_TEST = "token_salesforce_preference_test"
    /**
     * TEMPORAL_PIN is the String 2, compared as text.
     */
    const val TEMPORAL_PIN = "2"
    const val INTENT_CARD_SCAN = 100
    const val IBERIA = "Iberia"
    const val AVIOS = "Avios"
    const val LOG_TAG = "IberiaApp"
    const val IBERIA_LOGO = "ib"
    /**
     * RIBBON_AVAILABILITY_DAYS and DAYS_FOR_RIBBON_DEFAULT both equal 3 but are independent, so
     * changing one does not change the other.
     */
    const val RIBBON_AVAILABILITY_DAYS = 3
    const val DAYS_FOR_RIBBON_DEFAULT = 3
    /**
     * Each cache key's value equals its constant's name.
     */
    const val FLIGHT_STATUS_SCHEDULE_AIRPORT_CACHE_KEY = "FLIGHT_STATUS_SCHEDULE_AIRPORT_CACHE_KEY"
    const val BOOKING_CONFIG_CACHE_KEY = "BOOKING_CONFIG_CACHE_KEY"
    const val MARKET_CACHE_KEY = "MARKET_CACHE_KEY"

    /**
     * The read and write limits are each six times the connection limit: 90 against 15.
     */
    const val HTTP_CLIENT_CONNECTION_TIMEOUT_SECONDS = 15
    const val HTTP_CLIENT_READ_TIMEOUT_SECONDS = 90
    const val HTTP_CLIENT_WRITE_TIMEOUT_SECONDS = 90

    const val IS_FROM_PAYMENT = "IS_FROM_PAYMENT"
    const val EXTRA_BIZUM_RESULT = "EXTRA_BIZUM_RESULT"
    /**
     * EXTRA_3DS_RESULT and EXTRA_3DS2_RESULT differ only by the 2 and are distinct keys.
     */
    const val EXTRA_3DS_RESULT = "3DS_RESULTS"
    const val EXTRA_3DS2_RESULT = "3DS2_RESULTS"
    const val EXTRA_PAYPAL_TOKEN = "EXTRA_PAYPAL_TOKEN"
    const val EXTRA_PAYPAL_PAYERID = "EXTRA_PAYPAL_PAYERID"
    const val EXTRA_PAYPAL_RESULT = "EXTRA_PAYPAL_RESULT"

    const val APPRATING_POPUP_SHOWAFTER: Int = 3000
    const val SALESFORCE_DMP_CONFIG_ID: String = "YOUR_SALESFORCE_DMP_CONFIG_ID"

    /**
     * The two longer role values begin with the shortest one, so a startsWith test against the
     * shortest accepts all three. Only equality tells them apart.
     */
    const val ROLE_IBERIA: String = "ROLE_IBERIA"
    const val ROLE_IBERIA_ZERO: String = "ROLE_IBERIA_ZERO"
    const val ROLE_IBERIA_PLUS: String = "ROLE_IBERIA_PLUS"

    /**
     * The card levels are upper-case words. PLATINO PRIME and INFINITA PRIME contain a space, so a
     * value written with an underscore or without the space will not match.
     */
    const val CARD_LEVEL_ORO: String = "ORO"
    const val CARD_LEVEL_PLATA: String = "PLATA"
    const val CARD_LEVEL_CLASICA: String = "CLASICA"
    const val CARD_LEVEL_PLATINO: String = "PLATINO"
    const val CARD_LEVEL_PLATINO_PRIME: String = "PLATINO PRIME"
    const val CARD_LEVEL_INFINITA: String = "INFINITA"
    const val CARD_LEVEL_INFINITAPRIME: String = "INFINITA PRIME"

    const val CARD_PLASTIC_TYPE_KID = "KIDS"

    const val IBERIA_APPRATING_EMAIL = "mobileapps@airline.example"
    const val APPRATING_SHOWN = "apprating_shown"

    const val SALESFORCE_REGISTERED = "SALESFORCE_REGISTERED"
    const val FLOW_KEY = "flow"

    // Max doc num
    const val MAX_DOC_NUM = 15

    object Otp {
        const val DEFAULT_OTP_LENGTH = 6
    }

    /**
     * The Countries values are ISO 3166-1 alpha-2 codes. The constant for Brazil is spelled
     * BRASIL.
     */
    object Countries {
        const val CHILE = "CL"
        const val COLOMBIA = "CO"
        const val SPAIN = "ES"
        const val PERU = "PE"
        const val BRASIL = "BR"
        const val MEXICO = "MX"
    }

    const val TOAST = "toastText"
    const val FROM = "from" // used in argument
    /**
     * FROM_HOME holds home, the same text as ComposableActivityStart.HOME.
     */
    const val FROM_HOME = "home"
    const val FROM_TRIP_TAB = "tripTab"
    const val INLINE_CONTENT_KEY = "ICON_ID"

    const val INTENT_LAUNCH_CHECKIN = "launch"
    const val INTENT_LOCATOR = "locator"
    /**
     * INTENT_SURNAME holds surname, the same text as DynamicLinks.SURNAME.
     */
    const val INTENT_SURNAME = "surname"
    const val INTENT_FF = "frequent_flyer"

    const val FLOW_ID_KEY = "flowId"

    const val CORPORATE_DISCOUNT = "CORPORATE"
    const val DYNAMIC_DISCOUNT = "DYNAMIC_PRICING"
    const val DUMBO_DISCOUNT = "DUMBO_DISCOUNT"

    const val CHANGE_ORDER_MODEL = "changeOrderModel"
    const val INVOICE_REQUEST_MODEL = "invoiceRequestModel"
    const val MMB_PASSENGER_RESULT = "wasSaved"
    const val SEAT_SELECTION_RESULT = "seatSelected"
    const val BLACKLIST = "bookings_blacklist"
    const val REDEMPTION_RESULT = "REDEMPTION_RESULT"
    const val MORE_NEW_ANIMATON = "MORE_NEW_ANIMATON"
    const val REDEMPTION_SWITCH_ENABLED = "REDEMPTION_SWITCH_ENABLED"
    const val FIRST_BOOT_NOTIFICATION = "FIRST_BOOT_NOTIFICATION"
    const val SURVEY_RETURN = "survey_return"
    const val PREF_KEY_LOGIN_DATA = "pref_key_login_data"
    const val CALBEDEX_ME_CUSTOMER_ID = "calbedex_me_customer_id"

    // Minimum elements a picker must have to show a search input
    const val MINIMUM_ELEMENTS_TO_SHOW_SEARCH_ON_PICKER = 10

    object StopOver {
        const val MADRID = "HOLAMADRID"
        const val AIRPORT_CODE_MAD = "MAD"
    }

    object PathRoutes {
        const val DEFAULT_FILES_PATH = "image/*"
    }

    object Cryptographic {
        /**
         * ANDROID_KEY_STORE is the provider name that KeyStore.getInstance accepts for the
         * platform key store. KEY_NAME is the alias string used to look up an entry there.
         */
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val KEY_NAME = "IBLOGIN"
        /**
         * PREF_ENCRYPTED_PASS and PREF_ENCRYPTED_PASS_IV are separate keys, so anything stored
         * under one and needed alongside the other has to be written and read as a pair.
         */
        const val PREF_ENCRYPTED_PASS = "PREF_ENCRYPTED_PASS"
        const val PREF_ENCRYPTED_PASS_IV = "PREF_ENCRYPTED_PASS_IV"
        const val PREF_USER = "PREF_USER"
    }

    // Main app
    object More {
        const val HELP_US_IMPROVE = "https://research.example/to/IBM2PDil?"
        const val HOTEL_WEBSITE = "https://www.booking.com/partnerships?aid=384066&label=apptravel-link-384066-click%E2%80%9D"
    }

    object SeatBoot {
        //Analytics Params
        const val EVENT_CATEGORY = "seatboost banner"
        /**
         * The event values are kept exactly as written. EVENT_CATEGORY contains a space.
         */
        const val EVENT_ACTION_YES = "yes"
        const val EVENT_ACTION_NO = "no"
        const val EVENT_ACTION_CLICK = "clic"
    }

    object SeatMap360 {
        const val CABIN_SEAT = "cabin"
        const val LAYOUT_AC = "ac"
    }

    object SurveyConstants {
        //Cabins
        const val DEPARTURE_CABIN_PARAM = "IDA"
        const val ARRIVAL_CABIN_PARAM = "VUELTA"

        //Analytics
        const val ACTION_IBERIA_PASS = "valoracion ibpass"
        const val CLOSE = "cerrar"

        //Analytics Params
        const val CATEGORY_IBERIA_PASS = "encuesta ibpass"
        const val EVENT_CATEGORY = "CSAT_apps"
        const val EVENT_ACTION_CKI = "CSAT-CKI-Android"
        const val EVENT_ACTION_BKI = "CSAT-BKI-Android"
        const val RATING = "Rating"
        const val COUNTER = "Counter"
        /**
         * SUPPORTED_LANG holds the same six codes as AvailableLanguages, but as Strings and in a
         * different order. Comparing by name works, since AvailableLanguages.EN.name is EN, but
         * matching list indices to ordinals does not: ES is at index 2 here and has ordinal 1
         * there.
         */
        val SUPPORTED_LANG = listOf("EN", "PT", "ES", "FR", "IT", "CA")
    }

    object APIS {
        /**
         * OPTION_ITEM_ID_NONE and DOC.NONE_CODE both hold NONE.
         */
        const val GENDER_MALE = "MALE"
        const val GENDER_FEMALE = "FEMALE"
        const val OPTION_ITEM_ID_NONE = "NONE"

        /**
         * NIE_CODE and RESIDENT_NIE both hold TR, while NIE holds NIE. The DNI code has three
         * spellings, DNI, DN and Nationality ID, and the last contains a space.
         */
        object DOC {
            const val PASSPORT_CODE = "PSPT"
            const val DNI_CODE = "DNI"
            const val DNI_CODE_2 = "DN"
            const val DNI_CODE_3 = "Nationality ID"
            const val NIE_CODE = "TR"
            const val GREEN_CARD_CODE = "GREENCARD"
            const val RESIDENT_CARD_CODE = "RESCARD"
            const val NONE_CODE = "NONE"
            const val VISA_CODE = "VISA"
            const val NIE = "NIE"
            const val RESIDENT_NIE = "TR"
            const val MINOR = "MR"
            const val DNI_OR_NIE = "NI"
        }

        object OCR {
            const val IDCARD_OCR = "ID-1"
            const val PASSPORT_OCR = "ID-3"
        }
    }

    object CheckIn {
        const val CARRIER_CONNECT_URL = "https://link.oneworld.com/redirect/dangerous-goods/"
    }

    // ResidentDiscount Differenciate between Canary and Baleares
    object ResidentDiscount {
        /**
         * Each region has a two-letter key and an upper-case name as separate constants. Nothing
         * here links BP to BALEARES, so any mapping between them lives where they are used, and a
         * new region needs both constants.
         */
        const val TYPE = "RES"
        const val BALEARES_KEY = "BP"
        const val BALEARES = "BALEARES"
        const val CANARIAS_KEY = "RC"
        const val CANARIAS = "CANARIAS"
        const val MELILLA_KEY = "RM"
        const val MELILLA = "MELILLA"
    }

    // LargeFamilyDiscount Differentiate between general and special large family
    object LargeFamilyDiscount {
        /**
         * LargeFamilyDiscount follows the same key-and-name pairing, F1 with GENERAL and F2 with
         * SPECIAL, under the type code LGF.
         */
        const val TYPE = "LGF"
        const val GENERAL_KEY = "F1"
        const val GENERAL = "GENERAL"
        const val SPECIAL_KEY = "F2"
        const val SPECIAL = "SPECIAL"
    }

    object CalbedexMe {
        const val ACCOUNT_ID = "YOUR_STORIFYME_ACCOUNT_ID"

        /**
         * LANG is a prefix: joined with a language code it gives, for example, lang-en. LANG_ALL
         * is a complete tag on its own.
         */
        const val LANG = "lang-"
        const val LANG_ALL = "lang-all"
        const val KEY = "YOUR_STORIFYME_API_KEY"
    }

    // points voucher
    object PointsCalculation {
        const val TIER_POINTS = "TIER_POINTS"
        /**
         * PointsCalculation.AVIOS is the upper-case AVIOS, unlike the top-level AVIOS, which is
         * Avios.
         */
        const val AVIOS = "AVIOS"
        const val FARE = "FARE"
    }

    // payment methods constants
    object PaymentsMethods {
        /**
         * Every payment method value equals its constant's name; for example, GOOGLE_PAY holds
         * GOOGLE_PAY. VOUCHER here is upper case, while ComposableActivityStart.VOUCHER is
         * voucher.
         */
        const val CREDIT_CARD = "CREDIT_CARD"
        const val BIZUM = "BIZUM"
        const val PAYPAL = "PAYPAL"
        const val IBERIA_PAY = "IBERIA_PAY"
        const val GOOGLE_PAY = "GOOGLE_PAY"
        const val MERCADO_PAGO = "MERCADO_PAGO"
        const val NEMURU = "NEMURU"
        const val INSTALLMENT_PAYMENT = "INSTALLMENT_PAYMENT"
        const val VOUCHER = "VOUCHER"
    }
}
