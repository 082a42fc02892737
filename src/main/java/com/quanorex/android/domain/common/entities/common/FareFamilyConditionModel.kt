/*
 * Models a fare family with cabin and commercial labels plus its conditions, each tied to a
 * Condition entry that carries a string value. Lookups scan the conditions in list order and
 * return the first entry whose code matches, or null when none does. Every class here is
 * Serializable, so any nested model added must stay Serializable too.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class FareFamilyConditionModel(
    val cabinType: String,
    val cabinDescription: String,
    val commercialCode: String,
    val commercialName: String,
    val commercialNameES: String,
    val priority: Int = 0,
    val conditions: List<ConditionResponseModel>,
    val observations: List<Observation>,
    val conditionsPriority: List<String>,
) : Serializable {
    /**
     * Only the first hand baggage entry is returned, and later entries with the same code are
     * ignored.
     */
    fun getHandBaggageCondition(): ConditionResponseModel? = conditions.firstOrNull { it.code == Condition.HAND_BAGGAGE }

    fun getBaggageCondition(): ConditionResponseModel? = conditions.firstOrNull { it.code == Condition.BAGGAGE }

    /**
     * Matching compares enum entries, not their value strings, and UNKNOWN is one of the entries.
     */
    enum class Condition(val value: String) {
        HAND_BAGGAGE("EQMANO"),
        BAGGAGE("EQBODEGA"),
        MEAL("COMIDA"),
        SEAT("ASIENTO"),
        SEAT_24("ASIENTO24H"),
        CHANGE("CAMBIO"),
        REFUND("REEMBOLSO"),
        SEAT_XL("ASIENTOXL"),
        BOARDING_PRIORITY("EMBARQUE"),
        AVIOS("AVIO"),
        VIP("SALAVIP"),
        AIRPORT("AEROPUERTO"),
        WIFI("WIFI"),
        CABINA("CABINA"),
        CHECK_IN_DESK("CHECKINDESK"),
        PREFERRED_SEAT("ASIENTOPREFERENTE"),
        PRIOR_BAGGAGE("EQPPRIOR"),
        FRONT_SEAT("ASIENTODELANTERO"),
        FAST_TRACK("FASTTRACK"),
        BOARDING_CARD("TARJEMBANTIC"),
        FAST_LANE("FASTLANE"),
        AVIOS_PLUS("AVIOSPLUS"),
        UNKNOWN("UNKNOWN");
    }

    data class ConditionResponseModel(
        val code: Condition,
        val name: String,
        val text: String,
        val extendedInfo: ExtendedInfoResponseModel,
        val units: Int,
    ) : Serializable {
        /**
         * The enabled state comes solely from extendedInfo.conditionStatus.
         */
        fun isEnabled() = extendedInfo.conditionStatus
    }

    data class ExtendedInfoResponseModel(
        val title: String,
        val message: String,
        val code: String,
        val conditionStatus: Boolean,
    ) : Serializable
}
