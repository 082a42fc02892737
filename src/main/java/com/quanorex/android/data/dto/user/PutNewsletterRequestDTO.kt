/*
 * Request body for a newsletter call, which maps its fields to the JSON keys given in the
 * annotations.
 */
package com.quanorex.android.data.dto.user

import com.google.gson.annotations.SerializedName

data class PutNewsletterRequestDTO(
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("apellido1") val firstSurname: String,
    @SerializedName("apellido2") val secondSurname: String?
)
