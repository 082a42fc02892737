/*
 * Serializable document option shown by its description; isNecessaryToInform is false only when
 * type is "0".
 */
package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

open class DocumentInfo(val type: String, val description: String) : Serializable {
    val isNecessaryToInform: Boolean
        get() = type != "0"

    override fun toString() = description
}
