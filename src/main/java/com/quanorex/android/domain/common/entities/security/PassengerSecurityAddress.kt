package com.quanorex.android.domain.common.entities.security

import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import kotlinx.serialization.Serializable

@Serializable
public data class PassengerSecurityAddress(
    val address: PassengerSecurityField<String>,
    val city: PassengerSecurityField<String>,
    val state: PassengerSecurityField<State>,
    val zipCode: PassengerSecurityField<String>,
    val country: PassengerSecurityField<Country>,
) : java.io.Serializable {

    // Walks the PassengerSecurityField properties reflectively; every mandatory one must have a value
    @Throws(IllegalAccessException::class)
    fun isAllMandatoryCompleted(): Boolean = this::class.java.declaredFields.fold(true) { acc, item ->
        if (item.type == PassengerSecurityField::class.java) {
            val field = item.get(this) as PassengerSecurityField<*>
            // With no mandatory field this returns true; otherwise every mandatory field
            // visited must be filled.
            if (field.mandatory) { acc && field.value != null }
            else acc
        }
        else acc
    }
}
