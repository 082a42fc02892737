/*
 * Pairs each analytics parameter with two key strings, firebaseValue and tealiumValue, so one
 * logical parameter can be sent under a different name to each of two destinations. Callers pick a
 * constant and read whichever property matches where they are sending. The enum holds no state and
 * no logic beyond these constant pairs. In the numbered groups, firebaseValue carries a suffix
 * such as _ep122 or _up10 that tealiumValue drops, while many other entries use one identical
 * string for both.
 */
package com.quanorex.android.common.analytics

/**
 * Both properties are fixed per constant, and neither is unique across the enum. Looking a
 * constant up by either string can therefore match more than one entry; only the constant itself
 * is a unique identifier.
 */
enum class AnalyticsParameters(val firebaseValue: String, val tealiumValue: String) {
    /**
     * This first group passes the same unsuffixed string as both keys.
     */
    SHIPPING("shipping", "shipping"),
    CURRENCY("currency", "currency"),
    TAX("tax", "tax"),
    TRANSACTION_ID("transaction_id", "transaction_id"),
    VALUE("value", "value"),
    PRICE("price", "price"),
    /**
     * ELEGIBLE_BONO and ELEGIBLEBONO further down hold exactly the same pair, so either constant
     * produces the same keys on both sides.
     */
    ELEGIBLE_BONO("elegibleBono", "elegibleBono"),

    /**
     * From here, firebaseValue is tealiumValue plus a lowercase _ep or _up suffix, e.g.
     * EVENT_ACTION_EP122 gives event_action_ep122 and event_action, and IDFA_UP10 gives idfa_up10
     * and idfa. Renaming one side without the other splits the parameter across destinations.
     */
    EVENT_ACTION_EP122("event_action_ep122", "event_action"),
    EVENT_CATEGORY_EP121("event_category_ep121", "event_category"),
    EVENT_LABEL_EP123("event_label_ep123", "event_label"),
    SCREEN_NAME_EP124("screen_name_ep124", "screen_name"),
    LANGUAGE_EP1("language_ep1", "language"),
    PROCESS_EP95("process_ep95", "process"),
    IDFA_UP10("idfa_up10", "idfa"),
    USER_STATUS_UP1("user_status_up1", "user_status"),
    USER_LEVEL_UP2("user_level_up2", "user_level"),
    USER_ID_UP4("user_id_up4", "user_id"),
    USER_SEGMENT_UP6("user_segment_up6", "user_segment"),
    HASH_EID_UP8("hash_eid_up8", "hash_eid"),
    HASH_EBKI_UP9("hash_ebki_up9", "hash_ebki"),
    AVIOS_EP100("avios_ep100", "avios"),

    TOTAL_PRICE_EP47("total_price_ep47", "total_price"),
    TOTAL_PRICE_WITHOUT_TAXES_EP48("total_price_without_taxes_ep48", "total_price_without_taxes"),
    TOTAL_TAXES_EP49("total_taxes_ep49", "total_taxes"),
    VOUCHER_USED_EP50("voucher_used_ep50", "voucher_used"),
    CASH_AVIOS_USED_EP51("cash_avios_used_ep51", "cash_avios_used"),
    VOUCHER_RECORD_EP55("voucher_record_ep55", "voucher_record"),
    VOUCHER_DISCOUNT_EP57("voucher_discount_ep57", "voucher_discount"),
    /**
     * CURRENCY_EP97 shares tealiumValue currency with CURRENCY, while its firebaseValue
     * currency_ep97 differs from currency. The two constants therefore collide only on the tealium
     * side.
     */
    CURRENCY_EP97("currency_ep97", "currency"),
    REFERENCE_EP98("reference_ep98", "reference"),
    ORDER_ID_EP99("order_id_ep99", "order_id"),
    POLICY_EP59("policy_ep59", "policy"),
    INSURANCE_TYPE_EP60("insurance_type_ep60", "insurance_type"),
    INSURANCE_TOTAL_EP61("insurance_total_ep61", "insurance_total"),
    INSURANCE_PROVIDER_EP62("insurance_provider_ep62", "insurance_provider"),
    BAGGAGE_TOTAL_PRICE_EP63("baggage_total_price_ep63", "baggage_total_price"),
    BAGGAGE_TOTAL_EP64("baggage_total_ep64", "baggage_total"),
    BAGGAGES_15_TOTAL_EP65("baggages_15_total_ep65", "baggages_15_total"),
    BAGGAGES_15_TOTAL_PRICE_EP66("baggages_15_total_price_ep66", "baggages_15_total_price"),
    BAGGAGES_23_TOTAL_EP67("baggages_23_total_ep67", "baggages_23_total"),
    BAGGAGES_23_TOTAL_PRICE_EP68("baggages_23_total_price_ep68", "baggages_23_total_price"),
    BAGGAGES_32_TOTAL_EP69("baggages_32_total_ep69", "baggages_32_total"),
    BAGGAGES_32_TOTAL_PRICE_EP70("baggages_32_total_price_ep70", "baggages_32_total_price"),
    SPEQ_TOTAL_PRICE_EP71("speq_total_price_ep71", "speq_total_price"),
    SPEQ_TOTAL_EP72("speq_total_ep72", "speq_total"),
    SPEQ_GOLF_TOTAL_EP73("speq_golf_total_ep73", "speq_golf_total"),
    SPEQ_GOLF_TOTAL_PRICE_EP74("speq_golf_total_price_ep74", "speq_golf_total_price"),
    SPEQ_SKY_TOTAL_EP75("speq_sky_total_ep75", "speq_sky_total"),
    SPEQ_SKY_TOTAL_PRICE_EP76("speq_sky_total_price_ep76", "speq_sky_total_price"),
    SPEQ_BIKE_TOTAL_EP77("speq_bike_total_ep77", "speq_bike_total"),
    SPEQ_BIKE_TOTAL_PRICE_EP78("speq_bike_total_price_ep78", "speq_bike_total_price"),
    SEATS_TOTAL_PRICE_EP79("seats_total_price_ep79", "seats_total_price"),
    SEATS_TOTAL_EP80("seats_total_ep80", "seats_total"),


