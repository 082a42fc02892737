/*
 * Pairs a booking locator with a surname for a flight information request.
 */
package com.quanorex.android.data.datasource.customer.model

data class FlightInfoRequestApiModel(val locator: String, val surname: String)
