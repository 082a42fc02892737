/*
 * Holds a fare family's cabin, commercial names, listed conditions and observations. Each
 * condition is tagged by a Condition enum constant that carries a string code. The nested types
 * are also Serializable, so the whole model serializes together.
 */
package com.quanorex.android.domain.entities.common

import com.quanorex.android.domain.common.entities.common.Observation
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
    val conditionsPriority: List<String>
) : Serializable {
    /**
     * One condition entry, typed by Condition rather than by its raw string.
     */
    data class ConditionResponseModel(
        val code: Condition,
        val name: String,
        val text: String,
        val extendedInfo: ExtendedInfoResponseModel,
        val units: Int
    ) : Serializable

    data class ExtendedInfoResponseModel(
        val title: String,
        val message: String,
        val code: String,
        val conditionStatus: Boolean
    ) : Serializable

    /**
     * Each constant pairs with its own string code in value, and UNKNOWN's value is its own name.
     */
    enum class Condition(val value: String) {
        HANDBAGGAGE("EQMANO"),
        BAGGAGE("EQBODEGA"),
        CHANGE("CAMBIO"),
        REFUND("REEMBOLSO"),
        SEAT("ASIENTO"),
        SEAT_XL("ASIENTOXL"),
        MEAL("COMIDA"),
        BOARDING_CARD("TARJEMBANTIC"),
        BOARDING_PRIORITY("EMBARQUE"),
        FRONT_SEAT("ASIENTODELANTERO"),
        UNKNOWN("UNKNOWN")
    }
}
