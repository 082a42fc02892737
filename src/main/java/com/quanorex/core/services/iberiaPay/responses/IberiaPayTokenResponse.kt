package com.quanorex.core.services.iberiaPay.responses

import com.google.gson.annotations.SerializedName

/**
 * Answer of the Iberia Pay oauth/token call (OAuth 2 client credentials): the bearer token used
 * for the vault calls.
 */
class IberiaPayTokenResponse(
        @SerializedName("access_token")
        val accessToken: String
)
