/*
 * Immutable holder of three document strings, without generated equals.
 */
package com.quanorex.core.net.requests

class GetBiometricDataRequest (
    val documentNumber: String,
    val documentType: String,
    val documentEmissionCountry: String,
)
