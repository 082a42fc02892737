/*
 * Data class with a title, a message and a status flag; isEnabled simply returns conditionStatus.
 */
package com.quanorex.core.services.avm.responses.entities.availability

data class ExtendedInfo(
    val title: String,
    val message: String,
    val conditionStatus: Boolean
) {

    val isEnabled: Boolean
        get() = conditionStatus
}
