package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

/**
 * The vault operation a card is tokenised under; id is empty when there is none.
 */
data class VaultDetails(
    val id: String
) : Serializable
