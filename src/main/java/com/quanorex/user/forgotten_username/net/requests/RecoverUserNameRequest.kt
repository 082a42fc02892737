package com.quanorex.user.forgotten_username.net.requests

/**
 * Body of the profile-reminder call: the username is sent to this email.
 */
data class RecoverUserNameRequest(
        val email: String
)
