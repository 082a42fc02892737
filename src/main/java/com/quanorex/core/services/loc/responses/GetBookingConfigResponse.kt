package com.quanorex.core.services.loc.responses

import com.quanorex.core.net.remoteconfig.RemoteConfigurationService
import com.quanorex.core.services.loc.responses.entities.config.BookingMarket

class GetBookingConfigResponse : ArrayList<BookingMarket>() {

    /**
     * Filters and returns [BookingMarket]s based on a list of market codes from remote configuration.
     *
     * If the remote config contains a list of allowed markets, this function will filter this list to include
     * only [BookingMarket]s that match the codes in the remote config. Otherwise, it returns the markets as is.
     *
     * @param remoteConfig The remote configuration service instance.
     * @return A list of [BookingMarket]s, filtered based on the remote config if applicable,
     * or the original list if the remote config has no markets.
     */
    fun filterLatamMarkets(
        remoteConfig: RemoteConfigurationService
    ): List<BookingMarket> {
        // Read once, so every entry is checked against the same list.
        val remoteConfigMarketsList = remoteConfig.markets
        // An empty remote list means no filtering: this same response instance is returned, not an
        // empty list or a copy.
        return if (remoteConfigMarketsList.isNotEmpty()) {
            mapNotNull {
                // Entries whose market or code is null are kept only if the remote list contains
                // null.
                if (remoteConfigMarketsList.contains(it.market?.code)) it else null
            }
        } else this
    }
}
