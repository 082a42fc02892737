/*
 * Response model with one non-null flag each for Facebook and Google.
 */
package com.quanorex.user.common.net.requests

data class SocialNetworkStatusResponse(val facebook: Boolean, val google: Boolean)
