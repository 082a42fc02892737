package com.quanorex.user.common.net.requests

// Social Security --------------------------------------------------------------------------------
data class SecurityProfileDataResponse(val username: String?)
