/*
 * Describes a passenger address in which each part is a PassengerSecurityField carrying a value
 * and a mandatory flag. isAllMandatoryCompleted scans those fields by reflection and reports
 * whether every mandatory one holds a non-null value.
 */
package com.quanorex.android.domain.entities.security

import com.quanorex.android.domain.entities.common.Country
import com.quanorex.android.domain.common.entities.location.State
import java.io.Serializable

data class PassengerSecurityAddress (
    val address: PassengerSecurityField<String?>,
    val city: PassengerSecurityField<String?>,
    val state: PassengerSecurityField<State?>,
    val zipCode: PassengerSecurityField<String?>,
    val country: PassengerSecurityField<Country?>

): Serializable{
    // Checks every PassengerSecurityField property through reflection
    fun isAllMandatoryCompleted(): Boolean {
        // Starts true, so an address with no mandatory field is reported as complete.
        var completed = true
        for (field in this.javaClass.declaredFields) {
            if (field.type == PassengerSecurityField::class.java) {
                val securityField: PassengerSecurityField<*> =
                    (field.get(this) as PassengerSecurityField<*>)
                // Optional fields are skipped, so a null optional zip code does not affect the
                // result.
                if(securityField.mandatory) {
                    completed = securityField.value != null
                    // Returns at the first mandatory null value.
                    if (!completed) return false
                }
            }
        }
        return completed
    }
}
