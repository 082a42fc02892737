package com.quanorex.user.common.net.requests

// Requests ------------------------------------------------------------------------------------- //
data class ChangePinRequestV2(
        val password: String,
        val token: String?
)
