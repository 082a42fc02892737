/*
 * Bundles everything sent to register a customer: general, address and communication data, two
 * language settings, marketing permissions, and a new PIN.
 */
package com.quanorex.core.services.cust.requests

import com.quanorex.core.services.cust.entities.CustomerAddressData
import com.quanorex.core.services.cust.entities.CustomerCommunicationData
import com.quanorex.core.services.cust.entities.CustomerGeneralData
import com.quanorex.core.services.cust.entities.CustomerMarketingPermission

/**
 * Every property is non-null, so each part must be supplied when the request is built.
 */
data class RegisterCustomerRequest(
    val generalData: CustomerGeneralData,
    val addressData: CustomerAddressData,
    val communicationData: CustomerCommunicationData,
    val preferredLanguage: String,
    val communicationLanguage: String,
    val marketingPermissions: List<CustomerMarketingPermission>,
    val newPin: String
)
