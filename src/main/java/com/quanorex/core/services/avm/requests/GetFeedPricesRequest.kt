/*
 * Carries the origin, destination, market and trip type for a price feed query.
 */
package com.quanorex.core.services.avm.requests

class GetFeedPricesRequest(val origin: String = "", val destination: String = "", val marketCode: String, val roundtrip: Boolean, val privateFare: String? = null)
