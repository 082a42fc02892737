/*
 * Pairs a required userId with a token that callers may omit.
 */
package com.quanorex.core.net.responses

class GetBiometricTokenResponse constructor(val userId: String, val token: String = "")
