package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

/**
 * One key/value entry of the related content an order or fare response carries, e.g. the
 * "IMMIGRATION_REQ_INFO" notice text.
 */
data class RelatedContentPair(
    val key: String,
    val value: String
) : Serializable
