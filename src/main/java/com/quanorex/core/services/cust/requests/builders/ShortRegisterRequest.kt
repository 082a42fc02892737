/*
 * Holds the payload for a shortened registration; addressData may be null, and invitationCode is
 * the only property that can be reassigned after construction.
 */
package com.quanorex.core.services.cust.requests.builders

import com.quanorex.core.services.cust.entities.CustomerAddressData
import com.quanorex.core.services.cust.entities.CustomerGeneralData
import com.quanorex.core.services.cust.entities.CustomerMarketingPermission

data class ShortRegisterRequest(
        var invitationCode: String,
        val generalData: CustomerGeneralData,
        val addressData: CustomerAddressData?,
        val email: String,
        val marketingPermissions: List<CustomerMarketingPermission>,
        val marketing: Boolean,
        val newPin: String,
        val physicalCard: Boolean,
        val phonePrefix: String
)
