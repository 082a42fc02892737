/*
 * Mutable emergency contact in which only phoneCode has no default and must be given.
 */
package com.quanorex.core.services.trm.responses.entities

import com.quanorex.core.services.loc.responses.entities.PhoneCode

class EmergencyContactApis(
    var name: String = "",
    var phone: String = "",
    var phoneCode: PhoneCode,
    var check1: Boolean = false,
    var check2: Boolean = false
)
