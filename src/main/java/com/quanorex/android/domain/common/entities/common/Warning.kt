/*
 * Models warnings as a closed Serializable hierarchy in which every subtype passes its description
 * up as msg.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

sealed class Warning(val msg: String) : Serializable {
    /**
     * Only Generic also keeps a code, and msg does not include it.
     */
    data class Generic(val code: String, val description: String) : Warning(description), Serializable
    data class Resident(val description: String) : Warning(description), Serializable
    data class ChangePrice(val description: String) : Warning(description), Serializable
    data class WaitingTime(val description: String) : Warning(description), Serializable
}
