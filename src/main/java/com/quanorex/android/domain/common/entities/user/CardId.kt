package com.quanorex.android.domain.common.entities.user

import java.io.Serializable

/**
 * Identifier of a card saved in the user's profile.
 */
data class CardId(val value: String) : Serializable
