/*
 * Maps each analytics parameter to the key string it is sent under in two outputs: firebaseValue
 * for one and tealiumValue for the other. The enum holds no behaviour. Callers pick a constant and
 * read the property that matches the output they are writing to. Most firebase keys carry a
 * numeric suffix such as _ep47 or _up4 that the tealium key drops, so TOTAL_PRICE_EP47 yields
 * "total_price_ep47" for firebase and "total_price" for tealium. Neither column is unique across
 * constants, so a key string cannot always be mapped back to a single constant.
 */
package com.quanorex.android.common.common.analytics

/**
 * Both properties are set at declaration and are read-only. The enum's name and ordinal are
 * independent of them, so renaming or reordering constants changes no emitted key, while editing a
 * string does.
 */
enum class AnalyticsParameters(val firebaseValue: String, val tealiumValue: String) {
    /**
     * Constants down to QUANTITY use the same plain key in both columns, so either property gives
     * the same string.
     */
    SHIPPING("shipping", "shipping"),
    CURRENCY("currency", "currency"),
    TAX("tax", "tax"),
    TRANSACTION_ID("transaction_id", "transaction_id"),
    AFFILIATION("affiliation", "affiliation"),
    VALUE("value", "value"),
    PRICE("price", "price"),
    INDEX("index", "index"),
    ITEM_ID("item_id", "item_id"),
    ITEM_NAME("item_name", "item_name"),
    ITEM_CATEGORY("item_category", "item_category"),
    ITEM_CATEGORY2("item_category2", "item_category2"),
    ITEM_CATEGORY3("item_category3", "item_category3"),
    ITEM_VARIANT("item_variant", "item_variant"),
    ITEM_BRAND("item_brand", "item_brand"),
    QUANTITY("quantity", "quantity"),
    /**
     * From here on, the firebase key usually ends in an _epN suffix that the tealium key omits:
     * EVENT_ACTION_EP122 gives "event_action_ep122" and "event_action".
     */
    EVENT_ACTION_EP122("event_action_ep122", "event_action"),
    EVENT_CATEGORY_EP121("event_category_ep121", "event_category"),
    EVENT_LABEL_EP123("event_label_ep123", "event_label"),
    /**
     * It has the same two keys as PLATFORM_SOURCE further down, so values sent with either
     * constant land under one key.
     */
    EVENT_PLATFORM("platform_source", "platform_source"),
    SCREEN_NAME_EP124("screen_name_ep124", "screen_name"),
    LANGUAGE_EP1("language_ep1", "language"),
    PROCESS_EP95("process_ep95", "process"),
    QM_SESSION("quantum_session", "quantum_session"),
    /**
     * These keys follow the same rule with an _upN suffix: "idfa_up10" for firebase and "idfa" for
     * tealium.
     */
    IDFA_UP10("idfa_up10", "idfa"),
    USER_STATUS_UP1("user_status_up1", "user_status"),
    /**
     * Unlike its neighbours, this key has no numeric suffix and keeps mixed case in both columns.
     * That keeps it distinct from the "user_status" that USER_STATUS_UP1 sends to tealium.
     */
    USER_STATUS_APP("user_status_APP", "user_status_APP"),
    USER_LEVEL_UP2("user_level_up2", "user_level"),
    USER_ID_UP4("user_id_up4", "user_id"),
    USER_SEGMENT_UP6("user_segment_up6", "user_segment"),
    HASH_EID_UP8("hash_eid_up8", "hash_eid"),
    AVIOS_EP100("avios_ep100", "avios"),
    TOTAL_PRICE_EP47("total_price_ep47", "total_price"),
    TOTAL_PRICE_WITHOUT_TAXES_EP48(
        "total_price_without_taxes_ep48", "total_price_without_taxes"
    ),
    TOTAL_TAXES_EP49("total_taxes_ep49", "total_taxes"),
    VOUCHER_USED_EP50("voucher_used_ep50", "voucher_used"),
    CASH_AVIOS_USED_EP51("cash_avios_used_ep51", "cash_avios_used"),
    VOUCHER_RECORD_EP55("voucher_record_ep55", "voucher_record"),
    VOUCHER_DISCOUNT_EP57("voucher_discount_ep57", "voucher_discount"),
    /**
     * Its tealium key "currency" is also the tealium key of CURRENCY, so only the firebase column
     * separates the two.
     */
    CURRENCY_EP97("currency_ep97", "currency"),
    REFERENCE_EP98("reference_ep98", "reference"),
    ORDER_ID_EP99("order_id_ep99", "order_id"),
    SURNAME("surname", "surname"),
    INSURANCE_TYPE_EP60("insurance_type_ep60", "insurance_type"),
    INSURANCE_TOTAL_EP61(
        "insurance_total_price_ep61", "insurance_total_price"
    ),
    INSURANCE_PROVIDER_EP62("insurance_provider_ep62", "insurance_provider"),
    BAGGAGE_TOTAL_PRICE_EP63(
        "baggage_total_price_ep63", "baggage_total_price"
    ),
    BAGGAGE_TOTAL_EP64("baggage_total_ep64", "baggage_total"),
    BAGGAGES_15_TOTAL_EP65("baggages_15_total_ep65", "baggages_15_total"),
    BAGGAGES_15_TOTAL_PRICE_EP66(
        "baggages_15_total_price_ep66", "baggages_15_total_price"
    ),
    BAGGAGES_23_TOTAL_EP67("baggages_23_total_ep67", "baggages_23_total"),
    BAGGAGES_23_TOTAL_PRICE_EP68(
        "baggages_23_total_price_ep68", "baggages_23_total_price"
    ),
    BAGGAGES_32_TOTAL_EP69("baggages_32_total_ep69", "baggages_32_total"),
    BAGGAGES_32_TOTAL_PRICE_EP70(
        "baggages_32_total_price_ep70", "baggages_32_total_price"
    ),
    SPEQ_TOTAL_PRICE_EP71("speq_total_price_ep71", "speq_total_price"),
    SPEQ_TOTAL_EP72("speq_total_ep72", "speq_total"),
    SPEQ_GOLF_TOTAL_EP73("speq_golf_total_ep73", "speq_golf_total"),
    SPEQ_GOLF_TOTAL_PRICE_EP74(
        "speq_golf_total_price_ep74", "speq_golf_total_price"
    ),
    SPEQ_SKY_TOTAL_EP75("speq_sky_total_ep75", "speq_sky_total"),
    SPEQ_SKY_TOTAL_PRICE_EP76(
        "speq_sky_total_price_ep76", "speq_sky_total_price"
    ),
    SPEQ_BIKE_TOTAL_EP77("speq_bike_total_ep77", "speq_bike_total"),
    SPEQ_BIKE_TOTAL_PRICE_EP78(
        "speq_bike_total_price_ep78", "speq_bike_total_price"
    ),
    SEATS_TOTAL_EP80("seats_total_ep80", "seats_total"),
    SEATS_XL_TOTAL_EP81("seats_xl_total_ep81", "seats_xl_total"),
    SEATS_XL_PRICE_EP82("seats_xl_price_ep82", "seats_xl_price"),
    SEATS_UP_FRONT_TOTAL_EP83(
        "seats_up_front_total_ep83", "seats_up_front_total"
    ),
    SEATS_UP_FRONT_TOTAL_PRICE_EP84(
        "seats_up_front_total_price_ep84", "seats_up_front_total_price"
    ),
    SEATS_EMERGENCY_TOTAL_EP85(
        "seats_emergency_total_ep85", "seats_emergency_total"
    ),
    SEATS_EMERGENCY_TOTAL_PRICE_EP86(
        "seats_emergency_total_price_ep86", "seats_emergency_total_price"
    ),
    SEATS_STANDARD_TOTAL_EP87(
        "seats_standard_total_ep87", "seats_standard_total"
    ),
    SEATS_STANDARD_TOTAL_PRICE_EP88(
        "seats_standard_total_price_ep88", "seats_standard_total_price"
    ),
    SEATS_PROMO_TOTAL_EP89("seats_promo_total_ep89", "seats_promo_total"),
    SEATS_PROMO_TOTAL_PRICE_EP90(
        "seats_promo_total_price_ep90", "seats_promo_total_price"
    ),
    PRIORITY_BOARDING_TOTAL_EP91(
        "priority_boarding_total_ep91", "priority_boarding_total"
    ),
    PRIORITY_BOARDING_TOTAL_PRICE_EP92(
        "priority_boarding_total_price_ep92", "priority_boarding_total_price"
    ),
    FLEXIBILITY_TYPE_EP93("flexibility_type_ep93", "flexibility_type"),
    FLEXIBILITY_TOTAL_PRICE_EP94(
        "flexibility_total_price_ep94", "flexibility_total_price"
    ),
    MARKET_EP2("market_ep2", "market"),
    SEARCH_ORIGIN_EP9("search_origin_ep9", "search_origin"),
    FLIGHT_TYPE_EP10("flight_type_ep10", "flight_type"),
    SEARCH_OD_EP7("search_od_ep7", "search_od"),
    SEARCH_COUNTRIES_EP8("search_countries_ep8", "search_countries"),
    ADVANCE_PURCHASE_EP33("advance_purchase_ep33", "advance_purchase"),
    LENGTH_STAY_EP34("length_stay_ep34", "length_stay"),
    PAX_TOTAL_EP41("pax_total_ep41", "pax_total"),
    PAX_ADULT_EP37("pax_adult_ep37", "pax_adult"),
    PAX_INFANT_EP38("pax_infant_ep38", "pax_infant"),
    PAX_CHILD_EP39("pax_child_ep39", "pax_child"),
    LARGE_FAMILY_EP42("large_family_ep42", "large_family"),
    RESIDENT_CODE_EP43("resident_code_ep43", "resident_code"),
    MEMBER_EP44("member_ep44", "member"),
    FLIGHT_HAUL_EP12("flight_haul_ep12", "flight_haul"),
    ROUTING_EP13("routing_ep13", "routing"),
    /**
     * The firebase key keeps an upper-case EP. Key strings compare case-sensitively, so
     * "slice_2_routing_EP14" and "slice_2_routing_ep14" are different keys.
     */
    SLICE_2_ROUTING_EP14("slice_2_routing_EP14", "slice_2_routing"),
    FLIGHTS_EP14("flights_ep14", "flights"),
    OPERATOR_EP15("operator_ep15", "operator"),
    CABIN_EP16("cabin_ep16", "cabin"),
    FARE_FAMILY_EP17("fare_family_ep17", "fare_family"),
    SLICE_1_CABIN_EP25("slice_1_cabin_ep25", "slice_1_cabin"),
    SLICE_2_CABIN_EP26("slice_2_cabin_ep26", "slice_2_cabin"),
    /**
     * Both slice fare-family firebase keys use the same upper-case EP form.
     */
    SLICE_1_FARE_FAMILY_EP29("slice_1_fare_family_EP29", "slice_1_fare_family"),
    SLICE_2_FARE_FAMILY_EP30("slice_2_fare_family_EP30", "slice_2_fare_family"),
    /**
     * Both columns use the same camelCase key with no suffix, unlike the snake_case keys around
     * it.
     */
    HORARIOIDA("horarioIda", "horarioIda"),
    HORARIOVUELTA("horarioVuelta", "horarioVuelta"),
    AVIOS_USED_EP101("avios_used_ep101", "avios_used"),
    AVIOS_EARNED_EP102("avios_earned_ep102", "avios_earned"),
    PAYMENT_METHOD_EP105("payment_method_ep105", "payment_method"),
    DOWNLOAD_FORMAT_EP106("download_format_ep106", "download_format"),
    PLATFORM_SOURCE("platform_source", "platform_source"),
    STEP_96("step_ep96", "step"),
    /**
     * The keys use ib_pass rather than any part of the constant name, so trace this parameter by
     * its key strings, not by its name.
     */
    IBERIA_PASS("ib_pass_ep125", "ib_pass"),
    /**
     * The three UTM constants send the bare words "source", "medium" and "campaign" in both
     * columns, with no utm prefix.
     */
    UTM_SOURCE("source", "source"),
    UTM_MEDIUM("medium", "medium"),
    UTM_CAMPAIGN("campaign", "campaign"),
    USER_CUG_EP131(
        "user_cug_ep131", "user_cug"
    ),
    FLIGHT_STATUS_EP_114("flight_status_ep114", "flight_status"),
    /**
     * The key sent is "upg_type_ep118". The number in the constant name appears in neither string.
     */
    UPG_TYPE_EP_18("upg_type_ep118", "upg_type"),
    IB_PLUS_HOLDER_EP_45("ibplus_holder_ep45", "ibplus_holder");
}
