/*
 * Request model for an emergency contact, where refused can be left null.
 */
package com.quanorex.checkin.requests.models

class EmergencyContactRequest(
    val name: String?,
    val surname: String?,
    val phone: PhoneRequest?,
    val refused: Boolean? = false
) {
    constructor(name: String?, surname: String?, phone: PhoneRequest?) : this(
        name,
        surname,
        phone,
        if (name == null && phone == null) null else false /* data exists */
    )
}
