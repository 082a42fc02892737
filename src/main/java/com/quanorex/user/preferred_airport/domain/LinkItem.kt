package com.quanorex.user.preferred_airport.domain

/**
 * This class manages the Common Link Items
 *
 * @property rel the representation of the link
 * @property href the link url
 */
data class LinkItem(
    val rel: String? = "",
    val href: String? = ""
)
