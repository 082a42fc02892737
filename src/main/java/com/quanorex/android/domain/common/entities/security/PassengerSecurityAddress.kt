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

    // Walks the PassengerSecurityField properties reflectively; each mandatory one overwrites the result
    @Throws(IllegalAccessException::class)
    fun isAllMandatoryCompleted(): Boolean = this::class.java.declaredFields.fold(false) { acc, item ->
        if (item.type == PassengerSecurityField::class.java) {
            val field = item.get(this) as PassengerSecurityField<*>
            // With no mandatory field this returns false; otherwise only the last mandatory field
            // visited decides.
            if (field.mandatory) { field.value != null }
            else acc
        }
        else acc
    }
}
