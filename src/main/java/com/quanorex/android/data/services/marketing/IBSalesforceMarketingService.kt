/*
 * Implements MarketingService by handing the profile ID and attribute pairs to the Salesforce
 * Marketing Cloud SDK identity. The block passed to requestSdk runs once the SDK is ready, which
 * may be after setIdentity has returned.
 */
package com.quanorex.android.data.services.marketing

import com.quanorex.android.domain.common.repository.marketing.MarketingService
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import javax.inject.Inject

class IBSalesforceMarketingService @Inject constructor() : MarketingService {
    override fun setIdentity(
        profileId: String,
        profileAttributes: List<Pair<String, String>>
    ) {
        SFMCSdk.requestSdk { marketingSdk ->
            marketingSdk.identity.apply {
                setProfileId(profileId)
                // Attributes are set in list order, so a repeated key ends with the value of its
                // last pair.
                profileAttributes.forEach {
                    setProfileAttribute(it.first, it.second)
                }
            }
        }
    }
}
