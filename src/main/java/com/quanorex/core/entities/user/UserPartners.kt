/*
 * Wraps a user's partner records in one list, in the order given.
 */
package com.quanorex.core.entities.user

data class UserPartners(
    val partners: List<UserPartner>
)