    /**
     * This block mixes suffixed snake_case keys, such as market_ep2, with unsuffixed camelCase
     * keys, such as paisOrigen, which keep the same string on both sides.
     */
    MARKET_EP2("market_ep2", "market"),
    PAISORIGEN("paisOrigen", "paisOrigen"),
    PAISDESTINO("paisDestino", "paisDestino"),
    SEARCH_ORIGIN_EP9("search_origin_ep9", "search_origin"),
    AEROPUERTODESTINO("aeropuertoDestino", "aeropuertoDestino"),
    FLIGHT_TYPE_EP10("flight_type_ep10", "flight_type"),
    SEARCH_OD_EP7("search_od_ep7", "search_od"),
    SEARCH_COUNTRIES_EP8("search_countries_ep8", "search_countries"),
    FECHAIDA("fechaida", "fechaida"),
    ADVANCE_PURCHASE_EP33("advance_purchase_ep33", "advance_purchase"),
    LENGTH_STAY_EP34("length_stay_ep34", "length_stay"),

    PAX_TOTAL_EP41("pax_total_ep41", "pax_total"),
    PAX_ADULT_EP37("pax_adult_ep37", "pax_adult"),
    PAX_INFANT_EP38("pax_infant_ep38", "pax_infant"),
    PAX_CHILD_EP39("pax_child_ep39", "pax_child"),
    FECHAVUELTA("fechavuelta", "fechavuelta"),
    LARGE_FAMILY_EP42("large_family_ep42", "large_family"),
    RESIDENT_CODE_EP43("resident_code_ep43", "resident_code"),
    MEMBER_EP44("member_ep44", "member"),
    IBPLUS_HOLDER_EP45("ibplus_holder_ep45", "ibplus_holder"),
    FLIGHT_HAUL_EP12("flight_haul_ep12", "flight_haul"),


    /**
     * Keys are case-sensitive. For FAREFAMILIESIDA and TARIFABARATAIDA, tealiumValue has a
     * lowercase letter where firebaseValue has an uppercase one (fareFamiliesIda versus
     * farefamiliesIda). The Vuelta entries keep identical casing on both sides.
     */
    FAREFAMILIESIDA("fareFamiliesIda", "farefamiliesIda"),
    TARIFABARATAIDA("tarifaBarataIda", "tarifabarataIda"),
    HORARIOIDA("horarioIda", "horarioIda"),
    OPERADORAIDA("operadoraIda", "operadoraIda"),
    ELEGIBLEBONO("elegibleBono", "elegibleBono"),
    FAREFAMILIESVUELTA("fareFamiliesVuelta", "fareFamiliesVuelta"),
    TARIFABARATAVUELTA("tarifaBarataVuelta", "tarifaBarataVuelta"),
    HORARIOVUELTA("horarioVuelta", "horarioVuelta"),
    OPERADORAVUELTA("operadoraVuelta", "operadoraVuelta"),

