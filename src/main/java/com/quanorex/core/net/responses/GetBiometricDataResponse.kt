/*
 * Holds non-null name, surname and expirationDate strings; data-class equality compares all three.
 */
package com.quanorex.core.net.responses

data class GetBiometricDataResponse(val name: String,
                                    val surname: String,
                                    val expirationDate: String)
