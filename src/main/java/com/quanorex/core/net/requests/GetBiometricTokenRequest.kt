/*
 * Immutable holder of identity fields, where only barCode may be null.
 */
package com.quanorex.core.net.requests

class GetBiometricTokenRequest (
    val documentIDNumber: String,
    val name: String,
    val surname: String,
    val email: String,
    val barCode: String?
)
