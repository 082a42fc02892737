/*
 * Card CVV rule, with the JSON "mandatory" field read into isMandatory by Gson.
 */
package com.quanorex.core.services.ppm.responses.entities

import com.google.gson.annotations.SerializedName

data class CVV (
    @SerializedName("mandatory")
    val isMandatory: Boolean,
    val length: Int
)
