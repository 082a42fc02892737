package com.quanorex.core.services.orm.responses.entities

import java.io.Serializable

/**
 * One key/value entry of an order's related content, such as key "APIS_DOCUMENT_INFO".
 */
class RelatedContentPair(
    val key: String?,
    val value: String?
) : Serializable
