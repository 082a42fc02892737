/*
 * Open, serializable document option with a type key; toString returns only its description.
 */
package com.quanorex.android.domain.entities.payment

import java.io.Serializable

open class DocumentInfo(val type: String, val description: String) : Serializable {
    override fun toString(): String {
        return description
    }
}
