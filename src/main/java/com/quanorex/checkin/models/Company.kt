/*
 * Serializable airline company holding a code and description, both defaulting to empty strings.
 */
package com.quanorex.checkin.models

import java.io.Serializable

class Company(
        val code: String = "",
        val description: String = ""
): Serializable