    /**
     * Most firebaseValue strings here end in an uppercase EP suffix (slice_1_routing_EP13), while
     * the cabin pair uses lowercase ep25 and ep26. Any code that builds or compares these keys
     * must keep the exact casing shown.
     */
    SLICE_1_ROUTING_EP13("slice_1_routing_EP13", "slice_1_routing"),
    SLICE_2_ROUTING_EP14("slice_2_routing_EP14", "slice_2_routing"),
    SLICE_1_FLIGHTS_EP17("slice_1_flights_EP17", "slice_1_flights"),
    SLICE_2_FLIGHTS_EP18("slice_2_flights_EP18", "slice_2_flights"),
    SLICE_1_OPERATOR_EP21("slice_1_operator_EP21", "slice_1_operator"),
    SLICE_2_OPERATOR_EP22("slice_2_operator_EP22", "slice_2_operator"),
    SLICE_1_CABIN_EP25("slice_1_cabin_ep25", "slice_1_cabin"),
    SLICE_2_CABIN_EP26("slice_2_cabin_ep26", "slice_2_cabin"),
    SLICE_1_FARE_FAMILY_EP29("slice_1_fare_family_EP29", "slice_1_fare_family"),
    SLICE_2_FARE_FAMILY_EP30("slice_2_fare_family_EP30", "slice_2_fare_family"),


    /**
     * This block returns to the lowercase suffix pattern, e.g. AVIOS_USED_EP101 gives
     * avios_used_ep101 and avios_used.
     */
    AVIOS_USED_EP101("avios_used_ep101", "avios_used"),
    AVIOS_EARNED_EP102("avios_earned_ep102", "avios_earned"),
    PAYMENT_METHOD_EP105("payment_method_ep105", "payment_method"),
    DOWNLOAD_FORMAT_EP106("download_format_ep106", "download_format"),

    /**
     * From here to the end, each constant passes the same string twice. The two arguments are
     * still separate, so a rename has to edit both to keep the destinations aligned.
     */
    SEARCH_DEST("search_dest", "search_dest"),
    SEARCH_DEST_NAME("search_dest_name", "search_dest_name"),
    SEARCH_CITY("search_city", "search_city"),
    SEARCH_COUNTRY("search_country", "search_country"),
    SLICE_1_DATE("slice_1_date", "slice_1_date"),
    SLICE_2_DATE("slice_2_date", "slice_2_date"),
    SLICE_3_DATE("slice_3_date", "slice_3_date"),
    SLICE_4_DATE("slice_4_date", "slice_4_date"),
    SLICE_1_RESULTS("slice_1_results", "slice_1_results"),
    SLICE_2_RESULTS("slice_2_results", "slice_2_results"),
    SLICE_3_RESULTS("slice_3_results", "slice_3_results"),
    SLICE_4_RESULTS("slice_4_results", "slice_4_results"),
    NIGHTS("nights", "nights"),
    PMR("pmr", "pmr"),
    BOOKING_CLASS("booking_class", "booking_class"),
    CHEAPEST_FARE("cheapest_fare", "cheapest_fare"),
    DYNAMIC_PRICING("dynamic_pricing", "dynamic_pricing"),
    DYNAMIC_PRICING_SEAT("dynamic_pricing_seat", "dynamic_pricing_seat"),
    ELIGIBLE_VOUCHER("eligible_voucher", "eligible_voucher"),
    VOUCHER_SHOWN("voucher_shown", "voucher_shown"),
    VOUCHER_AMOUNT("voucher_amount", "voucher_amount"),
    BOB("bob", "bob"),
    PROVIDER("provider", "provider"),
    AIRPORT_SEG("airport_seg", "airport_seg"),
    BP_TYPE("bp_type", "bp_type"),
    CHECKIN_BY("checkin_by", "checkin_by"),
    APIS_COMPLETED("apis_completed", "apis_completed"),
    PURCHASE_DATE("purchase_date", "purchase_date"),
    ORIGINAL_DATE("original_date", "original_date"),
    SLICE_1_ORIGINAL_DATE("slice_1_original_date", "slice_1_original_date"),
    SLICE_2_ORIGINAL_DATE("slice_2_original_date", "slice_2_original_date"),
    SLICE_3_ORIGINAL_DATE("slice_3_original_date", "slice_3_original_date"),
    SLICE_4_ORIGINAL_DATE("slice_4_original_date", "slice_4_original_date"),
    /**
     * The semicolon closes the constant list, and the enum declares no further members. A new
     * parameter needs only a new constant with both keys filled in.
     */
    PLATFORM_SOURCE("platform_source", "platform_source");

}
