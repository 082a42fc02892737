/*
 * Holds an optional equipment code and description, and flags ground transport by code.
 */
package com.quanorex.core.services.avm.responses.entities.availability

class Aircraft(
    val code: String? = null,
    val description: String? = null
) {

    /**
     * Exact, case-sensitive match on BUS or TRN; a null code gives false.
     */
    val isTrainOrBus: Boolean
        get() = code == "BUS" || code == "TRN"

}
