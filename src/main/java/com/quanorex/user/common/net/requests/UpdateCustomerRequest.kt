/*
 * Holds a customer update: a member identifier plus nullable sections for general, address,
 * professional, communication, preference, resident and large-family data, and children's
 * birthdays as strings.
 */
package com.quanorex.user.common.net.requests

import com.quanorex.core.entities.user.LargeFamilyData
import com.quanorex.core.entities.user.ResidentInfo
import com.quanorex.core.services.cust.entities.CustomerAddressData
import com.quanorex.core.services.cust.entities.CustomerCommunicationData
import com.quanorex.core.services.cust.entities.CustomerGeneralData
import com.quanorex.core.services.cust.entities.CustomerPreferenceOptions
import com.quanorex.core.services.cust.entities.CustomerProfessionalData

/**
 * No property has a default, so every constructor call must pass all nine values, null included.
 */
data class UpdateCustomerRequest(
    val memberIdentifier: String?,
    val generalData: CustomerGeneralData?,
    val postalAddresses: CustomerAddressData?,
    val professionalData: CustomerProfessionalData?,
    val communicationData: CustomerCommunicationData?,
    val preferenceOptions: CustomerPreferenceOptions?,
    val residentData: ResidentInfo?,
    val largeFamilyData: LargeFamilyData?,
    val childrensBirthday: List<String>?
)
