/*
 * Holds a fetched token and its time interval. Either may be null when the response omits it.
 */
package com.quanorex.trips.common.net.responses

data class DravinoTokenResponse(val token: String?, val timeInterval: Int?)
