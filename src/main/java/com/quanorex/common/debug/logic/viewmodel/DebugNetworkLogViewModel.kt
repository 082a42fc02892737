/*
 * Holds one logged network call's request and response details, all as strings defaulting to
 * empty.
 */
package com.quanorex.common.debug.logic.viewmodel

data class DebugNetworkLogViewModel(
    var url: String="",
    var header: String="",
    var requestBody: String="",
    var responseCode: String="",
    var response: String="",
    var responseLatency: String=""
)
