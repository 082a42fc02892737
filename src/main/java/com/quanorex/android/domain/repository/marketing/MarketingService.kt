/*
 * Declares one non-suspending call that sets a profile identifier with string attribute pairs.
 */
package com.quanorex.android.domain.repository.marketing

interface MarketingService {
    fun setIdentity(
        profileId: String,
        profileAttributes: List<Pair<String, String>>
    )
}
