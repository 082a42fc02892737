package com.quanorex.android.domain.common.repository.marketing

/**
 * Service responsible of reporting events to a 3rd party marketing.
 */
interface MarketingService {

    /**
     * Set the identity of the current user to the marketing service
     * @param profileId - profile id
     * @param profileAttributes - profile attributes
     */
    fun setIdentity(profileId: String, profileAttributes: List<Pair<String, String>>)
}
