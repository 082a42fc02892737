/*
 * Carries an optional default phone prefix, serializable both through kotlinx serialization and
 * through Java serialization.
 */
package com.quanorex.core.services.loc.responses.entities.config

import com.quanorex.core.services.loc.responses.entities.PhoneCode
import kotlinx.serialization.Serializable

@Serializable
data class DefaultValues (
    val defaultPhonePrefix: PhoneCode? = null
) : java.io.Serializable
