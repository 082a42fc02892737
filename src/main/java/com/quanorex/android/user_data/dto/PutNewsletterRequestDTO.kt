/*
 * Holds an email and names; only the second surname is optional.
 */
package com.quanorex.android.user_data.dto

data class PutNewsletterRequestDTO(
    val email: String,
    val name: String,
    val firstSurname: String,
    val secondSurname: String?
)
